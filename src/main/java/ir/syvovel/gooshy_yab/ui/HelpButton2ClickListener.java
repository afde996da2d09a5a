/*
 * Click handler that builds a RemoteActionDialog from the help title, text and icon resources. It
 * shows the dialog through the HelpFragment's fragment manager under an empty tag.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

import unnamed.RemoteActionDialog;

/**
 * Shows the help dialog.
 */
final class HelpButton2ClickListener implements View.OnClickListener {

    final HelpFragment fragment;

    HelpButton2ClickListener(HelpFragment helpFragment) {
        fragment = helpFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        new RemoteActionDialog(R.string.help, R.string.help_txt, R.drawable.help_icon_)
                .show(fragment.getFragmentManager(), "");
    }
}
