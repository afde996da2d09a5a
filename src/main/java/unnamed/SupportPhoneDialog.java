/*
 * Lets the user set a support phone number and confirm it with a four-digit code sent by SMS.
 * onCreateView loads the saved number, the activated flag and any pending code, decides whether
 * the code views are shown, and wires listeners that keep a reference back to this dialog. Those
 * listeners read and write the package-private fields directly. A number can also be taken from a
 * picked contact through onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ir.oxin.gooshy_yab.R;

public class SupportPhoneDialog extends BaseDialogFragment {
    /**
     * The code a typed entry is checked against. SupportPhoneOkListener and
     * ActivationCodeAgainListener replace it when they send a new code, and it is "" when none is
     * stored.
     */
    String activationCode;
    private boolean activated;
    /**
     * Saved number as read when the dialog opened; the OK handler and the text watcher compare the
     * field against it to tell a new number from a pending one.
     */
    String originalPhone;
    EditText phoneEdit;
    EditText codeEdit;
    private View rootView;
    private Button okButton;
    private Button cancelButton;
    private ImageView stateImage;
    TextView codeText;
    Button activationCodeAgainButton;
    private ImageButton contactButton;

    /**
     * Hook run after a new number is stored and its code sent, or after a correct code is entered;
     * it is empty here so subclasses may override it.
     */
    public void onSupportPhoneSubmitted() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.support_phone_dialog, container);

        phoneEdit = (EditText) rootView.findViewById(R.id.support_phone_number_et);
        codeEdit = (EditText) rootView.findViewById(R.id.support_phone_activate_code_et);
        okButton = (Button) rootView.findViewById(R.id.support_phone_ok_btn);
        cancelButton = (Button) rootView.findViewById(R.id.support_phone_cancel_btn);
        stateImage = (ImageView) rootView.findViewById(R.id.support_phone_activation_state_image);
        contactButton = (ImageButton) rootView.findViewById(R.id.support_phone_from_contact_btn);
        activationCodeAgainButton = (Button) rootView.findViewById(R.id.support_phone_make_activation_code_again_btn);
        codeText = (TextView) rootView.findViewById(R.id.support_phone_code_tv);

        originalPhone = DbSetting.getSupportPhoneNumber(this.getActivity());
        activated = DbSetting.isSupportPhoneActivated(this.getActivity());
        DbSetting activationCodeDb = SettingDao.findSetting(this.getActivity(), "support_phone_number_activation_code");
        activationCode = activationCodeDb == null ? "" : activationCodeDb.getValue();

        // Set before the text watcher is attached below, so this first text does not hide the code
        // views; the check that follows decides their visibility instead.
        phoneEdit.setText(originalPhone);

        // Code entry is offered only when a code is pending and the number is not yet activated.
        // For example, activated=false with stored code "4821" shows it, while an empty stored
        // code hides it.
        if (activated || activationCode.equals("")) {
            codeEdit.setVisibility(View.INVISIBLE);
            activationCodeAgainButton.setVisibility(View.INVISIBLE);
            codeText.setVisibility(View.INVISIBLE);
        } else {
            codeEdit.setVisibility(View.VISIBLE);
            activationCodeAgainButton.setVisibility(View.VISIBLE);
            codeText.setVisibility(View.VISIBLE);
            stateImage.setImageResource(R.drawable.untick);
        }

        if (activated)
            stateImage.setImageResource(R.drawable.tick);
         else
            stateImage.setImageResource(R.drawable.untick);


        phoneEdit.addTextChangedListener(new SupportPhoneTextWatcher(this));
        okButton.setOnClickListener(new SupportPhoneOkListener(this));
        cancelButton.setOnClickListener(new SupportPhoneCancelListener(this));
        contactButton.setOnClickListener(new ContactButtonListener(this));
        activationCodeAgainButton.setOnClickListener(new ActivationCodeAgainListener(this));

        return rootView;
    }

    @Override
    public final void dismiss() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10 || resultCode != Activity.RESULT_OK)
            return;
        ContactInfo info = ContactReader.readContact(this.getActivity(), intent.getData());
        // With several numbers the user picks one from a list; the items are copied in list order
        // so the tapped index maps back through ContactNumberPickListener.
        if (info.getNumbers().size() > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle("select one num of : " + info.getName());
            String[] strings = new String[info.getNumbers().size()];
            for (int i = 0; i < info.getNumbers().size(); i++)
                strings[i] = (String) info.getNumbers().get(i);

            builder.setItems(strings, new ContactNumberPickListener(this, info));
            builder.show();
        } else if (info.getNumbers().size() == 1) {
            info.setSelectedNumber((String) info.getNumbers().get(0));
            // Setting the text fires SupportPhoneTextWatcher, which hides the code views unless
            // the number equals originalPhone.
            phoneEdit.setText(info.getSelectedNumber());
        } else if (info.getNumbers().size() == 0) {
            // With no number to use, the field keeps its text and a message is shown whose OK
            // button only closes that message.
            info.setSelectedNumber(null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setMessage(this.getString(R.string.contact_has_not_any_number));
            builder.setNegativeButton(this.getString(R.string.ok), new DialogCancelListener(this));
            builder.show();
        }
    }
}
