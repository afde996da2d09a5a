package ir.syvovel.gooshy_yab.ui;

import android.view.View;

/**
 * Forwards the tap to the fragment's callback method.
 */
final class CallbackClickListener implements View.OnClickListener {

    final BuyFragment fragment;

    CallbackClickListener(BuyFragment paramBuyFragment) {
        fragment = paramBuyFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.callback();
    }
}
