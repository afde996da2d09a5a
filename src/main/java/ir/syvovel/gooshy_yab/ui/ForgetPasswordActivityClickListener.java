/*
 * Button listener for ForgetPasswordActivity that calls PolicyHelper.sendRemotePasswordToSupport
 * with the application context rather than the activity.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.syvovel.gooshy_yab.PolicyHelper;

final class ForgetPasswordActivityClickListener implements View.OnClickListener {
    private final ForgetPasswordActivity activity;

    ForgetPasswordActivityClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PolicyHelper.sendRemotePasswordToSupport(activity.getApplicationContext());
    }
}
