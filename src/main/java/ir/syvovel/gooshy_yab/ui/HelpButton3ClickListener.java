/*
 * Click handler that starts AboutUsActivity from the HelpFragment it was built with, using the
 * fragment's activity as the intent's context.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the about-us screen.
 */
final class HelpButton3ClickListener implements View.OnClickListener {

    final HelpFragment fragment;

    HelpButton3ClickListener(HelpFragment helpFragment) {
        fragment = helpFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
    }
}
