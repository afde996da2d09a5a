package ir.syvovel.gooshy_yab;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device-admin receiver; the system calls it when the admin is added or removed.
 */
public final class DeviceAdmin extends DeviceAdminReceiver {
}
