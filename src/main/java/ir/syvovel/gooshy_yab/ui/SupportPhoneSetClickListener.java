/*
 * Opens SupportPhoneSetDialog under the tag support_phone_dialog, passing itself so the dialog can
 * reach the fragment and redraw it after a number is submitted.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class SupportPhoneSetClickListener implements
        android.view.View.OnClickListener {

    final RemoteControlFragment fragment;

    SupportPhoneSetClickListener(final RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        new SupportPhoneSetDialog(this).show(fragment.hostActivity.getSupportFragmentManager(),
                "support_phone_dialog");
    }
}
