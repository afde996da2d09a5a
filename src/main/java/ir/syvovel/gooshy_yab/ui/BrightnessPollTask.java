/*
 * Runs on the Timer thread once per tick and decides whether the cycle goes on. While the
 * activity's finished flag is false it posts a BrightnessToggleRunnable to the handler, so torch
 * and window changes run on the handler's thread. Once the flag is true it stops the timer, turns
 * the torch off, releases the camera and resets the flasher state.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Handler;
import android.view.WindowManager.LayoutParams;

import java.util.Timer;
import java.util.TimerTask;

import ir.syvovel.gooshy_yab.action.FlasherAction;

final class BrightnessPollTask extends TimerTask {

    final UnFlashBrightnessRunnable outer;
    private final Timer timer;
    private final Handler handler;
    private final boolean hasFlash;
    private final LayoutParams params;

    BrightnessPollTask(final UnFlashBrightnessRunnable paramUnFlashBrightnessRunnable,
            Timer timer, Handler handler, boolean hasFlash, LayoutParams params) {
        outer = paramUnFlashBrightnessRunnable;
        this.timer = timer;
        this.handler = handler;
        this.hasFlash = hasFlash;
        this.params = params;
    }

    @Override
    public final void run() {

        if (outer.activity.finished) {
            // The timer is cancelled first, so no later tick can post a toggle that would use the
            // released camera.
            timer.cancel();
            outer.activity.setTorch(outer.activity.camera, false);
            outer.activity.camera.release();
            FlasherAction.resetFlashing();
        } else {
            handler.post(new BrightnessToggleRunnable(this, hasFlash, params));
        }

    }

}
