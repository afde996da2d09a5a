package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.oxin.gooshy_yab.R;

final class DozdgirClickListener  implements View.OnClickListener {
        private final ExtraRemoteControlFragment p;
        DozdgirClickListener(ExtraRemoteControlFragment p) {
            this.p = p;
        }

        @Override
        public final void onClick(View v) {
            p.showInfoDialog(R.string.dozdgir,
                    R.string.dozdgir_dialog_txt, R.drawable.dozdgir_icon);
        }

    }
