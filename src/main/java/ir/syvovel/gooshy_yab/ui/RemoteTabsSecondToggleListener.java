/*
 * Calls updateTabs on the fragment on every checked change of its button. It passes nothing along,
 * so the fragment reads the current toggle states itself.
 */
package ir.syvovel.gooshy_yab.ui;

import android.widget.CompoundButton;

final class RemoteTabsSecondToggleListener implements CompoundButton.OnCheckedChangeListener {

    final RemoteTabsFragment fragment;

    RemoteTabsSecondToggleListener(RemoteTabsFragment paramRemoteTabsFragment) {
        fragment = paramRemoteTabsFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        fragment.updateTabs();
    }
}
