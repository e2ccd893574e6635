/*
 * Builds signed API request URLs. Callers gather URL parameters through the inherited addParams
 * and data parameters through addDataParam. generalRequestUrl then adds the channel id and the
 * stored device id, and folds the data parameters into one JSON "data" parameter. When asked, it
 * also adds a timestamp, the app key and a signature before the base class assembles the URL. A
 * static ISign, shared by every instance, is checked against the base class signature, and missing
 * or mismatched signatures are sent as statistics events. Parameters stay in both maps between
 * calls until resetParams clears them.
 */
package android.taobao.apirequest;

import android.content.Context;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.common.i.ISign;
import android.taobao.deviceid.DeviceIDManager;
import android.taobao.util.PhoneInfo;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.statistic.TBS;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaoApiRequest extends ApiRequest {

    /**
     * Pairs kept apart from the inherited params map; they reach the URL only as one JSON object
     * under "data".
     */
    protected HashMap<String, String> dataParams = new HashMap<String, String>();
    /**
     * Shared by every request; while null, only the base class getSign produces the signature.
     */
    private static ISign mSign;
    private static String imei;
    private static String imsi;

    /**
     * Caches the phone's IMEI and IMSI in static fields shared by all instances.
     */
    public static void init(Context context) {
        //获取手机IMEI号
        imei = PhoneInfo.getImei(context);
        //获取手机IMSI号
        imsi = PhoneInfo.getImsi(context);
    }

    /**
     * Each element must be a Map.Entry<String,String>, as produced by entrySet().toArray(); any
     * other element type fails the cast with ClassCastException.
     */
    public void addParams(Object[] urlParams) {
        if (urlParams == null) return;
        for (int i = 0; i < urlParams.length; i++) {
            addParams(((Map.Entry<String, String>) urlParams[i])
                    .getKey(), ((Map.Entry<String, String>) urlParams[i])
                    .getValue());
        }
    }

    public void addDataParam(Object[] dataParams) {
        if (dataParams == null)
            return;
        for (int i = 0; i < dataParams.length; i++) {
            addDataParam(((Map.Entry<String, String>) dataParams[i]).getKey(),
                    ((Map.Entry<String, String>) dataParams[i]).getValue());
        }
    }

    /**
     * A null map is ignored, and entries go through the array overload, so any entry with a null
     * key or value is dropped.
     */
    public void addDataParam(Map<String, String> p) {
        if (p != null) {
            addDataParam(p.entrySet().toArray());
        }
    }

    /**
     * A null key or value is skipped silently, and a repeated key overwrites the earlier value.
     */
    public void addDataParam(String key, String value) {
        if (key != null && value != null) {
            dataParams.put(key, value);
        }
    }

    /**
     * Needed before reusing an instance, since generalRequestUrl leaves ttid, deviceId, t, appKey
     * and sign in params, and an old t survives because t is only added when absent.
     */
    public void resetParams() {
        params.clear();
        dataParams.clear();
    }

    @Override
    public String generalRequestUrl(String baseUrl) {
        return generalRequestUrl(baseUrl, true);
    }

    public String generalRequestUrl(String baseUrl, boolean needAutoAddAppkey) {
        // Added before signing, so the channel id is covered by the signature.
        addParams("ttid", SDKConfig.getInstance().getGlobalTTID());
        //获取保存在本地的deviceID
        String deviceID = DeviceIDManager.getInstance().getLocalDeviceID(SDKConfig.getInstance().getGlobalContext(), SDKConfig.getInstance().
                getGlobalAppkey());

        // A null or empty device id leaves the parameter out instead of sending an empty value.
        if(!TextUtils.isEmpty(deviceID)){
        	addParams("deviceId", deviceID);
        }
        // The data JSON is built before signing, so it is part of the signed parameters.
        if (dataParams.size() > 0) {
            processDataParam();
        }
        if (needAutoAddAppkey) {
            Date d = new Date();
            long sec = d.getTime() / 1000;
            // A t supplied by the caller is kept; otherwise it is milliseconds since the epoch.
            if (!params.containsKey("t"))
                addParams("t", String.valueOf(d.getTime()));
            addParams("appKey", SDKConfig.getInstance().getGlobalAppkey());
            String sign = null;
            String api = params.get("api");
            if (mSign != null) {
                // Computed over params before appSecret is put in, so the ISign map does not yet
                // hold the secret.
                String securitySign = mSign.getSign(params);
                addParams("appSecret", SDKConfig.getInstance().getGlobalAppSecret());
                String oldSign = getSign(baseUrl);
                // Both empty leaves sign null; if only one is present, that one is used; if both
                // are present, the old sign wins and a mismatch is only logged. For example, an
                // empty security sign and an old sign of "abc" give "abc".
                if (TextUtils.isEmpty(securitySign) && TextUtils.isEmpty(oldSign)) {
                    TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT,
                            "api="+api+"  two signs value are null ");
                } else if (TextUtils.isEmpty(securitySign)) {
                    sign = oldSign;
                    TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT,
                            "api="+api+" security sign is null ");
                } else if (TextUtils.isEmpty(oldSign)) {
                    sign = securitySign;
                    TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT,
                            "api="+api+"  old sign is null ");
                } else {
                    //两者都有值加日志获取
                    if (!oldSign.equals(securitySign)) {
                        TaoLog.Loge("tag_sign", "sign failed!!   security sign != old sign  api=" + api);
                        TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT,
                                "sign failed!!   security sign != old sign  api=" + api);
                    }
                    sign = oldSign;
                }
            } else {
                TaoLog.Logd("tag_sign", "old sign method with appsecret ");
                addParams("appSecret", SDKConfig.getInstance().getGlobalAppSecret());
                sign = getSign(baseUrl);
            }


            // Called even when sign is null; the base class decides how a null value is handled.
            super.addParams("sign", sign);
        }
        // The secret is stripped so it never appears in the built URL; without auto signing it was
        // never added.
        if (params.containsKey("appSecret"))
            params.remove("appSecret");
        // Version defaults to "*" when the caller set none.
        if (!params.containsKey("v"))
            params.put("v", "*");
        if (params.containsKey("ecode"))
            params.remove("ecode");
        return super.generalRequestUrl(baseUrl);
    }

    /**
     * Protected hook so subclasses can change how the data map is encoded; key order follows
     * HashMap iteration.
     */
    protected void processDataParam() {
        super.addParams("data", new JSONObject(dataParams).toString());
    }

    /**
     * Static setter, so every instance, including ones built earlier, signs with the new ISign
     * from its next call on.
     */
    public static void setISign(ISign iSign) {
        mSign = iSign;
    }
}
