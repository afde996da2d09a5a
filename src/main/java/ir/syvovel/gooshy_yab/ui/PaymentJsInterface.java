/*
 * Methods that the payment page's JavaScript can call, both of which report back to the
 * BuyFragment.
 */
package ir.syvovel.gooshy_yab.ui;

import android.webkit.JavascriptInterface;

public final class PaymentJsInterface {

    final BuyFragment fragment;
    public PaymentJsInterface(BuyFragment buyFragment) {
        fragment = buyFragment;
    }

    @JavascriptInterface
    public final void paymentFailed() {
        // JavaScript bridge calls arrive off the UI thread, so the view and dialog work is posted
        // with runOnUiThread.
        fragment.getActivity().runOnUiThread(new PaymentFailedRunnable(this));
    }

    @JavascriptInterface
    public final void paymentSuccessfullyDone() {
        // Unlike paymentFailed, this calls the fragment directly on the bridge thread.
        fragment.showPaymentSuccessfullyDone();
    }

}
