/*
 * Stand-in for the shop SDK's android.taobao.util.PhoneInfo: the phone's IMEI and IMSI, or ""
 * when the app may not read them.
 */
package android.taobao.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {

    public static String getImei(Context context) {
        try {
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String id = telephony(context).getSubscriberId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
