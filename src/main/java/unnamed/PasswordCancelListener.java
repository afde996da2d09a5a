/*
 * Click handler for the password dialog's cancel button; it dismisses the dialog without calling
 * onPasswordChanged.
 */
package unnamed;

import android.view.View;

/**
 * Closes without saving; the stored password stays as it was.
 */
final class PasswordCancelListener implements View.OnClickListener {
    final PasswordDialog dialog;

    PasswordCancelListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
