/*
 * Reads and writes small app flags and counters in the default SharedPreferences, and each setter
 * writes with commit so the value is on disk when it returns. Alongside these it keeps an
 * in-memory map of boolean flags that lasts only as long as the process and is guarded by the
 * class lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

public final class AppPrefs {

    private static String sharedPrefsName = "shared";
    private static String lastTimeKey = "last_time";

    /**
     * This exact string is the key already stored in preferences; changing its spelling would make
     * getSendLocationCount return 0 for counts saved under the old key.
     */
    private static String sendLocationCountKey = "send_loaction_count";

    /**
     * Maps String keys to Boolean values and is never written to disk, so every flag reads false
     * again after a process restart.
     */
    private static HashMap cache = new HashMap();

    private static String sentLocationKey = "sent_location_success_fully";
    private static String actionPhoneKey = "action_phone_num";

    public static void setCommented(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("commented", true);
        editor.commit();
    }

    public static boolean isCommented(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("commented", false);
    }

    public static void setSendLocationCount(Context context, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(sendLocationCountKey, value);
        editor.commit();
    }

    public static void setServerData(Context context, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("server_data", value);
        editor.commit();
    }

    public static boolean isServerData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("server_data", false);
    }

    public static synchronized void setLastTime(Context context, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(lastTimeKey, value);
        editor.commit();
    }

    public static long getLastTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(lastTimeKey, 0);
    }

    public static int getSendLocationCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(sendLocationCountKey, 0);
    }

    /**
     * Puts the flag and the phone in one editor, so both are committed together.
     */
    public static synchronized void saveSentLocation(Context context, boolean value, String phone) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(sentLocationKey, value);
        editor.putString(actionPhoneKey, phone);
        editor.commit();
    }

    public static synchronized void setCached(String key, boolean value) {
        cache.put(key, value);
    }

    /**
     * An unknown key is first recorded as false, so the cast below never meets null; for example,
     * isCached("x") on a fresh map adds "x"→false and returns false.
     */
    public static synchronized boolean isCached(String key) {
        if (!cache.containsKey(key))
            cache.put(key, false);
        return (Boolean) cache.get(key);
    }
}
