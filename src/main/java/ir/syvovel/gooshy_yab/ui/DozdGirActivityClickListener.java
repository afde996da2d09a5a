/*
 * Button listener for DozdGirUnRingActivity that calls PolicyHelper.sendRemotePasswordToSupport,
 * passing the activity itself as the context.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.syvovel.gooshy_yab.PolicyHelper;

final class DozdGirActivityClickListener implements View.OnClickListener {
    private final DozdGirUnRingActivity activity;

    DozdGirActivityClickListener(DozdGirUnRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PolicyHelper.sendRemotePasswordToSupport(activity);
    }

}
