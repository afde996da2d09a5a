package ir.syvovel.gooshy_yab.ui;

import android.view.View;

/**
 * Asks the fragment for the price again.
 */
final class CallbackClickListener implements View.OnClickListener {

    final BuyFragment fragment;

    CallbackClickListener(BuyFragment paramBuyFragment) {
        fragment = paramBuyFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.loadPrice();
    }
}
