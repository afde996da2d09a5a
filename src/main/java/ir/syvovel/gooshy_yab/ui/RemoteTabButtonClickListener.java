/*
 * Shows the activity's popup menu when the remote tab button is tapped; OptionsMenuItemListener
 * handles the chosen item.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class RemoteTabButtonClickListener implements View.OnClickListener {

    final RemoteTabActivity activity;

    RemoteTabButtonClickListener(RemoteTabActivity remoteTabActivity) {
        this.activity = remoteTabActivity;
    }

    @Override
    public final void onClick(final View paramView) {
        activity.popupMenu.show();
    }
}
