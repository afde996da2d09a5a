/*
 * Opens the SIM-change information dialog when its button is tapped, passing a title, a text and
 * an icon to ExtraRemoteControlFragment.showInfoDialog, which registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class SimChangeClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;

        SimChangeClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {

            fragment.showInfoDialog(R.string.sim_change,
                    R.string.simchange_dialog_txt, R.drawable.sim_change_icon);

        }

    }
