/*
 * OK listener for the payment-failed dialog built by PaymentFailedRunnable; its handler is empty,
 * so pressing OK only dismisses the dialog.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.DialogInterface;

final class PaymentFailedDialogListener implements DialogInterface.OnClickListener {
    private final PaymentFailedRunnable runnable;

    PaymentFailedDialogListener(PaymentFailedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
