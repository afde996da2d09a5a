package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.view.View;

import ir.oxin.gooshy_yab.R;

final class PaymentFailedRunnable implements Runnable {

    private final PaymentJsInterface p;
    PaymentFailedRunnable(PaymentJsInterface paymentJsInterface) {

        p = paymentJsInterface;
    }

    @Override
    public final void run() {
        p.p.webView.setVisibility(View.GONE);
        new AlertDialog.Builder(p.p.getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.payment_failed)
                .setPositiveButton(R.string.ok, new PaymentFailedDialogListener(this))
                .show();
    }
}
