/*
 * Ties the activation-code views in SupportPhoneDialog to the phone field. Any edit hides them and
 * clears the typed code, and they reappear only when the text matches the number the dialog opened
 * with.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SupportPhoneTextWatcher implements TextWatcher{
    final SupportPhoneDialog dialog;

    SupportPhoneTextWatcher(SupportPhoneDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // TextWatcher calls onTextChanged before afterTextChanged, so this runs after the views
        // were hidden and shows them again only for an exact match with originalPhone.
        if (s.toString() != null && s.toString().equals(dialog.originalPhone) ) {
            dialog.codeEdit.setVisibility(View.VISIBLE);
            dialog.activationCodeAgainButton.setVisibility(View.VISIBLE);
            dialog.codeText.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
                                    int before, int count) {
        dialog.codeEdit.setVisibility(View.INVISIBLE);
        dialog.activationCodeAgainButton.setVisibility(View.INVISIBLE);
        dialog.codeText.setVisibility(View.INVISIBLE);
        // Clearing the field means a code typed for one number is never checked against another.
        dialog.codeEdit.setText("");

    }
}
