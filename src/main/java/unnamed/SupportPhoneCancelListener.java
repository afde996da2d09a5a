/*
 * Closes the support-phone dialog without saving; its dismiss override also hides the soft
 * keyboard.
 */
package unnamed;

import android.view.View;

final class SupportPhoneCancelListener implements View.OnClickListener {
    final SupportPhoneDialog dialog;

    SupportPhoneCancelListener(SupportPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
