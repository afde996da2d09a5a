/*
 * Full-screen page over the lock screen that opens the camera in onCreate, keeps its parameters,
 * and posts UnFlashBrightnessRunnable with the window attributes and whether the device has a
 * flash. setTorch switches the torch by writing those parameters back to a camera. closeFlash
 * clears the cached FLASHER_AND_SCREEN_SHARED_KEY flag and finishes; onStop calls it on each stop
 * except the first after creation.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

import unnamed.AppPrefs;
import unnamed.FontContextWrapper;
import android.support.v4.app.FragmentActivity;

public class UnFlashActionActivity extends FragmentActivity {

	/**
	 * Set in onCreate so that the first onStop after creation does not close
	 * this activity.
	 */
	private static boolean isStarting;

	/**
	 * Static, so the values are shared by every instance and outlive any one activity.
	 */
	static boolean flashOn = false;
	static boolean screenOn = false;

	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	final int timeoutMillis = 3000;
	Camera camera;
	/**
	 * A true turnOff turns the torch off and stops the preview. False turns it on and starts
	 * the preview. cameraParams must already be set by onCreate.
	 */
	public final void setTorch(Camera camera, Boolean turnOff) {

		// turnOff is a boxed Boolean that is unboxed here, so a null value throws
		// NullPointerException.
		if (turnOff) {
			cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(cameraParams);
			camera.stopPreview();
		}
		else {
			cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParams);
			camera.startPreview();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new FontContextWrapper(newBase));
	}

	float dimLevel = 0.01f;
	float brightness = 1.0f;

	public final void closeFlash() {
		// Reached from onStop on every stop after the first; this is the only place finished is
		// set to true.
		finished = true;
		AppPrefs.setCached("FLASHER_AND_SCREEN_SHARED_KEY", false);
		finish();
	}

	boolean finished;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isStarting is static, so a second instance created before the first one stops resets it
		// for both.
		isStarting = true;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DeviceUtils.keepScreenOn(this);

		setContentView(R.layout.un_flash_action_activity);

		// hasFlash is passed on to the runnable and not checked here; the camera opens either way.
		boolean hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
				.getName());

		final WindowManager.LayoutParams params = window.getAttributes();
		// Camera and cameraParams are set before the runnable is posted, and cameraParams must
		// exist before any setTorch call.
		camera = Camera.open();
		cameraParams = camera.getParameters();

		// post queues the runnable on this thread's looper, so it runs only after onCreate
		// returns.
		new Handler().post(new UnFlashBrightnessRunnable(this, params, hasFlash));

		ImageButton finishButton = (ImageButton) findViewById(R.id.un_flash_action_activity_finish_btn);

		finishButton.setOnClickListener(new UnFlashClickListener(this));

	}

	/**
	 * Read once from the camera in onCreate, then changed in place by setTorch.
	 */
	private Camera.Parameters cameraParams;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// No key callback calls super, so the default key handling, Back included, does not run
		// here.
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
		// Example: onCreate sets the flag, the first stop clears it and keeps the page, and the
		// next stop after a restart calls closeFlash. super.onStop runs in both branches.
		if (isStarting) {
			isStarting = false;
		}
		else {
			closeFlash();
		}

		super.onStop();
	}

}
