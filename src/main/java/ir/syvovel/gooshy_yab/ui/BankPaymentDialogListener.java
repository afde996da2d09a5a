package ir.syvovel.gooshy_yab.ui;

import android.content.DialogInterface;

final class BankPaymentDialogListener implements DialogInterface.OnClickListener {
    private final BankPaymentClickListener p;

    BankPaymentDialogListener(BankPaymentClickListener p) {
        this.p = p;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
