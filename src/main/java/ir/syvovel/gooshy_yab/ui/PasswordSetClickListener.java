/*
 * Click handler for the set-password button of RemoteControlFragment. It reads the fragment's
 * supportPhoneSet and supportPhoneActive fields at click time, so those fields must be current
 * whenever the button can be pressed.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

/**
 * Opens the password dialog only when a support phone is both set and activated. Otherwise it
 * reports which step is missing.
 */
final class PasswordSetClickListener implements View.OnClickListener {

    final RemoteControlFragment fragment;

    PasswordSetClickListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {


        // The set check comes first, so an unset phone never reports the activation step.
        if (!fragment.supportPhoneSet) {
            fragment.showErrorDialog(R.string.support_phone_must_set);
            return;
        }
        if (!fragment.supportPhoneActive) {
            fragment.showErrorDialog(R.string.support_phone_must_activate);
            return;
        }

        new PasswordSetDialog(this).show(fragment.hostActivity.getSupportFragmentManager(),
                "password_dialog");
    }
}
