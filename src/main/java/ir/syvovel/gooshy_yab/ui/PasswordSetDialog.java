package ir.syvovel.gooshy_yab.ui;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.PasswordDialog;

/**
 * After a password change it reloads and redraws the fragment, then clears the remote lock.
 */
public final class PasswordSetDialog extends PasswordDialog {

    PasswordSetClickListener owner;

    /**
     * Used when the system recreates the dialog; the owner is then found when it is first needed.
     */
    public PasswordSetDialog() {
    }

    PasswordSetDialog(PasswordSetClickListener passwordSetClickListener) {
        owner = passwordSetClickListener;
    }

    @Override
    public final void onPasswordChanged() {
        if (owner == null) {
            owner = new PasswordSetClickListener((RemoteControlFragment) getFragmentManager()
                    .findFragmentById(R.id.fragment_tab));
        }
        owner.fragment.loadState();
        owner.fragment.updateViews();
        DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
    }

}
