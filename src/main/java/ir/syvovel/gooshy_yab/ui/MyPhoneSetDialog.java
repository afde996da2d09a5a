/*
 * Subclass of MyPhoneDialog that, once a phone is saved, reloads and redraws the remote-control
 * fragment and then clears the remote lock through DeviceUtils.
 */
package ir.syvovel.gooshy_yab.ui;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.MyPhoneDialog;

public final class MyPhoneSetDialog extends MyPhoneDialog {

    MyPhoneClickListener owner;

    /**
     * Used when the system recreates the dialog; the owner is then found when it is first needed.
     */
    public MyPhoneSetDialog() {
    }

    MyPhoneSetDialog(MyPhoneClickListener myPhoneClickListener) {
        owner = myPhoneClickListener;
    }

    @Override
    public final void onPhoneSaved() {
        // A null owner means the no-argument constructor was used, so a listener is built around
        // the RemoteControlFragment found at fragment_tab.
        if (owner == null) {
            owner = new MyPhoneClickListener((RemoteControlFragment) getFragmentManager()
                    .findFragmentById(R.id.fragment_tab));
        }
        // loadState must come before updateViews, which only reads the fields that loadState sets.
        owner.fragment.loadState();
        owner.fragment.updateViews();
        DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
    }

    @Override
    public final void onPhoneCancelled() {

    }
}
