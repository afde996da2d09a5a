/*
 * Handles the dialog's OK button, which only closes the dialog.
 */
package unnamed;

import android.view.View;

final class RemoteActionClickListener implements View.OnClickListener {
    final RemoteActionDialog dialog;

    RemoteActionClickListener(RemoteActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
