/*
 * Stops the flashing by calling closeFlash on the activity when the button is tapped.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class UnFlashClickListener implements View.OnClickListener {

    final UnFlashActionActivity activity;

    UnFlashClickListener(UnFlashActionActivity unFlashActionActivity) {
        activity = unFlashActionActivity;
    }

    @Override
    public final void onClick(final View paramView) {
        activity.closeFlash();
    }
}
