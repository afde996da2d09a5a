/*
 * Opens the help dialog when its button is tapped, handing a title, a text and an icon to
 * ExtraRemoteControlFragment.showInfoDialog, which registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class HelpClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;
        HelpClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            fragment.showInfoDialog(R.string.help,
                    R.string.help_txt, R.drawable.help_icon_);
        }

    }
