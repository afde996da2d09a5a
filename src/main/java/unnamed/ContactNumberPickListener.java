/*
 * Handles a tap in the list of a contact's numbers and puts the chosen number into the phone
 * field. The tapped position indexes the contact's number list, because SupportPhoneDialog built
 * the list items in that same order.
 */
package unnamed;

import android.content.DialogInterface;

final class ContactNumberPickListener implements DialogInterface.OnClickListener {
    final SupportPhoneDialog dialog;
    private final ContactInfo contact;

    ContactNumberPickListener(SupportPhoneDialog dialog, ContactInfo contact) {
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        contact.setSelectedNumber((String) contact.getNumbers().get(index));
        this.dialog.phoneEdit.setText(contact.getSelectedNumber());
    }
}
