/*
 * Command action that ends the alarm. It stops the shared SirenAction player and unregisters the
 * ringer guard, so ringer changes are kept from then on. The key's cached flag is left as it is.
 */
package ir.syvovel.gooshy_yab.action;

import android.content.Context;

import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;

/**
 * Stops the sound that SirenAction started and lifts the ringer guard.
 */
public final class StopRingAction {

    /**
     * The key names the command; stopping sets no flag of its own.
     */
    public StopRingAction(String key) {
    }

    public final void execute(Context context, String phone, String[] params) {
        SirenAction.player.stop();
        RingerModeChangeReciver.deactivateRinger(context);
    }
}
