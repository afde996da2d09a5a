/*
 * Serializable holder for one contact picked from the phone's contacts: its id, its display name,
 * the list of its phone numbers and the one number chosen from them.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class ContactInfo implements Serializable {
    private String contactId;
    private String name;
    /**
     * Raw list whose elements callers cast to String, kept in the order the picker dialog shows
     * them.
     */
    private List numbers;
    private String selectedNumber;

    public final String getName() {
        return name;
    }

    public final void setNumbers(List numbers) {
        this.numbers = numbers;
    }

    public final void setContactId(String s) {
        contactId = s;
    }

    public final List getNumbers() {
        return numbers;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getSelectedNumber() {
        return selectedNumber;
    }

    public final void setSelectedNumber(String selectedNumber) {
        this.selectedNumber = selectedNumber;
    }
}
