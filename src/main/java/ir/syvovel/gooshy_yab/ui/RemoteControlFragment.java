/*
 * Remote-control settings screen. It shows whether the password, own phone, support phone and
 * device admin are set up, offers a button for each, and can cover everything with a password
 * login panel. onActivityCreated looks up the views from the host activity, calls loadState to
 * read the settings into fields and updateViews to draw them, then wires the listeners. Listeners
 * and dialogs call loadState and updateViews again after a change, and needsRefresh makes onResume
 * do the same after the admin request screen returns.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.syvovel.gooshy_yab.PolicyHelper;
import ir.oxin.gooshy_yab.R;
import android.support.v4.app.Fragment;
import unnamed.DbSetting;
import android.support.v4.app.FragmentActivity;

public final class RemoteControlFragment extends Fragment {

    private boolean myPhoneSet;
    private boolean passwordSet;
    /**
     * These three flags are package-private so listeners and dialogs can read them; loadState
     * overwrites them from storage.
     */
    boolean supportPhoneSet;
    boolean supportPhoneActive;
    /**
     * DeviceAdminClickListener reads this to choose between removing the admin and requesting it,
     * and sets it to false after a removal.
     */
    boolean adminActive;
    /**
     * Null until onActivityCreated runs. Listeners and dialogs use it as the context for settings
     * reads and as the source of the fragment manager.
     */
    FragmentActivity hostActivity;
    private RelativeLayout remoteLayout;
    private TextView myPhoneStateText;
    private Button myPhoneSettingButton;

    private TextView passwordInfoText;
    private TextView supportPhoneInfoText;
    private TextView stateText;
    private TextView adminStateText;
    private Button passwordButton;
    private Button supportPhoneButton;
    private Button adminButton;

    private RelativeLayout loginPanel;
    private EditText passwordEdit;
    private Button loginEnterButton;
    private Button forgetPasswordButton;
    private RelativeLayout framePanel;
    /**
     * Becomes true after a correct login and stays true for the life of this fragment; while it is
     * true, updateViews also saves the SIM serials whenever protection is on.
     */
    private boolean passwordEntered;
    private ImageView statusIcon;
    private Button defaultSmsButton;

    private Boolean jellyBeanOrLater;
    private boolean googlePlayInstalled;
    private TextView gplayInfoText;
    private TextView gplayInfoText2;
    private Button installGooglePlayButton;
    private RelativeLayout separatorThree;
    private ImageView numberFourIcon;
    /**
     * Set by DeviceAdminClickListener before it opens the admin request; onResume consumes it
     * once.
     */
    boolean needsRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the root layout is looked up here. The other views are found through the activity
        // in onActivityCreated, after this layout is attached.
        View view = inflater.inflate(R.layout.remote_control_fragment, container, false);
        remoteLayout = (RelativeLayout) view
                .findViewById(R.id.remote_control_activity_relative);
        return view;

    }

    /**
     * Compares the stored password, trimmed, with the typed text as it is. For example, a stored
     * "1234 " matches a typed "1234", but a typed "1234 " does not match.
     */
    protected final void checkPassword() {
        if (DbSetting.getPassword(getActivity()).trim()
                .equals(passwordEdit.getText().toString())) {
            // The keyboard is hidden while passwordEdit still has a window token. The panel is
            // then removed, the field emptied and the current SIM serials saved.
            hideKeyboard();
            loginPanel.setVisibility(View.GONE);
            passwordEdit.setText("");
            DeviceUtils.saveSimSerials(getActivity());
            passwordEntered = true;
        } else {
            DeviceUtils.makeToastFromResource(getActivity(), R.string.wrong_pass,
                    Toast.LENGTH_LONG).show();
            // The field is cleared on a wrong password too, so each try starts from empty.
            passwordEdit.setText("");
        }
    }

    /**
     * Reads every setting, Play services availability, the system level and the admin state into
     * fields. It draws nothing, so callers follow it with updateViews.
     */
    final void loadState() {
        myPhoneSet = DbSetting.hasMyPhone(hostActivity);

        passwordSet = DbSetting.hasPassword(hostActivity);

        supportPhoneSet = DbSetting.hasSupportPhoneNumber(hostActivity);

        supportPhoneActive = DbSetting.isSupportPhoneActivated(hostActivity);

        googlePlayInstalled = DeviceUtils
                .isGooglePlayServicesAvailable(hostActivity);
        jellyBeanOrLater = DeviceUtils.isJellyBeanOrLater();

        adminActive = PolicyHelper.isAdminActive(hostActivity);

    }

    /**
     * Shows an error dialog with the given message resource; its OK button only closes it.
     */
    protected final void showErrorDialog(int messageId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, new DialogOkListener(this))
                .show();
    }

    /**
     * Any exception here, such as one from a null activity or a null passwordEdit, is caught and
     * ignored, so the call does not interrupt checkPassword.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Blocks run in order and share one catch. An exception in one block, such as a view not yet
     * looked up or a null jellyBeanOrLater, skips every block after it.
     */
    final void updateViews() {
        try {
            // Each setting gets a state text and a button label, and green button text marks a
            // finished step.
            if (passwordSet) {
                passwordInfoText.setText(R.string.password_is_set);
                passwordButton.setText(R.string.edit_remote_pass);
                passwordButton
                        .setTextColor(getResources().getColor(R.color.buttons_text_color_green));
            } else {
                passwordInfoText.setText(R.string.password_not_set);
                passwordButton.setText(R.string.set_remote_pass);
                passwordButton
                        .setTextColor(getResources().getColor(R.color.buttons_text_color));
            }
            if (myPhoneSet) {
                myPhoneStateText.setText(R.string.myphone_is_set);
                myPhoneSettingButton.setText(R.string.edit_myphone);
                myPhoneSettingButton
                        .setTextColor(getResources().getColor(R.color.buttons_text_color_green));
            } else {
                myPhoneStateText.setText(R.string.myphone_not_set);
                myPhoneSettingButton.setText(R.string.set_myphone);
                myPhoneSettingButton
                        .setTextColor(getResources().getColor(R.color.buttons_text_color));
            }

            // The support phone has three states, checked in this order: not set, set but not
            // activated, and active. Only the active state turns the button green.
            if (!supportPhoneSet) {
                supportPhoneInfoText.setText(R.string.support_phone_not_set);
                supportPhoneButton.setText(R.string.set_phone_num);
                supportPhoneButton.setTextColor(getResources().getColor(
                        R.color.buttons_text_color));
            } else if (!supportPhoneActive) {
                supportPhoneInfoText
                        .setText(R.string.support_phone_not_active);
                supportPhoneButton.setText(R.string.active_phone_num);
                supportPhoneButton.setTextColor(getResources().getColor(
                        R.color.buttons_text_color));
            } else {
                supportPhoneInfoText.setText(R.string.support_phone_active);
                supportPhoneButton.setText(R.string.edit_phone_num);
                supportPhoneButton.setTextColor(getResources().getColor(
                        R.color.buttons_text_color_green));
            }

            if (!adminActive) {
                adminButton.setText(R.string.make_admin);
                adminStateText.setText(R.string.not_yet_admin);
                adminButton
                        .setTextColor(getResources().getColor(R.color.buttons_text_color));
            } else {
                adminButton.setText(R.string.make_not_admin);
                adminStateText.setText(R.string.now_admin);
                adminButton.setTextColor(getResources().getColor(
                        R.color.buttons_text_color_green));
            }
            // The remote shows as enabled only when protection is on and the app is device admin;
            // if either is missing, the not-enabled text and icon are shown.
            if (PolicyHelper.isProtectionEnabled(hostActivity) && adminActive) {
                stateText
                        .setText(Html.fromHtml(
                                getString(R.string.remote_enabled)));
                statusIcon.setImageResource(R.drawable.active_icon);
                // While the user is logged in, every redraw in this state saves the SIM serials
                // again.
                if (passwordEntered) {
                    DeviceUtils.saveSimSerials(getActivity());
                }
            } else {
                stateText.setText(Html
                        .fromHtml(getString(R.string.remote_not_enabled)));
                statusIcon.setImageResource(R.drawable.inactive_icon);
            }

            // This method only ever makes the Google Play views visible and never hides them, so
            // once shown they stay visible for as long as these views exist.
            if (jellyBeanOrLater) {
                if (!googlePlayInstalled) {
                    gplayInfoText.setVisibility(View.VISIBLE);
                    gplayInfoText2.setVisibility(View.VISIBLE);
                    separatorThree.setVisibility(View.VISIBLE);
                    numberFourIcon.setVisibility(View.VISIBLE);
                    installGooglePlayButton.setVisibility(View.VISIBLE);
                    gplayInfoText.setText(R.string.google_play_not_install);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Views are looked up through the activity rather than through the fragment's own view, so
     * they must already be in the activity's window by now. An id that is not found leaves a null
     * field, and updateViews catches the resulting exception.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hostActivity = getActivity();

        passwordButton = (Button) hostActivity.findViewById(R.id.remote_edit_password_btn);
        supportPhoneButton = (Button) hostActivity.findViewById(R.id.remote_edit_support_phone_btn);

        adminButton = (Button) hostActivity.findViewById(R.id.remote_enable_extra_setting_btn);

        passwordInfoText = (TextView) hostActivity.findViewById(R.id.remote_password_info_tv);

        myPhoneSettingButton = (Button) hostActivity.findViewById(R.id.remote_myphone_setting_btn);
        myPhoneStateText = (TextView) hostActivity.findViewById(R.id.remote_myphone_state_tv);

        supportPhoneInfoText = (TextView) hostActivity.findViewById(R.id.remote_support_phone_info_tv);

        stateText = (TextView) hostActivity.findViewById(R.id.remote_state_tv);
        adminStateText = (TextView) hostActivity.findViewById(R.id.remote_admin_state_tv);

        loginPanel = (RelativeLayout) hostActivity.findViewById(R.id.remote_control_login_panel);
        passwordEdit = (EditText) hostActivity.findViewById(R.id.remote_control_login_pass_edittext);
        loginEnterButton = (Button) hostActivity.findViewById(R.id.remote_control_login_enter);
        forgetPasswordButton = (Button) hostActivity
                .findViewById(R.id.remote_control_login_forget_password);
        framePanel = (RelativeLayout) hostActivity.findViewById(R.id.remote_control_frame_panel);
        defaultSmsButton = (Button) hostActivity.findViewById(R.id.remote_set_default_sms);

        gplayInfoText = (TextView) hostActivity.findViewById(R.id.remote_gplay_info_tv);
        gplayInfoText2 = (TextView) hostActivity.findViewById(R.id.remote_gplay_info_tv2);
        installGooglePlayButton = (Button) hostActivity
                .findViewById(R.id.remote_control_login_install_google_play);
        separatorThree = (RelativeLayout) hostActivity.findViewById(R.id.remote_seperator3);
        numberFourIcon = (ImageView) hostActivity.findViewById(R.id.remote_number4);
        statusIcon = (ImageView) hostActivity.findViewById(R.id.status_icon);
        // loadState must run before updateViews, which only reads the fields that loadState sets.
        loadState();
        updateViews();

        // INVISIBLE hides the default-SMS button but keeps its space in the layout, and the button
        // still gets a listener below.
        defaultSmsButton.setVisibility(View.INVISIBLE);

        // The password button goes through PasswordSetClickListener, which demands an active
        // support phone before the password dialog opens.
        passwordButton.setOnClickListener(new PasswordSetClickListener(this));

        supportPhoneButton.setOnClickListener(new SupportPhoneSetClickListener(this));

        myPhoneSettingButton.setOnClickListener(new MyPhoneClickListener(this));

        adminButton.setOnClickListener(new DeviceAdminClickListener(this));

        loginEnterButton.setOnClickListener(new LoginEnterClickListener(this));

        forgetPasswordButton.setOnClickListener(new ForgetPasswordClickListener(this));

        // The keyboard shows an enter label and a GO action, and PasswordEditorActionListener
        // checks the password for any action.
        passwordEdit.setImeActionLabel(getString(R.string.enter), KeyEvent.KEYCODE_ENTER);
        passwordEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordEdit.setOnEditorActionListener(new PasswordEditorActionListener(this));

        installGooglePlayButton.setOnClickListener(new GooglePlayHelperClickListener(this));

        defaultSmsButton.setOnClickListener(new DefaultSmsClickListener(this));

        // The login panel guards the screen only once a password and an active support phone exist
        if (passwordSet && supportPhoneActive) {
            loginPanel.setVisibility(View.VISIBLE);
        } else {
            loginPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads only when needsRefresh is set, then clears it, so later resumes keep the cached
     * state.
     */
    @Override
    public final void onResume() {
        if (needsRefresh) {
            loadState();
            updateViews();
            needsRefresh = false;
        }
        super.onResume();
    }

}
