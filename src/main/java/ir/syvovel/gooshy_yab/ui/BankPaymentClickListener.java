package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.view.View;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

final class BankPaymentClickListener implements View.OnClickListener {
    private final BuyFragment p;

    BankPaymentClickListener(BuyFragment p) {
        this.p = p;
    }

    @Override
    public final void onClick(View view) {
        if (DeviceUtils.isNetworkConnected(p.activity)) {
            p.webView.loadUrl("https://shop.example/RTBP/redirectToBankPage.php?imei=" + DeviceUtils.getDeviceImei(p.getActivity()));
            p.webView.setVisibility(View.VISIBLE);
        } else {
            new AlertDialog.Builder(p.getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.internet_failed)
                    .setPositiveButton(R.string.ok, new BankPaymentDialogListener(this))
                    .show();
        }
    }

}
