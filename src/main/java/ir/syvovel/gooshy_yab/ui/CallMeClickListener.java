package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class CallMeClickListener implements View.OnClickListener {
        private final ExtraRemoteControlFragment p;

        CallMeClickListener(ExtraRemoteControlFragment p) {
            this.p = p;
        }

        @Override
        public final void onClick(View v) {

            p.showInfoDialog(R.string.call_me,
                    R.string.call_me_dialog_txt,
                    R.drawable.call_me_icon);

        }

    }
