/*
 * Runs the fragment's password check when the login panel's enter button is tapped;
 * PasswordEditorActionListener triggers the same check from the keyboard.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class LoginEnterClickListener implements
        android.view.View.OnClickListener {

    final RemoteControlFragment fragment;

    LoginEnterClickListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.checkPassword();
    }
}
