package ir.syvovel.gooshy_yab.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import ir.syvovel.gooshy_yab.action.StopRingAction;
import ir.oxin.gooshy_yab.R;

import unnamed.AppPrefs;
import unnamed.FontContextWrapper;
import android.support.v4.app.FragmentActivity;

/**
 * Full-screen ring screen that dismisses the keyguard. Key events are swallowed, and only the
 * button or a later stop ends the ring.
 */
public class UnRingActionActivity extends FragmentActivity {

	/**
	 * Set in onCreate so that the first onStop after creation does not stop
	 * the ring and close this activity.
	 */
	private static boolean justCreated;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new FontContextWrapper(newBase));
	}

	/**
	 * Runs the un-ring action, clears the ring flag and finishes this Activity
	 */
	protected final void sendUnRingAndFinish() {

		// The stop action gets the application context, so it does not depend on this activity
		// staying alive after finish.
		new StopRingAction("UN_RING_SHARED_KEY").execute(getApplicationContext(), null, null);

		AppPrefs.setCached("RING_SHARED_KEY", false);

		finish();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		justCreated = true;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Besides showing over the lock screen, this also dismisses a non-secure keyguard.
		window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		setContentView(R.layout.un_ring_action_activity);

		ImageButton unRingBtn = (ImageButton) findViewById(R.id.un_ring_action_un_ring_btn);

		unRingBtn.setOnClickListener(new UnRingClickListener(this));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without super skips default key handling, so Back cannot close this
		// screen. The following key callbacks match.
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

	@Override
	protected void onStop() {
		// Skips the first stop after onCreate. Later stops send the un-ring and finish.
		if (justCreated) {
			justCreated = false;
		}
		else {
			sendUnRingAndFinish();
		}

		super.onStop();
	}
}
