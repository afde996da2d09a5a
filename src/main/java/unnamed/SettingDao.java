/*
 * Key-value store on the setting table, keyed by the title column. findSetting reads one row,
 * insertSetting adds one, and updateSetting rewrites the value of every row with that title.
 * Callers do the find-then-insert-or-update themselves.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes rows of the setting table, where title holds the key. Values are passed as
 * parameters, never joined into the SQL.
 */
public final class SettingDao {

    /**
     * The row whose title is key, or null when there is none.
     */
    public static DbSetting findSetting(Context context, String key) {
        Cursor cursor = AppDatabaseHelper.getDatabase(context).query("setting",
                new String[]{"id", "title", "value"}, "title = ?", new String[]{key}, null, null, null);
        try {
            // When several rows share a title, only the first is returned; the cursor is closed in
            // every case.
            return cursor.moveToFirst() ? new DbSetting(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Takes an open database rather than a context; callers get it from
     * AppDatabaseHelper.getDatabase.
     */
    public static void insertSetting(SQLiteDatabase db, DbSetting setting) {
        ContentValues values = new ContentValues();
        values.put("title", setting.getKey());
        values.put("value", setting.getValue());
        db.insert("setting", null, values);
    }

    /**
     * Writes the setting's value to the row of key.
     */
    public static void updateSetting(Context context, String key, DbSetting setting) {
        ContentValues values = new ContentValues();
        values.put("value", setting.getValue());
        AppDatabaseHelper.getDatabase(context).update("setting", values, "title = ?", new String[]{key});
    }
}
