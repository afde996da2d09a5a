/*
 * Subclass of SupportPhoneDialog that, after a number is submitted, reloads and redraws the
 * remote-control fragment and clears the remote lock only when the support phone is activated.
 */
package ir.syvovel.gooshy_yab.ui;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.DbSetting;
import unnamed.SupportPhoneDialog;

public final class SupportPhoneSetDialog extends SupportPhoneDialog {

    SupportPhoneSetClickListener owner;

    /**
     * Used when the system recreates the dialog; the owner is then found when it is first needed.
     */
    public SupportPhoneSetDialog() {
    }

    SupportPhoneSetDialog(SupportPhoneSetClickListener supportPhoneSetClickListener) {
        owner = supportPhoneSetClickListener;
    }

    @Override
    public final void onSupportPhoneSubmitted() {
        // A null owner means the no-argument constructor was used, so a listener is built around
        // the RemoteControlFragment found at fragment_tab.
        if (owner == null) {
            owner = new SupportPhoneSetClickListener((RemoteControlFragment) getFragmentManager()
                    .findFragmentById(R.id.fragment_tab));
        }
        owner.fragment.loadState();
        owner.fragment.updateViews();
        // Activation is read again from DbSetting rather than from the fragment field. A submitted
        // number that is not yet activated leaves the lock in place.
        if (DbSetting.isSupportPhoneActivated(owner.fragment.hostActivity)) {
            DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
        }
    }



}
