/*
 * Calls updateTabs on the fragment whenever the watched compound button changes. The new checked
 * value is ignored, so updateTabs has to read the current states itself.
 */
package ir.syvovel.gooshy_yab.ui;

import android.widget.CompoundButton;

final class RemoteTabsFirstToggleListener implements CompoundButton.OnCheckedChangeListener {

    final RemoteTabsFragment fragment;

    RemoteTabsFirstToggleListener(RemoteTabsFragment paramRemoteTabsFragment) {
        fragment = paramRemoteTabsFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        fragment.updateTabs();
    }
}
