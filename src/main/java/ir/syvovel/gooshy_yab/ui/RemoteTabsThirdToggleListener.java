/*
 * Calls updateTabs on the fragment on every checked change of its button. isChecked is dropped, so
 * updateTabs must find the current toggle states on its own.
 */
package ir.syvovel.gooshy_yab.ui;

import android.widget.CompoundButton;

final class RemoteTabsThirdToggleListener implements CompoundButton.OnCheckedChangeListener {

    final RemoteTabsFragment fragment;

    RemoteTabsThirdToggleListener(RemoteTabsFragment paramRemoteTabsFragment) {
        fragment = paramRemoteTabsFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        fragment.updateTabs();
    }
}
