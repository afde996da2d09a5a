/*
 * Splash screen that keeps the display on and, after a fixed delay, runs SplashNavigationTask.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import ir.oxin.gooshy_yab.R;

public class SplashActivity extends Activity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.splash_activity);
		// The Handler is bound to the main thread's looper, so the task runs there 2000 ms after
		// onCreate.
		new Handler().postDelayed(new SplashNavigationTask(this), 2000);
	}

}
