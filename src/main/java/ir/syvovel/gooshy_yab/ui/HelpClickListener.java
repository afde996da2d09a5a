package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class HelpClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment p;
        HelpClickListener(ExtraRemoteControlFragment p) {
            this.p = p;
        }

        @Override
        public final void onClick(View v) {
            p.showInfoDialog(R.string.help,
                    R.string.help_txt, R.drawable.help_icon_);
        }

    }
