/*
 * Stand-in for the shop SDK's android.taobao.deviceid.DeviceIDManager: a device id made once per
 * app key and kept in the app's preferences.
 */
package android.taobao.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIDManager {
    private static final String PREFS = "android_taobao_deviceid";
    private static final DeviceIDManager sInstance = new DeviceIDManager();

    public static DeviceIDManager getInstance() {
        return sInstance;
    }

    /**
     * The id kept for this app key, made on first use; null without a context.
     */
    public synchronized String getLocalDeviceID(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "deviceId_" + appKey;
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).commit();
        }
        return id;
    }
}
