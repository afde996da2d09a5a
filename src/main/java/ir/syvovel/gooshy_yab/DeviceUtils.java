/*
 * Static helpers the screens call for device and network facts and for small UI actions: the
 * network and Play-services checks, a blocking HTTP GET, the phone's identifiers, keeping the
 * screen on, and the Play-services install dialog. Two of them write app state. saveSimSerials
 * inserts or updates the "sim_serial" row through SettingDao, and clearRemoteLock sets the cached
 * dozdgir flag in AppPrefs to false. The class keeps no state of its own, and each call reads the
 * system services afresh.
 */
package ir.syvovel.gooshy_yab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import ir.oxin.gooshy_yab.R;

import unnamed.AppDatabaseHelper;
import unnamed.AppPrefs;
import unnamed.DbSetting;
import unnamed.SettingDao;

/**
 * Device, network and screen helpers shared by the screens.
 */
public final class DeviceUtils {

    /**
     * Thin wrapper: the caller must still call show() on the returned toast, as PolicyHelper does.
     */
    public static Toast makeToastFromResource(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static boolean isNetworkConnected(Context context) {
        // With no active network the result is null, which counts as offline; a network that
        // exists but is not yet connected is also offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * True when the Google Play services package is installed.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The trimmed body of a GET of url; "0" when the server cannot be reached.
     */
    public static String fetchUrlContent(String url) {
        try {
            // Blocks the calling thread until the whole body is read, so it belongs off the main
            // thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter matches only at the start of the input, so next() returns the
                // entire body as one token; an empty body has no token and gives "".
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return scanner.hasNext() ? scanner.next().trim() : "";
            } finally {
                // disconnect runs after the stream is closed, on success and on failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Every I/O failure is reported as "0", including an HTTP error status that makes
            // getInputStream throw, so callers see the same value as for a body of "0".
            return "0";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceImei(Context context) {
        // getDeviceId is deprecated, hence the suppression; it needs the READ_PHONE_STATE
        // permission.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stores the serial of the SIM now in the phone in setting "sim_serial", empty when there is
     * no SIM.
     */
    public static void saveSimSerials(Context context) {
        // With no SIM the call gives null, which is stored as "", so the row's value is never
        // null.
        String serial = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        String value = serial == null ? "" : serial;
        // Insert-or-update: the first call creates the row and later calls overwrite its value, so
        // repeated calls keep a single row for this key.
        final DbSetting setting = SettingDao.findSetting(context, "sim_serial");
        if (setting == null) {
            final SQLiteDatabase db = AppDatabaseHelper.getDatabase(context);
            SettingDao.insertSetting(db, new DbSetting("sim_serial", value));
        } else {
            setting.setValue(value);
            SettingDao.updateSetting(context, "sim_serial", setting);
        }
    }

    /**
     * The only button opens the Play-services store page through PlayStoreClickListener.
     */
    public static void showPlayUnavailableDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.google_play_not_install)
                .setPositiveButton(R.string.install_google_play, new PlayStoreClickListener(activity))
                .show();
    }

    /**
     * The remote lock is the dozdgir lock: this clears its flag, as its unlock does. No device
     * password is touched.
     */
    public static void clearRemoteLock(Context context) {
        AppPrefs.setCached("TURN_ON_DOZDGIR_SHARED_KEY", false);
    }
}
