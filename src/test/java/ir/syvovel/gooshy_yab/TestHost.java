/*
 * Static helpers the Robolectric tests call to set up the host and to clean up after one another.
 * AppDatabaseHelper, AppPrefs, FontSettings, RingerModeChangeReciver, SirenAction and
 * FlasherAction keep state in static fields that survive from one test to the next, and reset
 * clears them. Each other helper stubs one host feature through a Robolectric shadow or writes
 * settings through SettingDao. That lets tests reach the paths of DeviceUtils, PolicyHelper and
 * the actions.
 */
package ir.syvovel.gooshy_yab;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ir.syvovel.gooshy_yab.action.FlasherAction;
import ir.syvovel.gooshy_yab.action.SirenAction;
import ir.syvovel.gooshy_yab.receiver.RingerModeChangeReciver;

import unnamed.AppDatabaseHelper;
import unnamed.AppPrefs;
import unnamed.DbSetting;
import unnamed.FontSettings;
import unnamed.SettingDao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: network state, an SMS service, an installed Play-services package,
 * media info for the alarm sound, stored settings, and the reset of the app's static state, which outlives one
 * Robolectric test.
 */
public final class TestHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Forgets the database, AppPrefs' cache, the font, the ringer guard and the alarm of the last
     * test; the phone starts online.
     */
    public static void reset() throws Exception {
        // The open database is closed before its field is cleared, so no handle is left open once
        // the reference is gone.
        SQLiteDatabase database = (SQLiteDatabase) getStatic(AppDatabaseHelper.class, "database");
        if (database != null)
            database.close();
        setStatic(AppDatabaseHelper.class, "instance", null);
        setStatic(AppDatabaseHelper.class, "database", null);
        ((Map) getStatic(AppPrefs.class, "cache")).clear();
        setStatic(FontSettings.class, "instance", null);
        // Only the field is cleared; a receiver registered in the last test is not unregistered
        // from the application.
        setStatic(RingerModeChangeReciver.class, "registered", null);
        SirenAction.player = null;
        FlasherAction.resetFlashing();
        setOnline(true);
        // SmsManager asks the SMS service, which Robolectric lacks; its shadow outlives a test
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
        // Clears the SMS the shadow recorded, so a test sees only the messages it sent itself.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is a connected Wi-Fi network, which DeviceUtils.isNetworkConnected reports as
        // true; offline leaves no active network, which it reports as false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // A package named com.google.android.gms is all that
        // DeviceUtils.isGooglePlayServicesAvailable looks for.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * Lets the default alarm sound be played.
     */
    public static void alarmSoundAvailable() {
        // Robolectric's MediaPlayer needs media info registered for a data source before prepare
        // succeeds. Here the default alarm URI gets a 60000 ms duration and a 0 ms preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Stores a password and an activated support phone, as the settings dialogs do.
     */
    public static void protect(String password, String supportPhone) {
        SettingDao.insertSetting(AppDatabaseHelper.getDatabase(app()), new DbSetting("password", password));
        SettingDao.insertSetting(AppDatabaseHelper.getDatabase(app()), new DbSetting("support_phone_num", supportPhone));
        // These are plain inserts, so call this on an empty table, as after reset; otherwise
        // earlier rows stay first for findSetting.
        DbSetting.setSupportPhoneActivated(app(), true);
    }

    /**
     * Runs the main looper until condition holds, for work that ends on another thread.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds,
        // before the final assert fails the test.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible lets tests write private static fields, and the null target selects the
        // static field.
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
