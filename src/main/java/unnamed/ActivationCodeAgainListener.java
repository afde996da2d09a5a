/*
 * Handles the resend-code button of SupportPhoneDialog. It clears the activated flag and makes a
 * fresh four-digit code. It then schedules an SMS with that code to whatever number is currently
 * in the phone field, and stores the code on the dialog and in the setting table.
 * SupportPhoneOkListener checks typed codes against the dialog's copy, and the stored row lets a
 * reopened dialog show the code field again.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.Random;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.syvovel.gooshy_yab.sms.SendSMSService;
import ir.oxin.gooshy_yab.R;

final class ActivationCodeAgainListener implements View.OnClickListener {
    final SupportPhoneDialog dialog;

    ActivationCodeAgainListener(SupportPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DbSetting.setSupportPhoneActivated(dialog.getActivity(), false);

        // four-digit activation code, sent by SMS to the entered number
        Random r = new SecureRandom();
        int random = r.nextInt(10000);
        // nextInt(10000) gives 0..9999, and values below 1000 are lifted by 1000. So 42 becomes
        // 1042 while 5731 stays, which keeps every code in 1000..9999 and four digits long.
        random += random < 1000 ? 1000 : 0;

        String code = String.valueOf(random);
        dialog.activationCode = code;
        String body = dialog.getString(R.string.gooshi_yab) + " " + dialog.getString(R.string.faal_sazi_cod) + " " + code;
        SendSMSService.getInstance().scheduleSms(dialog.getActivity(), dialog.phoneEdit.getText().toString(), body, false);


        final FragmentActivity activity = dialog.getActivity();
        // Inserts when no row exists yet and updates it otherwise, so the key holds a single code.
        final DbSetting setting = SettingDao.findSetting(activity, "support_phone_number_activation_code");
        if (setting == null) {
            final SQLiteDatabase db = AppDatabaseHelper.getDatabase(activity);
            SettingDao.insertSetting(db, new DbSetting("support_phone_number_activation_code", code));
        } else {
            setting.setValue(code);
            SettingDao.updateSetting(activity, "support_phone_number_activation_code", setting);
        }

        DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.code_sent_again, Toast.LENGTH_SHORT).show();

    }
}
