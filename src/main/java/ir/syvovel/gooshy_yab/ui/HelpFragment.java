/*
 * Help tab content: inflates its layout, renders the help text from an HTML string resource and
 * attaches a separate listener to each of the three buttons, each listener built with this
 * fragment.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.oxin.gooshy_yab.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class HelpFragment extends Fragment {

	private Button help1Button;
	private Button help2Button;
	private Button help3Button;

	private FragmentActivity activity;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.help_fragment, container, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The host activity is read here, after the fragment's view exists, and every view below
		// is found through it, so the ids must be unique across the activity.
		activity = getActivity();

		help1Button = (Button) activity.findViewById(R.id.help_btn_1);
		 help2Button = (Button)activity.findViewById(R.id.help_btn_2);
		 help3Button = (Button)activity.findViewById(R.id.help_btn_3);

		TextView helpText = (TextView) activity.findViewById(R.id.help_guid);
		// Html.fromHtml turns the markup in the string resource into styled text.
		helpText.setText(Html
				.fromHtml(getString(R.string.help_fragment_text)));

		// Each button gets its own listener, so the order of these calls does not matter.
		help1Button.setOnClickListener(new HelpButton1ClickListener(this));
		help3Button.setOnClickListener(new HelpButton3ClickListener(this));
		help2Button.setOnClickListener(new HelpButton2ClickListener(this));
	}
}
