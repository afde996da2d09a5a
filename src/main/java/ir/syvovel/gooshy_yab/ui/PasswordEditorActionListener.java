/*
 * Runs the fragment's password check for any keyboard action from the password field.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class PasswordEditorActionListener implements
        TextView.OnEditorActionListener {

    final RemoteControlFragment fragment;

    PasswordEditorActionListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final boolean onEditorAction(final TextView view,
                                        final int actionId, final KeyEvent event) {
        fragment.checkPassword();
        // Returning true consumes the action, whatever its actionId, so the keyboard's default
        // handling of the key does not follow.
        return true;
    }

}
