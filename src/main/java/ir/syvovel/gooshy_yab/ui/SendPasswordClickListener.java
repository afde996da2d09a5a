/*
 * Opens the send-password information dialog when the forgot-password button is tapped, handing a
 * title, a text and an icon to ExtraRemoteControlFragment.showInfoDialog, which registered it.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class SendPasswordClickListener implements View.OnClickListener {
        private final ExtraRemoteControlFragment fragment;
        SendPasswordClickListener(ExtraRemoteControlFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            fragment.showInfoDialog(R.string.send_password,
                    R.string.forgot_pass_dialog_txt, R.drawable.forget_icon);
        }

    }
