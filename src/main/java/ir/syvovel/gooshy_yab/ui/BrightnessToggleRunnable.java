/*
 * Performs one step of the flashing cycle on the handler's thread. It flips the torch when
 * hasFlash is set, re-adds the lock-screen, wake and fullscreen window flags, and swaps the window
 * brightness. The previous torch and screen phases live in the static flags flashOn and screenOn
 * of UnFlashActionActivity, so each step reads the old phase from them and writes the new one
 * back.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.WindowManager.LayoutParams;

import ir.syvovel.gooshy_yab.DeviceUtils;

/**
 * Each tick flips brightness between dimLevel and brightness, and when hasFlash is set it also
 * flips the torch. Ticks are 3 s apart, so a full bright-dim cycle takes 6 s.
 */
final class BrightnessToggleRunnable implements Runnable {

    final BrightnessPollTask outer;
    private final boolean hasFlash;
    private final LayoutParams params;

    BrightnessToggleRunnable(BrightnessPollTask brightnessPollTask, boolean hasFlash,
            LayoutParams params) {
        outer = brightnessPollTask;
        this.hasFlash = hasFlash;
        this.params = params;
    }

    @Override
    public final void run() {
        if (hasFlash) {
            if (UnFlashActionActivity.flashOn) {
                outer.outer.activity.setTorch(outer.outer.activity.camera, false);
                UnFlashActionActivity.flashOn = false;
            } else {
                outer.outer.activity.setTorch(outer.outer.activity.camera, true);
                UnFlashActionActivity.flashOn = true;
            }
        }
        // The flags are added again on every tick, so the window keeps showing over the lock
        // screen and waking the display for as long as the cycle runs.
        outer.outer.activity.getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        outer.outer.activity.getWindow().addFlags(LayoutParams.FLAG_TURN_SCREEN_ON);

        outer.outer.activity.getWindow().addFlags(LayoutParams.FLAG_FULLSCREEN);

        DeviceUtils.keepScreenOn(outer.outer.activity);
        // A true screenOn means the last step set full brightness, so this step dims. Starting
        // with screenOn false, the first tick sets brightness, the second dimLevel, the third
        // brightness again.
        if (UnFlashActionActivity.screenOn) {
            params.screenBrightness = outer.outer.activity.dimLevel;
            // The params object is shared with UnFlashBrightnessRunnable and BrightnessPollTask,
            // so setAttributes must be called again for the changed field to reach the window.
            outer.outer.activity.getWindow()
                    .setAttributes(params);
            UnFlashActionActivity.screenOn = false;
        } else {
            params.screenBrightness = outer.outer.activity.brightness;
            outer.outer.activity.getWindow()
                    .setAttributes(params);
            UnFlashActionActivity.screenOn = true;
        }

    }
}
