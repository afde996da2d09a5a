/*
 * Purchase screen that, once its activity exists, looks up its views, renders two HTML texts and
 * sets up a hidden WebView with JavaScript and a payment bridge object. It then either shows a
 * not-compatible notice or calls loadPrice, which starts PriceFetchTask only when the network is
 * up. A success report from the payment page reaches showPaymentSuccessfullyDone, which hands
 * PaymentSuccessRunnable to the UI thread. openRemoteTabs stores the state, opens
 * RemoteTabActivity and finishes the host.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

import unnamed.AppPrefs;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class BuyFragment extends Fragment {

	/**
	 * Host activity, set in onActivityCreated; loadPrice, openRemoteTabs and
	 * showPaymentSuccessfullyDone all read it, so none of them may run before that callback.
	 */
	FragmentActivity activity;
	WebView webView;
	private Button tryAgainButton;
	private ImageView videoView;
	private Button buyButton;

	View progressBar;

	/**
	 * All three panels are hidden first, so a retry starts from a blank screen; the fetch task is
	 * handed the buy and error views.
	 */
	void loadPrice() {
		View buyView = activity
				.findViewById(R.id.buy_btn_container);
		View errorView = activity
				.findViewById(R.id.error);

		errorView.setVisibility(View.GONE);
		buyView.setVisibility(View.GONE);
		activity.findViewById(R.id.not_compatible).setVisibility(View.GONE);

		if (DeviceUtils.isNetworkConnected(activity)) {
			progressBar.setVisibility(View.VISIBLE);

			PriceFetchTask fetch = new PriceFetchTask(this, buyView, errorView);
			fetch.execute();

		} else {
			// Offline path: no task starts, the error panel and a short toast appear, and the
			// spinner is hidden.
			errorView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			Toast.makeText(activity, getString(R.string.server_error),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Updates the stored state, opens the remote tabs screen and closes the
	 * hosting activity.
	 */
	static void openRemoteTabs(BuyFragment fragment) {
		// The purchase is stored before RemoteTabActivity starts. The host activity is then
		// finished, so Back does not return to this screen.
		AppPrefs.setCommented(fragment.activity);
		fragment.startActivity(new Intent(fragment.activity, RemoteTabActivity.class));
		fragment.activity.finish();
	}

	/**
	 * Called by the payment page on its own thread: the purchase is stored and the remote tabs
	 * open on the UI thread.
	 */
	void showPaymentSuccessfullyDone() {
		activity.runOnUiThread(new PaymentSuccessRunnable(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.buy_fragment, container, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();

		// Views are found through the activity rather than the fragment's own view, so these ids
		// must be unique in the activity's whole view tree.
		progressBar = activity.findViewById(R.id.progressBar1);
		tryAgainButton = (Button) activity.findViewById(R.id.tryAgain);
		webView = (WebView) activity.findViewById(R.id.webview);
		TextView buyText1 = (TextView) activity
				.findViewById(R.id.buy_text1);
		buyText1.setText(Html
				.fromHtml(getString(R.string.buy_text1)));

		TextView buyText2 = (TextView) activity
				.findViewById(R.id.buy_text2);
		buyText2.setText(Html
				.fromHtml(getString(R.string.buy_text2)));

		videoView = (ImageView) activity.findViewById(R.id.videoView);
		buyButton = (Button) activity.findViewById(R.id.buy_btn);

		webView.setWebChromeClient(new ConsoleLogChromeClient(this));
		webView.setVisibility(View.GONE);
		// JavaScript must be on for the page to call the object registered next under the name
		// JavaScriptInterface.
		webView.getSettings().setJavaScriptEnabled(true);

		webView.addJavascriptInterface(new PaymentJsInterface(this),
				"JavaScriptInterface");
		tryAgainButton.setOnClickListener(new TryAgainClickListener(this));

		buyButton.setOnClickListener(new BankPaymentClickListener(this));
		// On Jelly Bean or later without Google Play services the price is never fetched, and only
		// the not-compatible notice shows.
		if (DeviceUtils.isJellyBeanOrLater()
				&& !DeviceUtils.isGooglePlayServicesAvailable(activity)) {
			activity.findViewById(R.id.not_compatible).setVisibility(
					View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			loadPrice();
		}
	}
}
