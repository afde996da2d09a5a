/*
 * Unlock button on DozdGirUnRingActivity: it compares the typed text with the password from
 * DbSetting and, on a match, stops the ringer and the siren player, clears a cached flag and
 * closes the activity.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.action.SirenAction;
import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;
import ir.oxin.gooshy_yab.R;

import unnamed.AppPrefs;
import unnamed.DbSetting;

final class DozdGirUnlockClickListener implements View.OnClickListener {
    private final DozdGirUnRingActivity activity;

    DozdGirUnlockClickListener(DozdGirUnRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String remotePassword = DbSetting.getPassword(activity);

        // Blank or whitespace-only input is always rejected, but the match itself is exact and
        // untrimmed, so " abc" does not match "abc".
        if (activity.passwordEt.getText() != null
                && !activity.passwordEt.getText().toString().trim().equals("")
                && activity.passwordEt.getText().toString().equals(remotePassword)) {
            RingerModeChangeReciver.deactivateRinger(activity.getApplication());
            SirenAction.player.stop();

            // Stores false under TURN_ON_DOZDGIR_SHARED_KEY through AppPrefs.setCached before the
            // activity finishes.
            AppPrefs.setCached("TURN_ON_DOZDGIR_SHARED_KEY", false);
            activity.finish();
        } else {
            // On a wrong or blank entry nothing is stopped and the screen stays open; only a short
            // toast is shown.
            Toast.makeText(activity, R.string.ramze_rahe_door_not_corect, Toast.LENGTH_SHORT).show();
        }

    }
}
