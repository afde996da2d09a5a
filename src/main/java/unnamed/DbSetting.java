/*
 * Represents one key/value row of the setting table and wraps the lookups the app makes by fixed
 * key through SettingDao. Getters return an empty string when the row is missing. Setters first
 * look the key up, then insert or update, so each key keeps one row. Boolean flags are stored as
 * the text "true" or "false".
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbSetting {
    private long id;
    private String key;
    private String value;

    /**
     * id is the row id; the two-argument constructor fills in -1 for objects built here for
     * insertion.
     */
    public DbSetting(long id, String key,String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public DbSetting(String title, String value) {
        this(-1, title, value);
    }

    public static String getPassword(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "password");
        return setting== null?"":setting.value;
    }

    public static String getMyPhone(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "myphone");
        return setting== null?"":setting.value;
    }

    /**
     * value must not be null, since it is turned into "true" or "false" with toString before being
     * written.
     */
    public static void setSupportPhoneActivated(Context context, Boolean value) {
        final DbSetting setting = SettingDao.findSetting(context, "is_support_phone_number_activated");

        if(setting==null) {
            final SQLiteDatabase db = AppDatabaseHelper.getDatabase(context);
            SettingDao.insertSetting(db, new DbSetting("is_support_phone_number_activated", value.toString()));
        }
        else{
            setting.value = value.toString();
            SettingDao.updateSetting(context, "is_support_phone_number_activated", setting);
        }
    }

    public static boolean  isSupportPhoneActivated(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "is_support_phone_number_activated");
        // Boolean.valueOf(String) yields true only for "true" in any letter case, so a missing
        // row, a null value or any other text reads as not activated.
        return setting== null?false:Boolean.valueOf(setting.value);
    }

    /**
     * Counts the row as present even if its value is null or empty, unlike hasSupportPhoneNumber,
     * which also requires a non-null value.
     */
    public static boolean  hasMyPhone(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "myphone");
        return setting!= null;
    }

    public static boolean  hasSupportPhoneNumber(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "support_phone_num");
        return setting!= null && setting.value != null;
    }

    public static String getSupportPhoneNumber(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "support_phone_num");
        return setting== null?"":setting.value;
    }

    public static String getDivertSmsPhoneNumber(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "divert_sms_phone_number");
        return setting== null?"":setting.value;
    }

    /**
     * As in hasMyPhone, only the row's existence is checked, not its value.
     */
    public static boolean  hasPassword(Context context){
        final DbSetting setting = SettingDao.findSetting(context, "password");
        return setting!= null;
    }


    public static void setDivertSmsPhoneNumber(Context context, String value) {
        final DbSetting setting = SettingDao.findSetting(context, "divert_sms_phone_number");

        if(setting==null) {
            final SQLiteDatabase db = AppDatabaseHelper.getDatabase(context);
            SettingDao.insertSetting(db, new DbSetting("divert_sms_phone_number", value));
        }
        else{
            setting.value = value;
            SettingDao.updateSetting(context, "divert_sms_phone_number", setting);
        }
    }

    public final String getKey() {
        return key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final long getId() {
        return id;
    }
}
