/*
 * Command action that raises the alarm. After the guard on the key's cached flag, it registers the
 * ringer guard, starts a looping player on the alarm stream and opens the screen that stops it.
 * StopRingAction and the unring screens stop the static player, and each new execute replaces it.
 */
package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import java.io.IOException;

import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;
import ir.syvovel.gooshy_yab.ui.DozdGirUnRingActivity;
import ir.syvovel.gooshy_yab.ui.UnRingActionActivity;

import unnamed.AppPrefs;

/**
 * Sounds the default alarm in a loop, with the ringer guarded, and opens the screen that ends it:
 * the lost-phone screen for TURN_ON_DOZDGIR_SHARED_KEY, the ring screen for RING_SHARED_KEY.
 */
public final class SirenAction {
    /**
     * The sounding player; the screens that end the alarm stop it.
     */
    public static MediaPlayer player;
    private final String key;

    public SirenAction(String key) {
        this.key = key;
    }

    /**
     * Does nothing while the key's flag is set, so no second player is left sounding; the screen
     * that ends the alarm clears the flag.
     */
    public final void execute(Context context, String phone, String[] params) {
        if (AppPrefs.isCached(key))
            return;
        AppPrefs.setCached(key, true);
        // Registered before the sound starts, so any ringer change made while the alarm plays is
        // turned back to normal.
        RingerModeChangeReciver.activateRinger(context);

        player = new MediaPlayer();
        try {
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            // The alarm stream makes the sound follow the alarm volume, and it must be set before
            // prepare().
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, "TURN_ON_DOZDGIR_SHARED_KEY".equals(key)
                ? DozdGirUnRingActivity.class : UnRingActionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
