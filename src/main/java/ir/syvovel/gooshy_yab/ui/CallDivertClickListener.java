/*
 * Opens the call-divert information dialog when its button is tapped, passing a title, a text and
 * an icon to ExtraRemoteControlFragment.showInfoDialog, which wires this listener up in
 * onActivityCreated.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class CallDivertClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;

        CallDivertClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {

            fragment.showInfoDialog(R.string.call_divert,
                    R.string.call_divert_dialog_txt, R.drawable.divert_call);

        }

    }
