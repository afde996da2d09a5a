/*
 * Opens MyPhoneSetDialog under the tag myphone_dialog, passing itself so the dialog can reach the
 * fragment after the phone is saved.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class MyPhoneClickListener implements View.OnClickListener {

    final RemoteControlFragment fragment;

    MyPhoneClickListener(final RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        new MyPhoneSetDialog(this).show(fragment.hostActivity.getSupportFragmentManager(),
                "myphone_dialog");
    }

}
