/*
 * Opens the flasher information dialog when its button is tapped, passing a title, a text and an
 * icon to ExtraRemoteControlFragment.showInfoDialog, which registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class FlasherClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;
        FlasherClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            fragment.showInfoDialog(R.string.flasher,
                    R.string.flasher_dialog_txt, R.drawable.flasher_icon);
        }

    }
