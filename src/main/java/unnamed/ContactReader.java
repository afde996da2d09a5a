/*
 * Builds a ContactInfo with two queries. The picked contact's own row gives its id and display
 * name. A Phone query filtered by that id then gives every number.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a contact picked from the contacts app: its id, its name and all its numbers.
 */
final class ContactReader {

    /**
     * The numbers keep the provider's order; a contact without numbers gets an empty list.
     */
    static ContactInfo readContact(Context context, Uri contactUri) {
        ContentResolver resolver = context.getContentResolver();
        ContactInfo info = new ContactInfo();
        List numbers = new ArrayList();
        Cursor contact = resolver.query(contactUri, new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, null);
        try {
            // An empty cursor skips the phone query: id and name stay unset, and the contact gets
            // an empty number list.
            if (contact.moveToFirst()) {
                info.setContactId(contact.getString(0));
                info.setName(contact.getString(1));
                Cursor phones = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER},
                        Phone.CONTACT_ID + " = ?", new String[]{contact.getString(0)}, null);
                try {
                    while (phones.moveToNext())
                        numbers.add(phones.getString(0));
                } finally {
                    phones.close();
                }
            }
        } finally {
            contact.close();
        }
        info.setNumbers(numbers);
        return info;
    }
}
