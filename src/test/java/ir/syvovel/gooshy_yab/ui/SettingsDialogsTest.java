/*
 * Robolectric tests drive RemoteTabActivity on its password tab and check the screen against what
 * is stored. open builds a fresh activity, and click and enter act on a view of the activity or,
 * failing that, of the latest dialog, then idle the main looper so posted work has run before any
 * assert. Settings are read back through SettingDao, while shows, toasted and alerted compare the
 * rows, the latest toast and the latest alert with string resources. recreate rebuilds the
 * activity while a dialog is open, and the test then keeps typing into the restored dialog.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.TestHost;
import unnamed.AppDatabaseHelper;
import unnamed.DbSetting;
import unnamed.SettingDao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 10: the remote control screen, my phone, support phone and remote password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    /**
     * A valid mobile number: it is accepted as my phone, and it is the address the activation SMS
     * must go to.
     */
    private static final String PHONE = "09121234567";
    /**
     * Each row pairs a status text (index 0, whose text shows checks) with its button (index 1,
     * which tests click and whose text colour shows checks).
     */
    private static final int[] PASS = {R.id.remote_password_info_tv, R.id.remote_edit_password_btn},
            MINE = {R.id.remote_myphone_state_tv, R.id.remote_myphone_setting_btn},
            SUPPORT = {R.id.remote_support_phone_info_tv, R.id.remote_edit_support_phone_btn};
    /**
     * Kept so that recreate can rebuild the same activity; a always points at the newest instance,
     * so helpers must read a again after recreate or open.
     */
    private ActivityController<RemoteTabActivity> screen;
    private RemoteTabActivity a;

    /** Contact i has the numbers NUMBERS[i]. */
    public static class ContactsHost extends ContentProvider {
        /**
         * Contact 0 has one number, contact 1 has two and contact 2 has none, covering the fill,
         * choose and alert cases of a contact pick.
         */
        static final String[][] NUMBERS = {{"111"}, {"222", "333"}, {}};

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String value : args == null ? new String[]{uri.getLastPathSegment()} : NUMBERS[Integer.parseInt(args[0])])
                cursor.newRow().add(value);
            return cursor;
        }

        /**
         * Only reads return data; every write changes nothing and reports null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * The first asserts of screenFollowsStorageAndLoginPanelWantsPassword show that after this
     * reset no password, my phone or support phone is stored.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    /**
     * Calling this again replaces screen and a, which is how a test makes the screen read storage
     * again after changing it directly.
     */
    private void open() {
        screen = Robolectric.buildActivity(RemoteTabActivity.class).setup();
        a = screen.get();
        click(R.id.remote_fragment_pass_tab);
    }

    /** As on a rotation: the system recreates the screen and its open dialog. */
    private void recreate() {
        // The old instance is destroyed, so a must be replaced; idling lets the restored dialog
        // show before the next find.
        a = screen.recreate().get();
        ShadowLooper.idleMainLooper();
    }

    private View find(int id) {
        View view = a.findViewById(id);
        // An id found in neither place fails with a NullPointerException, either here when no
        // dialog exists or at the caller.
        return view != null ? view : ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void enter(int field, String text, int button) {
        ((TextView) find(field)).setText(text);
        click(button);
    }

    private static void activeSupportPhone(String number) {
        SettingDao.insertSetting(AppDatabaseHelper.getDatabase(TestHost.app()), new DbSetting("support_phone_num", number));
        DbSetting.setSupportPhoneActivated(TestHost.app(), true);
    }

    /**
     * Null when the key has no row, which lets tests prove that a refused entry stored nothing.
     */
    private static String setting(String key) {
        DbSetting setting = SettingDao.findSetting(TestHost.app(), key);
        return setting == null ? null : setting.getValue();
    }

    private void shows(int[] row, int text, boolean green) {
        assertEquals(a.getString(text), ((TextView) a.findViewById(row[0])).getText().toString());
        // The button is green when the value is set or active, and has the plain button colour
        // otherwise.
        assertEquals(a.getColor(green ? R.color.buttons_text_color_green : R.color.buttons_text_color),
                ((TextView) a.findViewById(row[1])).getCurrentTextColor());
    }

    private void toasted(int text) {
        assertEquals(a.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private void alerted(int text) {
        assertEquals(a.getString(text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The stored code, checked against the SMS just sent to PHONE. */
    private static String codeSent() {
        String code = setting("support_phone_number_activation_code");
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals(PHONE, sms.getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(code.matches("\\d{4}") && sms.getLastSentTextMessageParams().getText().endsWith(" " + code));
        sms.clearLastSentTextMessageParams();
        return code;
    }

    @Test
    public void screenFollowsStorageAndLoginPanelWantsPassword() {
        open();
        shows(PASS, R.string.password_not_set, false);
        shows(MINE, R.string.myphone_not_set, false);
        shows(SUPPORT, R.string.support_phone_not_set, false);
        // With no password stored, the login panel stays hidden.
        assertFalse(find(R.id.remote_control_login_panel).isShown());
        click(PASS[1]);
        alerted(R.string.support_phone_must_set);

        TestHost.protect("1234", PHONE);
        // A password alone is not enough: the panel appears only after the support phone is also
        // marked active.
        DbSetting.setSupportPhoneActivated(TestHost.app(), false);
        open();
        assertFalse(find(R.id.remote_control_login_panel).isShown());
        DbSetting.setSupportPhoneActivated(TestHost.app(), true);
        // The serial is set before open so that the successful login below can be seen to store
        // it.
        shadowOf(a.getSystemService(TelephonyManager.class)).setSimSerialNumber("8998");
        open();
        View panel = a.findViewById(R.id.remote_control_login_panel);
        // A wrong password keeps the panel and shows a toast.
        enter(R.id.remote_control_login_pass_edittext, "123", R.id.remote_control_login_enter);
        toasted(R.string.wrong_pass);
        assertTrue(panel.isShown());
        enter(R.id.remote_control_login_pass_edittext, "1234", R.id.remote_control_login_enter);
        assertFalse(panel.isShown());
        assertEquals("8998", setting("sim_serial"));
    }

    @Test
    public void myPhoneTakesOnlyIranianMobile() {
        open();
        click(R.id.remote_myphone_setting_btn);
        recreate();
        // This landline-style number is refused with a toast, and nothing is stored.
        enter(R.id.myphone_et, "02188776655", R.id.password_dialog_ok_btn);
        toasted(R.string.invalid_phone);
        assertNull(setting("myphone"));
        enter(R.id.myphone_et, PHONE, R.id.password_dialog_ok_btn);
        assertEquals(PHONE, setting("myphone"));
        shows(MINE, R.string.myphone_is_set, true);
    }

    @Test
    public void newSupportPhoneGetsSmsCodeThatActivatesIt() {
        // An already active support phone is replaced below, and the new number starts out not
        // active.
        activeSupportPhone("09350000000");
        open();
        click(SUPPORT[1]);
        // A single space counts as empty.
        enter(R.id.support_phone_number_et, " ", R.id.support_phone_ok_btn);
        toasted(R.string.phone_is_empty);
        enter(R.id.support_phone_number_et, PHONE, R.id.support_phone_ok_btn);
        assertEquals(PHONE, setting("support_phone_num"));
        codeSent();
        shows(SUPPORT, R.string.support_phone_not_active, false);
        // While the support phone is inactive, the password button alerts instead of opening its
        // dialog.
        click(PASS[1]);
        alerted(R.string.support_phone_must_activate);

        click(SUPPORT[1]);
        recreate();
        enter(R.id.support_phone_activate_code_et, "0999", R.id.support_phone_ok_btn); // never made by the app
        toasted(R.string.incorrect_code);
        // Asking again sends a fresh SMS; codeSent passes only because the previous one was
        // cleared.
        click(R.id.support_phone_make_activation_code_again_btn);
        enter(R.id.support_phone_activate_code_et, codeSent(), R.id.support_phone_ok_btn);
        toasted(R.string.correct_code);
        shows(SUPPORT, R.string.support_phone_active, true);
    }

    @Test
    public void contactPickFillsOneNumberAsksAmongSeveral() {
        // Serves ContactsHost under the contacts authority, so both contact queries reach it.
        Robolectric.setupContentProvider(ContactsHost.class, Contacts.CONTENT_URI.getAuthority());
        open();
        click(SUPPORT[1]);
        TextView number = (TextView) find(R.id.support_phone_number_et);
        View contacts = find(R.id.support_phone_from_contact_btn);
        pickContact(contacts, 0);
        assertEquals("111", number.getText().toString());
        // Two numbers open a chooser that lists them in order, and choosing the second fills 333.
        pickContact(contacts, 1);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(ContactsHost.NUMBERS[1], chooser.getItems());
        chooser.clickOnItem(1);
        assertEquals("333", number.getText().toString());
        pickContact(contacts, 2);
        alerted(R.string.contact_has_not_any_number);
    }

    private void pickContact(View contacts, int contact) {
        contacts.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // filterEquals compares action and data but not extras, so only an ACTION_PICK on the
        // contacts URI passes.
        assertTrue(pick.filterEquals(new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI)));
        // The returned URI ends in the contact index, which ContactsHost reads back as the last
        // path segment.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Contacts.CONTENT_URI, "" + contact)));
    }

    @Test
    public void passwordIsStoredUnlessBlank() {
        activeSupportPhone(PHONE);
        open();
        click(PASS[1]);
        recreate();
        enter(R.id.password_dialog_et, " ", R.id.password_dialog_ok_btn);
        toasted(R.string.password_is_empty);
        // A blank password keeps the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(setting("password"));
        enter(R.id.password_dialog_et, "5678", R.id.password_dialog_ok_btn);
        assertEquals("5678", setting("password"));
        shows(PASS, R.string.password_is_set, true);
    }
}
