/*
 * Handles the install Google Play button, which updateViews only shows on Jelly Bean or later
 * without Google Play services, by passing the host activity to
 * DeviceUtils.showPlayUnavailableDialog.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.syvovel.gooshy_yab.DeviceUtils;

final class GooglePlayHelperClickListener implements
        android.view.View.OnClickListener {

    final RemoteControlFragment fragment;

    GooglePlayHelperClickListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        DeviceUtils.showPlayUnavailableDialog(fragment
                .getActivity());
    }
}
