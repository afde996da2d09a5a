/*
 * Opens the send-location information dialog when its button is tapped, passing a title, a text
 * and an icon to ExtraRemoteControlFragment.showInfoDialog, which registered this listener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class SendLocationClickListener implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;
        SendLocationClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {

            fragment.showInfoDialog(R.string.send_location,
                    R.string.send_location_txt, R.drawable.location_icon);

        }

    }
