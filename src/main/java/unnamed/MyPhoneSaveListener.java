/*
 * Saves the typed number as the "myphone" setting only when isMobileNumber accepts it, then runs
 * the dialog's save callback and closes it. A rejected number leaves the dialog open with an
 * invalid_phone toast. The text is stored exactly as typed, without trimming or reformatting.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import ir.oxin.gooshy_yab.R;

final class MyPhoneSaveListener implements View.OnClickListener {
    final MyPhoneDialog dialog;

    MyPhoneSaveListener(MyPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if(MyPhoneDialog.isMobileNumber(dialog.phoneEdit.getText().toString())){
            final FragmentActivity activity = dialog.getActivity();
            String value = dialog.phoneEdit.getText().toString();
            // Updates the existing row when there is one, so this path never adds a second row for
            // the key.
            final DbSetting setting = SettingDao.findSetting(activity, "myphone");
            if (setting == null) {
                final SQLiteDatabase db = AppDatabaseHelper.getDatabase(activity);
                SettingDao.insertSetting(db, new DbSetting("myphone", value));
            } else {
                setting.setValue(value);
                SettingDao.updateSetting(activity, "myphone", setting);
            }

            dialog.onPhoneSaved();
            dialog.dismiss();
        }else{
            Toast.makeText(dialog.getActivity(), dialog.getString(R.string.invalid_phone), Toast.LENGTH_LONG).show();
        }
    }
}
