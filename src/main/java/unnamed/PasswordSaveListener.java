/*
 * Click handler for the password dialog's OK button. It stores the typed text as the "password"
 * setting, inserting the row the first time and updating it afterwards. It then calls the subclass
 * hook and dismisses the dialog.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import ir.syvovel.gooshy_yab.DeviceUtils;
import ir.oxin.gooshy_yab.R;

final class PasswordSaveListener implements View.OnClickListener {
    final PasswordDialog dialog;

    PasswordSaveListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A blank password is refused and the dialog stays open; any other text is stored as typed.
        if (dialog.passwordEdit.getText().toString().trim().equals("")) {
            DeviceUtils.makeToastFromResource(dialog.getActivity(), R.string.password_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        final FragmentActivity activity = dialog.getActivity();
        String value = dialog.passwordEdit.getText().toString();
        // Same insert-or-update as DeviceUtils.saveSimSerials, keyed on the title column.
        final DbSetting setting = SettingDao.findSetting(activity, "password");
        if (setting == null) {
            final SQLiteDatabase db = AppDatabaseHelper.getDatabase(activity);
            SettingDao.insertSetting(db, new DbSetting("password", value));
        } else {
            setting.setValue(value);
            SettingDao.updateSetting(activity, "password", setting);
        }

        // The hook runs after the write, so a subclass that reads the setting there sees the new
        // value.
        dialog.onPasswordChanged();
        dialog.dismiss();
    }
}
