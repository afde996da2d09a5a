/*
 * Tab screen that initialises AppDatabaseHelper with this activity and builds a popup menu
 * anchored to the menu image with share and about-us items, whose clicks go to
 * OptionsMenuItemListener.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;

import ir.syvovel.gooshy_yab.PolicyHelper;
import ir.oxin.gooshy_yab.R;

import unnamed.AppDatabaseHelper;
import unnamed.FontContextWrapper;
import android.support.v4.app.FragmentActivity;

public class RemoteTabActivity extends FragmentActivity {

	private ImageView menuButton;
	/**
	 * Package-private; it is built in onCreate and stays null before then.
	 */
	PopupMenu popupMenu;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.FragmentActivity#attachBaseContext(android.content.Context)
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(new FontContextWrapper(newBase));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remote_tab_activity);
		// Called with the activity once the layout is set and before any listener is attached.
		AppDatabaseHelper.init(this);

		menuButton = (ImageView) findViewById(R.id.remote_menu_btn);
		menuButton.setOnClickListener(new RemoteTabButtonClickListener(this));

		popupMenu = new PopupMenu(this, menuButton);

		// Item ids 2 and 10 are the values the menu listener must match; both items have order 0,
		// so they appear in the order they were added.
		popupMenu.getMenu().add(Menu.NONE, 2, 0, getString(R.string.menu_share));
		popupMenu.getMenu().add(Menu.NONE, 10, 0,getString(R.string.menu_about_us));

		popupMenu.setOnMenuItemClickListener(new OptionsMenuItemListener(this));

		PolicyHelper.isProtectionEnabled(getApplicationContext());

	}

}
