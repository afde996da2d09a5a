/*
 * Shows an informational dialog with a title, an HTML-formatted message and an image, all given as
 * resource ids, plus an OK button that closes it. The ids travel in the fragment arguments rather
 * than in fields. That way they are still there when the framework rebuilds the fragment through
 * the no-argument constructor.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.oxin.gooshy_yab.R;

public final class RemoteActionDialog extends BaseDialogFragment {
    private int messageRes;
    private int titleRes;
    private int imageRes;
    private View rootView;
    private Button okButton;
    private ImageView lineImage;
    private TextView messageText;
    private TextView titleText;

    /**
     * Used when the system recreates the dialog; the resource ids come back from its arguments.
     */
    public RemoteActionDialog() {
    }

    /**
     * Parameters come as title, message, image while the puts start with message; only the key
     * names matter, and onCreateView reads them back by name.
     */
    public RemoteActionDialog(int titleRes,int messageRes, int imageRes) {
        Bundle arguments = new Bundle();
        arguments.putInt("messageRes", messageRes);
        arguments.putInt("titleRes", titleRes);
        arguments.putInt("imageRes", imageRes);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageRes = getArguments().getInt("messageRes");
        titleRes = getArguments().getInt("titleRes");
        imageRes = getArguments().getInt("imageRes");

        rootView = inflater.inflate(R.layout.remote_action_dialog, container);

        okButton = (Button) rootView.findViewById(R.id.remote_action_dialog_ok_btn);
        messageText = (TextView) rootView.findViewById(R.id.remote_action_dialog_text);
        titleText = (TextView) rootView.findViewById(R.id.remote_action_dialog_title);
        lineImage = (ImageView) rootView.findViewById(R.id.remote_action_dialog_line);

        titleText.setText(titleRes);
        // The message string is parsed as HTML, so tags in the string resource show as formatting
        // rather than as text.
        messageText.setText(Html.fromHtml(this.getString(messageRes)));
        lineImage.setImageResource(imageRes);

        okButton.setOnClickListener(new RemoteActionClickListener(this));

        return rootView;
    }
}
