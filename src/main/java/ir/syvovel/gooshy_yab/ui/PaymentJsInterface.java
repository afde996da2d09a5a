package ir.syvovel.gooshy_yab.ui;

import android.webkit.JavascriptInterface;

public final class PaymentJsInterface {

    final BuyFragment p;
    public PaymentJsInterface(BuyFragment buyFragment) {
        p = buyFragment;
    }

    @JavascriptInterface
    public final void paymentFailed() {
        p.getActivity().runOnUiThread(new PaymentFailedRunnable(this));
    }

    @JavascriptInterface
    public final void paymentSuccessfullyDone() {
        p.showPaymentSuccessfullyDone();
    }

}
