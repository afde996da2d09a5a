/*
 * Opens the call-me information dialog when its button is tapped, handing a title, a text and an
 * icon to ExtraRemoteControlFragment.showInfoDialog, the fragment that registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class CallMeClickListener implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;

        CallMeClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {

            fragment.showInfoDialog(R.string.call_me,
                    R.string.call_me_dialog_txt,
                    R.drawable.call_me_icon);

        }

    }
