/*
 * Runs on the UI thread after the payment page reports a failure: it hides the buy page's web view
 * and then shows an error dialog with an OK button.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.view.View;

import ir.oxin.gooshy_yab.R;

final class PaymentFailedRunnable implements Runnable {

    private final PaymentJsInterface jsInterface;
    PaymentFailedRunnable(PaymentJsInterface paymentJsInterface) {

        jsInterface = paymentJsInterface;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE, so the web view also gives up its space in the layout.
        jsInterface.fragment.webView.setVisibility(View.GONE);
        new AlertDialog.Builder(jsInterface.fragment.getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.payment_failed)
                .setPositiveButton(R.string.ok, new PaymentFailedDialogListener(this))
                .show();
    }
}
