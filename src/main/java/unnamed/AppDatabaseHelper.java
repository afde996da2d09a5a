/*
 * Keeps one process-wide SQLiteOpenHelper for the database file "gooshy_yab.db" at version 26 and
 * hands out one shared writable SQLiteDatabase. The setting table created on first open is the
 * store that DbSetting and SettingDao read and write.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    private static AppDatabaseHelper instance;
    private static SQLiteDatabase database;

    private static Context context;
    private static final String tag = AppDatabaseHelper.class.getSimpleName();

    private AppDatabaseHelper(Context context) {
        super(context, "gooshy_yab.db", null, 26);
    }

    public static void init(Context c) {
        if (instance == null)
            instance = new AppDatabaseHelper(c);

        context = c;
    }

    /**
     * Opens the writable database on the first call and caches it in a static field. Later calls
     * ignore their context and return the same handle, and the helper is built here if init was
     * never called.
     */
    public static SQLiteDatabase getDatabase(Context c) {
        if (database == null) {
            if (instance == null) {
                instance = new AppDatabaseHelper(c);
            }
            database = instance.getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table  setting ( " +
                " id  integer primary key , " +
                " title  text  , value  text   " +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
