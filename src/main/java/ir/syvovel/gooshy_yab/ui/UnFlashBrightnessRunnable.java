/*
 * Starts the flashing cycle. It sets the window to full brightness, then schedules a
 * BrightnessPollTask at a fixed rate of activity.timeoutMillis, with the first tick running at
 * once. The shared Handler is bound to the thread that runs this method, so the toggles posted by
 * the poll task run on that thread.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Handler;
import android.view.WindowManager.LayoutParams;

import java.util.Timer;

final class UnFlashBrightnessRunnable implements Runnable {

    final UnFlashActionActivity activity;
    private final boolean hasFlash;
    private final LayoutParams params;

    UnFlashBrightnessRunnable(UnFlashActionActivity unFlashActionActivity,
            LayoutParams layoutParams, boolean hasFlash) {
        activity = unFlashActionActivity;
        params = layoutParams;
        this.hasFlash = hasFlash;
    }

    @Override
    public final void run() {
        params.screenBrightness = activity.brightness;
        activity.getWindow()
                .setAttributes(params);
        // new Handler() needs a Looper on the calling thread, so this must run on a thread that
        // has one, such as the main thread.
        final Handler handler = new Handler();
        final Timer timer = new Timer();
        // Poll every 3 seconds until the activity reports it is finished
        timer.scheduleAtFixedRate(new BrightnessPollTask(this, timer, handler,
                hasFlash, params), 0L, activity.timeoutMillis);

    }




}
