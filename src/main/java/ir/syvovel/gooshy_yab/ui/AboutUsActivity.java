/*
 * Shows the about-us layout in a window that has no title bar.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.view.Window;

import ir.oxin.gooshy_yab.R;

import android.support.v4.app.FragmentActivity;

public class AboutUsActivity extends FragmentActivity {
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		super.onCreate(savedInstanceState);

	}
}
