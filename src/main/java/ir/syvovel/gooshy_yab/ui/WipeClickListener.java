/*
 * Opens the wipe information dialog when its button is tapped, handing a title, a text and an icon
 * to ExtraRemoteControlFragment.showInfoDialog, which registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class WipeClickListener implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;

        WipeClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {

            fragment.showInfoDialog(R.string.wipe, R.string.wipe_dialog_txt,
                    R.drawable.wipe_icon);

        }

    }
