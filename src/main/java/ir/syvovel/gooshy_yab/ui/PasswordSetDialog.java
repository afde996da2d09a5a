package ir.syvovel.gooshy_yab.ui;

import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.PasswordDialog;

/**
 * After a password change it reloads and redraws the fragment, then clears the remote lock.
 */
public final class PasswordSetDialog extends PasswordDialog {

    final SupportPhoneClickListener owner;

    PasswordSetDialog(SupportPhoneClickListener supportPhoneClickListener) {
        owner = supportPhoneClickListener;
    }

    @Override
    public final void onPasswordChanged() {
        owner.fragment.loadState();
        owner.fragment.updateViews();
        DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
    }

}
