/*
 * Full-screen page that appears over the lock screen, wakes the display and passes clicks on its
 * single button to ForgetPasswordActivityClickListener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

import android.support.v4.app.FragmentActivity;

public class ForgetPasswordActivity extends FragmentActivity {
	private Button rememberButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which runs only after the window flags are set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = getWindow();
		// These flags let the page show above the keyguard and turn the screen on when it appears.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DeviceUtils.keepScreenOn(this);

		setContentView(R.layout.forget_password_activity);

		rememberButton = (Button) findViewById(R.id.forget_password_activity_remember_btn);
		rememberButton.setOnClickListener(new ForgetPasswordActivityClickListener(this));
	}

}
