/*
 * Three radio tabs that swap one child fragment into fragment_tab. The remote tab starts checked
 * when PolicyHelper reports protection on, otherwise the password tab does. The toggle listeners
 * are attached after that choice, and updateTabs then shows the checked tab. currentTab remembers
 * what is on screen, so a repeat call for the same tab commits nothing, and each child fragment is
 * created on its first visit and then reused.
 */
package ir.syvovel.gooshy_yab.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import ir.syvovel.gooshy_yab.PolicyHelper;
import ir.oxin.gooshy_yab.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class RemoteTabsFragment extends Fragment {

	private RadioButton passTab;
	private RadioButton helpTab;
	private RadioButton remoteTab;

	/**
	 * Tab ids used only inside this class; FRAGMENT_NONE means no tab has been shown or none is
	 * checked.
	 */
	private static final int FRAGMENT_NONE = -1;
	private static final int FRAGMENT_PASSWORD = 1;
	private static final int FRAGMENT_HELP = 3;
	private static final int FRAGMENT_REMOTE = 2;

	/**
	 * Starts at FRAGMENT_NONE, so the first updateTabs always commits the checked tab.
	 */
	private int currentTab = FRAGMENT_NONE;
	private RemoteControlFragment passFragment;

	private HelpFragment helpFragment;

	private View view;

	private ExtraRemoteControlFragment remoteFragment;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.remote_fragment_tab, container, false);
		view = v;

		passTab = (RadioButton) v.findViewById(R.id.remote_fragment_pass_tab);
		remoteTab = (RadioButton) v.findViewById(R.id.remote_fragment_remote_tab);
		helpTab = (RadioButton) v.findViewById(R.id.remote_fragment_help_tab);

		if (PolicyHelper.isProtectionEnabled(getActivity())) {
			remoteTab.setChecked(true);
		}
		else {
			passTab.setChecked(true);
		}

		// Attached after the initial setChecked, so that first choice does not fire a listener.
		passTab.setOnCheckedChangeListener(new RemoteTabsFirstToggleListener(this));
		remoteTab.setOnCheckedChangeListener(new RemoteTabsSecondToggleListener(this));
		helpTab.setOnCheckedChangeListener(new RemoteTabsThirdToggleListener(this));

		updateTabs();

		return v;
	}

	/**
	 * Finds the checked tab with password first, then remote, then help, and swaps fragments only
	 * when the tab changes. If none is checked, tab stays FRAGMENT_NONE, no case matches and only
	 * the text colours change. Example: with currentTab 2 and help checked, tab is 3, so the help
	 * fragment replaces the remote one.
	 */
	protected final void updateTabs() {
		int tab = FRAGMENT_NONE;

		if (passTab.isChecked()) {
			tab = FRAGMENT_PASSWORD;
		}
		else if (remoteTab.isChecked()) {
			tab = FRAGMENT_REMOTE;
		}
		else if (helpTab.isChecked()) {
			tab = FRAGMENT_HELP;
		}

		// The checked tab's text is white and the others are black.
		helpTab.setTextColor(helpTab.isChecked() ? Color.WHITE : Color.BLACK);
		remoteTab.setTextColor(remoteTab.isChecked() ? Color.WHITE : Color.BLACK);
		passTab.setTextColor(passTab.isChecked() ? Color.WHITE : Color.BLACK);

		switch (tab) {
		case FRAGMENT_PASSWORD:
			if (currentTab != FRAGMENT_PASSWORD) {
				// currentTab is set before the manager check, so on a null manager the method
				// returns with currentTab already changed and no fragment swapped.
				currentTab = FRAGMENT_PASSWORD;
				FragmentManager fragManager = getFragmentManager();

				if (fragManager == null)
					return;
				FragmentTransaction fragmentTransaction = fragManager
						.beginTransaction();
				// The password tab slides in from the right; help and remote slide in from the
				// left.
				fragmentTransaction.setCustomAnimations(R.anim.in_from_right,
						R.anim.out_to_left, R.anim.in_from_right, R.anim.out_to_left);
				if (passFragment == null)
					passFragment = new RemoteControlFragment();
				fragmentTransaction.replace(R.id.fragment_tab, passFragment);
				fragmentTransaction.commit();
			}
			break;
		case FRAGMENT_HELP:
			if (currentTab != FRAGMENT_HELP) {
				currentTab = FRAGMENT_HELP;
				FragmentManager fragManager = getFragmentManager();

				if (fragManager == null)
					return;
				FragmentTransaction fragmentTransaction = fragManager
						.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.in_from_left,
						R.anim.out_to_right, R.anim.in_from_left, R.anim.out_to_right);
				// Leaving for help or remote hides the password tab's keyboard; this is skipped
				// when that fragment was never created.
				if (passFragment != null) {
					passFragment.hideKeyboard();
				}
				if (helpFragment == null) {
					helpFragment = new HelpFragment();
				}
				fragmentTransaction.replace(R.id.fragment_tab, helpFragment);
				fragmentTransaction.commit();
			}
			break;
		case FRAGMENT_REMOTE:
			if (currentTab != FRAGMENT_REMOTE) {
				currentTab = FRAGMENT_REMOTE;
				FragmentManager fragManager = getFragmentManager();

				if (fragManager == null)
					return;
				FragmentTransaction fragmentTransaction = fragManager
						.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.in_from_left,
						R.anim.out_to_right, R.anim.in_from_left, R.anim.out_to_right);
				if (passFragment != null) {
					passFragment.hideKeyboard();
				}

				if (remoteFragment == null) {
					remoteFragment = new ExtraRemoteControlFragment();
				}
				fragmentTransaction.replace(R.id.fragment_tab, remoteFragment);
				fragmentTransaction.commit();
			}
			break;
		}

	}

}
