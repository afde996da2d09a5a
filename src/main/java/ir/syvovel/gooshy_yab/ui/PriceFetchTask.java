/*
 * Fetches a price on a background thread and shows it on the buy screen. doInBackground parses the
 * fetched text as an integer. onPostExecute, on the main thread, hides the fragment's progress bar
 * and then shows either the price in t1 together with the buy view, or the error view.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

final class PriceFetchTask extends AsyncTask {

    final BuyFragment fragment;
    private final View buyView;
    private final View errorView;

    PriceFetchTask(final BuyFragment paramBuyFragment,
            View buyView, View errorView) {
        fragment = paramBuyFragment;
        this.buyView = buyView;
        this.errorView = errorView;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {

        return Integer.parseInt(DeviceUtils
                .fetchUrlContent("http://app-server.example/RTBP/price.php"));

    }

    @Override
    protected final void onPostExecute(final Object result) {
        Integer price = (Integer) result;
        fragment.progressBar.setVisibility(View.GONE);
        // Zero or a negative price counts as failure. For example, 1500 replaces $p in price_txt
        // and shows the buy view, while 0 shows the error view.
        if (price > 0) {
            String priceText = fragment.activity
                    .getString(R.string.price_txt).replace(
                            "$p", "" + price);
            ((TextView) fragment.activity
                    .findViewById(R.id.t1))
                    .setText(priceText);
            buyView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(price);

    }

}
