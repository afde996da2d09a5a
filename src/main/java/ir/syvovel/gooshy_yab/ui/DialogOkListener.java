/*
 * Positive-button listener for showErrorDialog; it does nothing itself, and the dialog closes
 * through its default button handling.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {

    final RemoteControlFragment fragment;

    DialogOkListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
            final int which) {
    }
}
