/*
 * Checks RemoteTabActivity: three radio-button tabs that swap fragments in fragment_tab, the popup
 * menu, the dialogs behind the remote-command and help buttons, and the font applied through the
 * screens' layout inflaters. showTab, clickMenu and assertDialog each idle the main looper after
 * clicking. That way fragment transactions, popups and dialogs exist before they are inspected.
 * TestHost.protect decides which tab the screen opens on, and FontSettings' font path decides the
 * typeface that text views receive.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.TestHost;
import unnamed.FontSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5, 6, 13, 14 and 18: the remote tabs, the menu, the remote-command dialogs, the help tab and fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteTabsTest {
    /**
     * All three tab ids; showTab checks each of them on every call.
     */
    private static final int[] TABS = {R.id.remote_fragment_pass_tab, R.id.remote_fragment_remote_tab, R.id.remote_fragment_help_tab};

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // clicks tab when asked, then checks which tab is on, the colours and the fragment shown
    private static Fragment showTab(RemoteTabActivity activity, boolean click, int tab, Class<?> fragment) {
        // With click false, the tab the activity chose by itself on setup is checked.
        if (click)
            activity.findViewById(tab).performClick();
        idle();
        for (int id : TABS) {
            RadioButton button = activity.findViewById(id);
            // Exactly one tab is checked and white; the rest must be black.
            assertEquals(id == tab, button.isChecked());
            assertEquals(id == tab ? Color.WHITE : Color.BLACK, button.getCurrentTextColor());
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        assertEquals(fragment, shown.getClass());
        // The fragment is returned so callers can compare instances across tab switches.
        return shown;
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Checks the latest dialog's title, its text with HTML removed and its line icon. It then
     * clicks OK and checks that the dialog closed, so each call leaves nothing open for the next.
     */
    private static void assertDialog(int title, int text, int icon) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(title), ((TextView) dialog.findViewById(R.id.remote_action_dialog_title)).getText().toString());
        assertEquals(Html.fromHtml(dialog.getContext().getString(text)).toString(),
                ((TextView) dialog.findViewById(R.id.remote_action_dialog_text)).getText().toString());
        ImageView line = dialog.findViewById(R.id.remote_action_dialog_line);
        assertEquals(icon, shadowOf(line.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.remote_action_dialog_ok_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tabsSwapFragmentsAndColoursStartingOnThePasswordTab() {
        RemoteTabActivity activity = Robolectric.setupActivity(RemoteTabActivity.class);
        Fragment password = showTab(activity, false, R.id.remote_fragment_pass_tab, RemoteControlFragment.class);
        showTab(activity, true, R.id.remote_fragment_remote_tab, ExtraRemoteControlFragment.class);
        showTab(activity, true, R.id.remote_fragment_help_tab, HelpFragment.class);
        // Returning to the password tab shows the same fragment instance, not a new one.
        assertSame(password, showTab(activity, true, R.id.remote_fragment_pass_tab, RemoteControlFragment.class));
    }

    @Test
    public void protectedPhoneOpensOnTheRemoteTab() {
        // A protected phone opens on the remote tab instead of the password tab.
        TestHost.protect("1234", "09121234567");
        RemoteTabActivity activity = Robolectric.setupActivity(RemoteTabActivity.class);
        showTab(activity, false, R.id.remote_fragment_remote_tab, ExtraRemoteControlFragment.class);
    }

    // opens the menu with its button and clicks the row of item id in the popup's list
    private static void clickMenu(RemoteTabActivity activity, int id) {
        activity.findViewById(R.id.remote_menu_btn).performClick();
        idle();
        PopupWindow popup = shadowOf(TestHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        // Every row whose menu item id matches is clicked, with its position passed as both
        // position and row id.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id)
                list.performItemClick(null, i, i);
        idle();
    }

    @Test
    public void menuSharesTheAppAndOpensAboutUs() {
        RemoteTabActivity activity = Robolectric.setupActivity(RemoteTabActivity.class);
        // The item with id 2 leads to a chooser that wraps a plain-text share intent.
        clickMenu(activity, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.select_share_by), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // The item with id 10 starts AboutUsActivity.
        clickMenu(activity, 10);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // Setting up AboutUsActivity with that intent checks that it starts without throwing.
        Robolectric.buildActivity(AboutUsActivity.class, about).setup();
    }

    @Test
    public void eachRemoteCommandShowsItsDialogAndOkClosesIt() {
        RemoteTabActivity activity = Robolectric.setupActivity(RemoteTabActivity.class);
        showTab(activity, true, R.id.remote_fragment_remote_tab, ExtraRemoteControlFragment.class);
        // Each row holds the button id, then the dialog's expected title, text and icon.
        int[][] commands = {
                {R.id.extra_remote_wipe_all_data_btn, R.string.wipe, R.string.wipe_dialog_txt, R.drawable.wipe_icon},
                {R.id.extra_remote_flasher_btn, R.string.flasher, R.string.flasher_dialog_txt, R.drawable.flasher_icon},
                {R.id.extra_remote_un_silent_btn, R.string.unsilent, R.string.unsilent_dialog_txt, R.drawable.unsilent_icon},
                {R.id.extra_remote_call_me_btn, R.string.call_me, R.string.call_me_dialog_txt, R.drawable.call_me_icon},
                {R.id.extra_remote_send_divert_sms_btn, R.string.sms_divert, R.string.sms_divert_dialog_txt, R.drawable.divert_sms},
                {R.id.extra_remote_send_divert_call_btn, R.string.call_divert, R.string.call_divert_dialog_txt, R.drawable.divert_call},
                {R.id.extra_remote_dozdgir_btn, R.string.dozdgir, R.string.dozdgir_dialog_txt, R.drawable.dozdgir_icon},
                {R.id.extra_remote_send_location_btn, R.string.send_location, R.string.send_location_txt, R.drawable.location_icon},
                {R.id.extra_remote_forgot_password_btn, R.string.send_password, R.string.forgot_pass_dialog_txt, R.drawable.forget_icon},
                {R.id.extra_remote_simchange_btn, R.string.sim_change, R.string.simchange_dialog_txt, R.drawable.sim_change_icon},
                {R.id.extra_remote_help_btn, R.string.help, R.string.help_txt, R.drawable.help_icon_}};
        // assertDialog closes each dialog, so the latest dialog is always the one from the current
        // click.
        for (int[] command : commands) {
            activity.findViewById(command[0]).performClick();
            assertDialog(command[1], command[2], command[3]);
        }
    }

    @Test
    public void helpTabShowsTheHelpTextGuideHelpDialogAndAbout() {
        ActivityController<RemoteTabActivity> screen = Robolectric.buildActivity(RemoteTabActivity.class).setup();
        RemoteTabActivity activity = screen.get();
        showTab(activity, true, R.id.remote_fragment_help_tab, HelpFragment.class);
        assertEquals(Html.fromHtml(activity.getString(R.string.help_fragment_text)).toString(),
                ((TextView) activity.findViewById(R.id.help_guid)).getText().toString());
        // The three help buttons open the guide, the help dialog and About us, in that order.
        activity.findViewById(R.id.help_btn_1).performClick();
        assertEquals(GuideActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.help_btn_2).performClick();
        assertDialog(R.string.help, R.string.help_txt, R.drawable.help_icon_);
        activity.findViewById(R.id.help_btn_3).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextScreen(activity));
        // the system recreates an open dialog with the same texts, as on a rotation
        activity.findViewById(R.id.help_btn_2).performClick();
        idle();
        // Recreating after idle lets the system restore the open dialog; assertDialog then checks
        // the restored one.
        screen.recreate();
        assertDialog(R.string.help, R.string.help_txt, R.drawable.help_icon_);
    }

    @Test
    public void fontWrappedScreensGiveTheirTextViewsTheFontAsset() {
        for (Class<? extends Activity> screen : new Class[]{GuideActivity.class, RemoteTabActivity.class,
                UnRingActionActivity.class, UnFlashActionActivity.class})
            assertEquals("FontLayoutInflater", Robolectric.buildActivity(screen).get().getLayoutInflater().getClass().getSimpleName());
        RemoteTabActivity plain = Robolectric.setupActivity(RemoteTabActivity.class);
        TextView tab = plain.findViewById(R.id.remote_fragment_help_tab);
        // With no font path set by this test, the tab keeps a default RadioButton's typeface.
        assertEquals(new RadioButton(plain).getTypeface(), tab.getTypeface());

        // an asset the host's AssetManager holds (android-all's); the Typeface shadow names a typeface by its asset
        String path = "images/clock_font.png";
        // The path is set before setup so that inflation of the screen picks it up.
        FontSettings.setFontPath(path);
        RemoteTabActivity activity = Robolectric.setupActivity(RemoteTabActivity.class);
        idle();
        for (int id : new int[]{R.id.remote_fragment_help_tab, R.id.remote_state_tv})
            assertEquals(path, shadowOf(((TextView) activity.findViewById(id)).getTypeface()).getFontDescription().getFamilyName());
    }
}
