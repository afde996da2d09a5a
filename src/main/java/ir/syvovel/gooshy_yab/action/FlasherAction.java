/*
 * Command action that turns the flasher on. It marks its key in AppPrefs and starts
 * UnFlashActionActivity with NEW_TASK, which is needed when the context is not an activity. The
 * static flag is shared by every instance, so no two commands, whatever their key, open two
 * flashers at once.
 */
package ir.syvovel.gooshy_yab.action;

import android.content.Context;
import android.content.Intent;

import ir.syvovel.gooshy_yab.ui.UnFlashActionActivity;

import unnamed.AppPrefs;

/**
 * Opens the flasher screen, once: while a flasher still holds the camera, a new one is not opened.
 */
public final class FlasherAction {
    /**
     * Set when a flasher opens; the flasher screen clears it once it has released the camera.
     */
    private static volatile boolean flashing;
    private final String key;

    public FlasherAction(String key) {
        this.key = key;
    }

    public final void execute(Context context, String phone, String[] params) {
        if (flashing)
            return;
        flashing = true;
        AppPrefs.setCached(key, true);
        Intent intent = new Intent(context, UnFlashActionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Called once the camera is released, so the next flasher may open.
     */
    public static void resetFlashing() {
        flashing = false;
    }
}
