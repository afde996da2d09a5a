/*
 * Answers two questions: whether anti-theft protection is on, and whether the app's device admin
 * is active. It also sends the forgotten password to the support phone by SMS. Every setting read
 * goes through DbSetting, the SMS goes through the SendSMSService singleton, and the user's
 * feedback comes as DeviceUtils toasts.
 */
package ir.syvovel.gooshy_yab;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.sms.SendSMSService;
import ir.oxin.gooshy_yab.R;

import unnamed.DbSetting;

/**
 * Protection state, device-admin state and the forgotten-password SMS.
 */
public final class PolicyHelper {

    /**
     * Protection is on once a password is stored and the support phone is activated.
     */
    public static boolean isProtectionEnabled(Context context) {
        return DbSetting.hasPassword(context) && DbSetting.isSupportPhoneActivated(context);
    }

    public static boolean isAdminActive(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Checks the admin registered for the DeviceAdmin receiver of this package only.
        return manager.isAdminActive(new ComponentName(context, DeviceAdmin.class));
    }

    /**
     * Sends the stored password by SMS to the support phone, only when that phone is set and
     * activated; otherwise the user is told which step is missing.
     */
    public static void sendRemotePasswordToSupport(Context context) {
        // The checks run in this order, so a phone that is neither set nor activated reports only
        // the first missing step.
        if (!DbSetting.hasSupportPhoneNumber(context)) {
            DeviceUtils.makeToastFromResource(context, R.string.support_phone_must_set, Toast.LENGTH_LONG).show();
        } else if (!DbSetting.isSupportPhoneActivated(context)) {
            DeviceUtils.makeToastFromResource(context, R.string.support_phone_must_activate, Toast.LENGTH_LONG).show();
        } else {
            // The body is the app-name string, one space, then the stored password; with password
            // 1234 it ends in " 1234".
            String body = context.getString(R.string.gooshi_yab) + " " + DbSetting.getPassword(context);
            SendSMSService.getInstance().scheduleSms(context, DbSetting.getSupportPhoneNumber(context), body, false);
            DeviceUtils.makeToastFromResource(context, R.string.password_sent, Toast.LENGTH_LONG).show();
        }
    }
}
