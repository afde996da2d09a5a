/*
 * OK-button listener for the no-network dialog shown by BankPaymentClickListener; its handler is
 * empty, so pressing OK only dismisses the dialog, as AlertDialog does by default.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.DialogInterface;

final class BankPaymentDialogListener implements DialogInterface.OnClickListener {
    private final BankPaymentClickListener clickListener;

    BankPaymentDialogListener(BankPaymentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
