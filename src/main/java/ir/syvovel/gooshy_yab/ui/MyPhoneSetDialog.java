package ir.syvovel.gooshy_yab.ui;

import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.MyPhoneDialog;

public final class MyPhoneSetDialog extends MyPhoneDialog {

    final MyPhoneClickListener owner;

    MyPhoneSetDialog(MyPhoneClickListener myPhoneClickListener) {
        owner = myPhoneClickListener;
    }

    /**
     * Saving refreshes the fragment and clears the remote lock. Cancelling changes nothing.
     */
    @Override
    public final void onPhoneSaved() {
        owner.fragment.loadState();
        owner.fragment.updateViews();
        DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
    }

    @Override
    public final void onPhoneCancelled() {

    }
}
