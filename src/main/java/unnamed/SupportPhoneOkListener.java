/*
 * Handles OK in the support-phone dialog along three paths. A blank field only shows a toast. A
 * number that differs from the one the dialog opened with is saved, marked not activated and sent
 * a new four-digit code by SMS, and the code is stored on the dialog and in the setting table. The
 * same number instead checks the typed code against activationCode and marks the number activated
 * on a match. Both successful paths close the dialog and call onSupportPhoneSubmitted.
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

final class SupportPhoneOkListener implements View.OnClickListener {
    final SupportPhoneDialog dialog;

    SupportPhoneOkListener(SupportPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Blankness is tested on trimmed text, but the comparison below uses the raw text, so a
        // number typed with a trailing space counts as different from the saved one and takes the
        // new-number path.
        if (dialog.phoneEdit.getText() != null && !dialog.phoneEdit.getText().toString().trim().equals("")) {

            if (!dialog.phoneEdit.getText().toString().equals(dialog.originalPhone)) {
                DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.code_sent, Toast.LENGTH_LONG).show();

                final FragmentActivity activity = dialog.getActivity();
                String value = dialog.phoneEdit.getText().toString();
                final DbSetting setting = SettingDao.findSetting(activity, "support_phone_num");
                if(setting == null){
                    final SQLiteDatabase db = AppDatabaseHelper.getDatabase(activity);
                    SettingDao.insertSetting(db, new DbSetting("support_phone_num", value));
                } else{
                    setting.setValue(value);
                    SettingDao.updateSetting(activity, "support_phone_num", setting);
                }
                // Any change of number drops the activated state, so the new number must be
                // confirmed with its own code.
                DbSetting.setSupportPhoneActivated(dialog.getActivity(), false);

                dialog.dismiss();

                // four-digit activation code, sent by SMS to the new number
                Random r = new SecureRandom();
                int random = r.nextInt(10000);
                // Maps 0..9999 onto 1000..9999; for instance, 7 becomes 1007 and 2468 is left as
                // it is.
                random += random < 1000 ? 1000 : 0;

                String code = String.valueOf(random);
                dialog.activationCode = code;
                String body = dialog.getString(R.string.gooshi_yab) + " " + dialog.getString(R.string.faal_sazi_cod) + " " + code;

                // The SMS goes to the same text just stored under support_phone_num.
                SendSMSService.getInstance().scheduleSms(dialog.getActivity(), dialog.phoneEdit.getText().toString(), body, false);


                final FragmentActivity codeActivity = dialog.getActivity();
                final DbSetting codeSetting = SettingDao.findSetting(codeActivity, "support_phone_number_activation_code");
                if (codeSetting == null) {
                    final SQLiteDatabase codeDb = AppDatabaseHelper.getDatabase(codeActivity);
                    SettingDao.insertSetting(codeDb, new DbSetting("support_phone_number_activation_code", code));
                } else {
                    codeSetting.setValue(code);
                    SettingDao.updateSetting(codeActivity, "support_phone_number_activation_code", codeSetting);
                }

                dialog.onSupportPhoneSubmitted();
            } else {
                // A wrong code leaves the dialog open so the user can try again or ask for a new
                // code.
                if (dialog.codeEdit.getText() == null || !dialog.codeEdit.getText().toString().equals(dialog.activationCode)) {
                    DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.incorrect_code, Toast.LENGTH_SHORT).show();
                } else {
                    DbSetting.setSupportPhoneActivated(dialog.getActivity(), true);
                    DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.correct_code, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    dialog.onSupportPhoneSubmitted();

                }
            }
        } else {
            DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
