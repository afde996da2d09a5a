/*
 * Runs the dialog's cancel callback first and then dismisses it, which also hides the soft
 * keyboard.
 */
package unnamed;

import android.view.View;

final class MyPhoneCancelListener implements View.OnClickListener {
    final MyPhoneDialog dialog;

    MyPhoneCancelListener(MyPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.onPhoneCancelled();
        dialog.dismiss();
    }
}
