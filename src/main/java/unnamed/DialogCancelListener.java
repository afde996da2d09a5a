/*
 * Closes the alert dialog that owns the tapped button by cancelling it; the SupportPhoneDialog
 * passed in stays open and untouched.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final SupportPhoneDialog dialog;

    DialogCancelListener(SupportPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
