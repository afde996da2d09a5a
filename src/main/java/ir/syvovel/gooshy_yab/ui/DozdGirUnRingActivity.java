/*
 * Full-screen page shown over the lock screen that turns the display on and shows the
 * this_phone_is_gomshede string followed by the support number from DbSetting. The two buttons
 * hand their clicks to listeners built with this activity. Every key callback returns false
 * without calling super, so the default Activity key handling, Back included, never runs here.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

import unnamed.DbSetting;
import android.support.v4.app.FragmentActivity;

public class DozdGirUnRingActivity extends FragmentActivity {
	private Button finishButton;
	private Button forgetPasswordButton;
	private TextView gomshedeText;
	/**
	 * Package-private, unlike the other views, so classes in this package can reach the entered
	 * text.
	 */
	EditText passwordEt;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = getWindow();
		// These flags show the page above the keyguard, wake the screen and hide the status bar.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DeviceUtils.keepScreenOn(this);

		setContentView(R.layout.dozd_gir_un_ring_activity);
		passwordEt = (EditText) findViewById(R.id.dozd_gir_un_ring_password_et);
		finishButton = (Button) findViewById(R.id.dozd_gir_un_ring_finish_btn);
		forgetPasswordButton = (Button) findViewById(R.id.dozd_gir_un_ring_forget_password_btn);
		gomshedeText = (TextView) findViewById(R.id.dozd_gir_un_ring_gomshede_text_tv);

		// A space and a newline separate the message from the number, so the number starts on its
		// own line.
		String supportPhoneNumber = DbSetting
				.getSupportPhoneNumber(DozdGirUnRingActivity.this);
		gomshedeText
				.setText(getString(R.string.this_phone_is_gomshede) + " \n" + supportPhoneNumber);

		finishButton.setOnClickListener(new DozdGirUnlockClickListener(this));
		forgetPasswordButton.setOnClickListener(new DozdGirActivityClickListener(this));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super leaves the event unhandled by this activity.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyLongPress(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyMultiple(int, int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyShortcut(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
