/*
 * Click handler of SupportPhoneDialog. It starts the system contact picker from the dialog
 * fragment itself, so the picked contact is delivered to that fragment and not to its activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts picker; the picked contact comes back to the dialog's onActivityResult under
 * request code 10.
 */
final class ContactButtonListener implements View.OnClickListener {
    final SupportPhoneDialog dialog;

    ContactButtonListener(SupportPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 10);
    }
}
