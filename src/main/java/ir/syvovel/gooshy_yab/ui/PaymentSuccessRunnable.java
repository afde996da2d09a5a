/*
 * Posted with its BuyFragment; run hands that fragment to the static BuyFragment.openRemoteTabs.
 */
package ir.syvovel.gooshy_yab.ui;

/**
 * Runs on the UI thread once the payment page reports success.
 */
final class PaymentSuccessRunnable implements Runnable {

    private final BuyFragment fragment;

    PaymentSuccessRunnable(BuyFragment buyFragment) {
        fragment = buyFragment;
    }

    @Override
    public final void run() {
        BuyFragment.openRemoteTabs(fragment);
    }
}
