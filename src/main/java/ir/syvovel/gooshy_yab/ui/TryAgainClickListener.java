/*
 * Click handler for the retry button; it calls loadPrice on the BuyFragment it was created with,
 * which repeats the price request.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

/**
 * Asks the fragment for the price again.
 */
final class TryAgainClickListener implements View.OnClickListener {

    final BuyFragment fragment;

    TryAgainClickListener(BuyFragment paramBuyFragment) {
        fragment = paramBuyFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.loadPrice();
    }
}
