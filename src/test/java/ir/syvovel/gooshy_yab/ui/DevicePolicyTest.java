/*
 * Exercises the protection settings on the password tab of RemoteTabActivity. It covers adding and
 * removing this app's device admin, the protection text and icon, the forgotten-password SMS sent
 * from three screens, and the offer to install Play services. Settings are written straight into
 * the app database through SettingDao and DbSetting. Device admin and SMS are observed through
 * Robolectric's DevicePolicyManager and SmsManager shadows. openSettings builds a fresh activity
 * on each call, so tests reopen the screen after changing stored state.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.DeviceAdmin;
import ir.syvovel.gooshy_yab.TestHost;
import unnamed.AppDatabaseHelper;
import unnamed.DbSetting;
import unnamed.SettingDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ir.syvovel.gooshy_yab.TestHost.app;

/** Jobs 11 and 12: device admin, the forgotten-password SMS, the Play button and the protection state. */
@RunWith(RobolectricTestRunner.class)
public class DevicePolicyTest {
    /**
     * The component of DeviceAdmin. It is compared with the prompt's extra and handed to the
     * policy shadow to mark the admin as active.
     */
    private ComponentName admin;
    private DevicePolicyManager policy;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        admin = new ComponentName(app(), DeviceAdmin.class);
        policy = app().getSystemService(DevicePolicyManager.class);
    }

    /**
     * The shadow of the default SmsManager records the last text sent. Tests clear it between
     * clicks so that each check sees only the latest send.
     */
    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    private static void store(String key, String value) {
        // Writes one setting row. The keys "password" and "support_phone_num" are the ones the
        // screens under test read.
        SettingDao.insertSetting(AppDatabaseHelper.getDatabase(app()), new DbSetting(key, value));
    }

    private static ActivityController<RemoteTabActivity> openSettings() {
        ActivityController<RemoteTabActivity> tabs = Robolectric.buildActivity(RemoteTabActivity.class).setup();
        // Clicks the password tab, then idles so the fragment transaction commits before any of
        // its views are looked up.
        tabs.get().findViewById(R.id.remote_fragment_pass_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    private static void assertText(int string, TextView view) {
        assertEquals(app().getString(string), view.getText().toString());
    }

    private static void assertToast(int string) {
        assertEquals(app().getString(string), ShadowToast.getTextOfLatestToast());
    }

    private static void assertProtection(boolean on, RemoteTabActivity screen) {
        // Html.fromHtml(...).toString() strips the markup, so the comparison is against the plain
        // text the TextView shows. The icon is matched by the drawable resource it was created
        // from.
        assertEquals(Html.fromHtml(screen.getString(on ? R.string.remote_enabled : R.string.remote_not_enabled)).toString(),
                ((TextView) screen.findViewById(R.id.remote_state_tv)).getText().toString());
        ImageView icon = (ImageView) screen.findViewById(R.id.status_icon);
        assertEquals(on ? R.drawable.active_icon : R.drawable.inactive_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adminButtonAsksTheSystemReloadsOnReturnAndRemovesTheAdmin() {
        ActivityController<RemoteTabActivity> tabs = openSettings();
        TextView state = (TextView) tabs.get().findViewById(R.id.remote_admin_state_tv);
        TextView button = (TextView) tabs.get().findViewById(R.id.remote_enable_extra_setting_btn);
        button.performClick();
        // While not yet admin, the button starts the system's add-device-admin prompt, naming this
        // app's admin component.
        Intent prompt = shadowOf(tabs.get()).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, prompt.getAction());
        assertEquals(admin, prompt.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // accepted in the system prompt
        shadowOf(policy).setActiveAdmin(admin);
        // Pausing and resuming mimics the return from the system prompt. The texts only change
        // after resume, which shows the screen reloads the admin state when it resumes.
        tabs.pause().resume();
        assertText(R.string.now_admin, state);
        assertText(R.string.make_not_admin, button);

        // While admin, a second click removes the admin directly, with no prompt.
        button.performClick();
        assertFalse(policy.isAdminActive(admin));
        assertText(R.string.not_yet_admin, state);
        assertText(R.string.make_admin, button);
    }

    @Test
    public void protectionIsOnOnlyWithPasswordActivatedSupportPhoneAndAdmin() {
        shadowOf(policy).setActiveAdmin(admin);
        store("support_phone_num", "09121234567");
        DbSetting.setSupportPhoneActivated(app(), true);
        // Admin, a support number and activation are all present, but without a password
        // protection still reads as off.
        assertProtection(false, openSettings().get());

        // With the password added, all conditions hold. Removing the admin through the button then
        // turns the state off on the same screen without reopening it.
        store("password", "1234");
        RemoteTabActivity screen = openSettings().get();
        assertProtection(true, screen);
        screen.findViewById(R.id.remote_enable_extra_setting_btn).performClick();
        assertProtection(false, screen);

        shadowOf(policy).setActiveAdmin(admin);
        // The admin is back, but the support phone is deactivated, so protection is off again.
        DbSetting.setSupportPhoneActivated(app(), false);
        assertProtection(false, openSettings().get());
    }

    @Test
    public void forgotPasswordSendsItToTheSupportPhoneFromAllThreeScreens() {
        TestHost.protect("1234", "09121234567");
        // The buttons come from the settings tab, the dozdgir unlock screen and
        // ForgetPasswordActivity; all three must behave the same.
        View[] buttons = {openSettings().get().findViewById(R.id.remote_control_login_forget_password),
                Robolectric.setupActivity(DozdGirUnRingActivity.class).findViewById(R.id.dozd_gir_un_ring_forget_password_btn),
                Robolectric.setupActivity(ForgetPasswordActivity.class).findViewById(R.id.forget_password_activity_remember_btn)};
        for (View button : buttons) {
            // Toast and SMS are reset on each pass so that each check sees only this button's
            // result.
            ShadowToast.reset();
            sms().clearLastSentTextMessageParams();
            button.performClick();
            ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
            assertEquals("09121234567", sent.getDestinationAddress());
            // contains is used because only the password itself, not the text around it, is fixed
            // by this test.
            assertTrue(sent.getText().contains("1234"));
            assertToast(R.string.password_sent);
        }
    }

    @Test
    public void forgotPasswordRefusesWithoutASetOrActivatedSupportPhone() {
        // A password without a support number gives the first refusal. A number that is not
        // activated gives the second. Neither case sends an SMS.
        store("password", "1234");
        View button = Robolectric.setupActivity(DozdGirUnRingActivity.class).findViewById(R.id.dozd_gir_un_ring_forget_password_btn);
        button.performClick();
        assertToast(R.string.support_phone_must_set);

        store("support_phone_num", "09121234567");
        DbSetting.setSupportPhoneActivated(app(), false);
        button.performClick();
        assertToast(R.string.support_phone_must_activate);
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void playButtonOnlyWithoutPlayShowsTheDialogThatOpensTheStore() {
        RemoteTabActivity screen = openSettings().get();
        View play = screen.findViewById(R.id.remote_control_login_install_google_play);
        // Without installPlayServices, which this test never calls, the install button is visible.
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.google_play_not_install), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("com.google.android.gms"));

        // Once Play services are present, a freshly opened settings tab hides the button.
        TestHost.installPlayServices();
        assertEquals(View.GONE, openSettings().get().findViewById(R.id.remote_control_login_install_google_play).getVisibility());
    }
}
