/*
 * Base dialog for setting the password. onCreateView inflates the password layout and wires its
 * two buttons. OK goes to PasswordSaveListener, which stores the typed text and then calls
 * onPasswordChanged. Cancel goes to PasswordCancelListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ir.oxin.gooshy_yab.R;

/**
 * Edits the "password" setting; subclasses decide what happens after a change.
 */
public abstract class PasswordDialog extends BaseDialogFragment {
    /**
     * Package-visible so PasswordSaveListener can read the typed text; it is set only once
     * onCreateView has run.
     */
    EditText passwordEdit;
    private Button okButton;
    private Button cancelButton;

    public abstract void onPasswordChanged();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.password_dialog, container);

        passwordEdit = (EditText) rootView.findViewById(R.id.password_dialog_et);
        okButton = (Button) rootView.findViewById(R.id.password_dialog_ok_btn);
        cancelButton = (Button) rootView.findViewById(R.id.password_dialog_cancel_btn);

        okButton.setOnClickListener(new PasswordSaveListener(this));
        cancelButton.setOnClickListener(new PasswordCancelListener(this));

        return rootView;
    }
}
