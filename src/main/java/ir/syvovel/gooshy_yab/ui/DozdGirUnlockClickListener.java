package ir.syvovel.gooshy_yab.ui;

import android.view.View;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.action.SirenAction;
import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;
import ir.oxin.gooshy_yab.R;

import unnamed.AppPrefs;
import unnamed.DbSetting;

final class DozdGirUnlockClickListener implements View.OnClickListener {
    private final DozdGirUnRingActivity p;

    DozdGirUnlockClickListener(DozdGirUnRingActivity p) {
        this.p = p;
    }

    @Override
    public final void onClick(View v) {
        String remotePassword = DbSetting.getPassword(p);

        if (p.passwordEt.getText() != null
                && !p.passwordEt.getText().toString().trim().equals("")
                && p.passwordEt.getText().toString().equals(remotePassword)) {
            RingerModeChangeReciver.deactivateRinger(p.getApplication());
            SirenAction.player.stop();

            p.getApplicationContext();
            AppPrefs.setCached("TURN_ON_DOZDGIR_SHARED_KEY", false);
            p.finish();
        } else {
            Toast.makeText(p, R.string.ramze_rahe_door_not_corect, Toast.LENGTH_SHORT).show();
        }

    }
}
