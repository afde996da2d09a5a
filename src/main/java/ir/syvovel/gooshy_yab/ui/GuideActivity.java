/*
 * Full-screen guide that keeps the screen on and pages through the fragments supplied by
 * GuidePagerAdapter, with its base context wrapped in FontContextWrapper.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import ir.oxin.gooshy_yab.R;

import unnamed.FontContextWrapper;
import android.support.v4.app.FragmentActivity;

public class GuideActivity extends FragmentActivity {

	private ViewPager pager;

	/**
	 * Two package-visible static arrays of four entries each: drawable ids, and colours given as
	 * opaque ARGB values.
	 */
	static int[] imageResIds = { R.drawable.g1, R.drawable.g2, R.drawable.g3,
			R.drawable.g4 };
	static int[] backgroundColors = { 0xff1b1531, 0xfff8c301, 0xffffffff,
			0xff3f3b60 };

	
	@Override
	protected void attachBaseContext(Context newBase) {
		// The wrapper becomes this activity's base context, so every later resource and layout
		// lookup passes through it.
		super.attachBaseContext(new FontContextWrapper(newBase));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.guide_activity);

		pager = (ViewPager) findViewById(R.id.guide_pager);
		pager.setAdapter(new GuidePagerAdapter(GuideActivity.this,
				getSupportFragmentManager()));

	}

}
