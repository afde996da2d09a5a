package ir.syvovel.gooshy_yab.ui;

import android.content.DialogInterface;

final class PaymentFailedDialogListener implements DialogInterface.OnClickListener {
    private final PaymentFailedRunnable p;

    PaymentFailedDialogListener(PaymentFailedRunnable p) {
        this.p = p;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
