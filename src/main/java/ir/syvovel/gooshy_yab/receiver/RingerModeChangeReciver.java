/*
 * Guards the ringer while an alarm sounds. activateRinger registers one instance for ringer-mode
 * broadcasts and deactivateRinger removes it. Both are synchronized on the class, so the static
 * field and the registration stay in step.
 */
package ir.syvovel.gooshy_yab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * While registered, turns every ringer-mode change back to normal ringing, so the alarm cannot be
 * silenced.
 */
public final class RingerModeChangeReciver extends BroadcastReceiver {
    private static RingerModeChangeReciver registered;

    /**
     * Registers one instance on the application context.
     */
    public static synchronized void activateRinger(Context context) {
        // A second activate does nothing, so repeated alarms never register a duplicate that one
        // deactivate could not remove.
        if (registered == null) {
            registered = new RingerModeChangeReciver();
            // The application context lets the registration outlive the component that started the
            // alarm.
            context.getApplicationContext().registerReceiver(registered,
                    new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        }
    }

    /**
     * Unregisters the instance; does nothing when none is registered.
     */
    public static synchronized void deactivateRinger(Context context) {
        if (registered != null) {
            context.getApplicationContext().unregisterReceiver(registered);
            registered = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Setting the mode fires a new change broadcast; this check ends the loop, since that
        // broadcast finds the mode already normal.
        if (audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }
}
