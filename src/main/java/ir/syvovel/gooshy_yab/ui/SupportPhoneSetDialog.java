package ir.syvovel.gooshy_yab.ui;

import ir.syvovel.gooshy_yab.DeviceUtils;
import unnamed.DbSetting;
import unnamed.SupportPhoneDialog;

public final class SupportPhoneSetDialog extends SupportPhoneDialog {

    final SupportPhoneSetClickListener owner;

    SupportPhoneSetDialog(SupportPhoneSetClickListener supportPhoneSetClickListener) {
        owner = supportPhoneSetClickListener;
    }

    @Override
    public final void onSupportPhoneSubmitted() {
        owner.fragment.loadState();
        owner.fragment.updateViews();
        // Storage is read again here rather than the fragment's field. The lock is cleared only if
        // the number ended up activated.
        if (DbSetting.isSupportPhoneActivated(owner.fragment.hostActivity)) {
            DeviceUtils.clearRemoteLock(owner.fragment.hostActivity);
        }
    }



}
