/*
 * Handles the tap that starts a bank payment inside the buy page's web view, or shows an error
 * dialog instead when there is no network connection.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.view.View;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

final class BankPaymentClickListener implements View.OnClickListener {
    private final BuyFragment fragment;

    BankPaymentClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With a connection, the web view loads the bank redirect page with the value from
        // DeviceUtils.getDeviceImei appended as a query parameter, and is made visible only after
        // the load has started.
        if (DeviceUtils.isNetworkConnected(fragment.activity)) {
            fragment.webView.loadUrl("https://shop.example/RTBP/redirectToBankPage.php?imei=" + DeviceUtils.getDeviceImei(fragment.getActivity()));
            fragment.webView.setVisibility(View.VISIBLE);
        } else {
            // Offline, nothing is loaded and the web view keeps its current visibility.
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.internet_failed)
                    .setPositiveButton(R.string.ok, new BankPaymentDialogListener(this))
                    .show();
        }
    }

}
