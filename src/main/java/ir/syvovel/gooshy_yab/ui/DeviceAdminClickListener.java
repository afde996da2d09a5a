/*
 * Toggles this app's device-administrator status from the remote-control screen. When
 * fragment.adminActive is true it removes the admin at once and redraws the fragment. Otherwise it
 * opens the system admin request with an explanation string and marks the fragment for a reload in
 * onResume, because the grant only happens after the user answers that system screen.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.syvovel.gooshy_yab.DeviceAdmin;
import ir.oxin.gooshy_yab.R;

final class DeviceAdminClickListener implements
        android.view.View.OnClickListener {

    final RemoteControlFragment fragment;

    DeviceAdminClickListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) fragment.hostActivity
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        final ComponentName adminComponent = new ComponentName(fragment.hostActivity,
                DeviceAdmin.class);
        // The cached flag, not the policy manager, picks the branch, so it must match the real
        // state; loadState keeps it current.
        if (fragment.adminActive) {
            devicePolicyManager
                    .removeActiveAdmin(adminComponent);
            // Set by hand because removal needs no user prompt, so updateViews can show the
            // non-admin texts right away.
            fragment.adminActive = false;
            fragment.updateViews();
        } else {
            final Intent intent = new Intent(
                    DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(
                    DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                    adminComponent);
            intent.putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    fragment.getString(R.string.sepehr_need_admin));
            // Reload the state when the user returns from the admin prompt
            fragment.needsRefresh = true;
            fragment.startActivity(intent);
        }
    }

}
