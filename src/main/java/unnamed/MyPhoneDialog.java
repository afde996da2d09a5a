/*
 * Base dialog for entering the user's own phone number, pre-filled from the "myphone" setting;
 * subclasses decide what happens after a save or a cancel. MyPhoneSaveListener validates and
 * stores the number, and MyPhoneCancelListener backs out. Both end by calling dismiss, which hides
 * the keyboard first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import ir.oxin.gooshy_yab.R;

public abstract class MyPhoneDialog extends BaseDialogFragment {
    EditText phoneEdit;
    private String savedPhone;
    private View rootView;
    private Button okButton;
    private Button cancelButton;

    /**
     * Called by MyPhoneSaveListener after the number is stored and before the dialog is dismissed.
     */
    public abstract void onPhoneSaved();
    public abstract void onPhoneCancelled();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.myphone_dialog, container);

        phoneEdit = (EditText) rootView.findViewById(R.id.myphone_et);
        okButton = (Button) rootView.findViewById(R.id.password_dialog_ok_btn);
        cancelButton = (Button) rootView.findViewById(R.id.password_dialog_cancel_btn);

        // getMyPhone returns "" for a missing row, so the first open shows an empty field.
        savedPhone = DbSetting.getMyPhone(this.getActivity()).trim();
        phoneEdit.setText(savedPhone);
        okButton.setOnClickListener(new MyPhoneSaveListener(this));
        cancelButton.setOnClickListener(new MyPhoneCancelListener(this));

        return rootView;
    }

    @Override
    public final void dismiss() {
        // Uses rootView's window token, so dismiss needs onCreateView to have run.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    protected static boolean isMobileNumber(String number) {
        boolean isValid = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without a leading + are read in the "IR" numbering plan. A number that
            // parses but belongs to another region, or is valid but not of type MOBILE, gives
            // false, and any parse failure is caught and also gives false.
            PhoneNumber phoneNumber = phoneUtil.parse(number, "IR");
            if (phoneUtil.isValidNumberForRegion(phoneNumber, "IR")) {
                isValid = phoneUtil.getNumberType(phoneNumber).equals( PhoneNumberType.MOBILE);
            }
        } catch (NumberParseException e) {
        }
        return isValid;
    }
}
