/*
 * Calls sendUnRingAndFinish on the activity when the button is tapped; the listener keeps no state
 * of its own.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

final class UnRingClickListener implements View.OnClickListener {

    final UnRingActionActivity activity;

    UnRingClickListener(UnRingActionActivity unRingActionActivity) {
        activity = unRingActionActivity;
    }

    @Override
    public final void onClick(final View paramView) {
        activity.sendUnRingAndFinish();
    }

}
