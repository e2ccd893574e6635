/*
 * Stand-in for the shop SDK's android.taobao.common.TaoSDK: its start-up call, which records the
 * application, gateway and app key in SDKConfig.
 */
package android.taobao.common;

import android.app.Application;

public class TaoSDK {

    /**
     * @param baseUrl  the gateway, e.g. "http://host/rest/api3.do?"
     * @param appKey   the app key sent with every request
     * @param appName  the client's name
     * @param protocol "http" or "https"
     */
    public static void init(Application application, String baseUrl, String appKey, String appName,
            String protocol) {
        SDKConfig.getInstance().setGlobalContext(application).setGlobalAppkey(appKey);
        SDKConfig.getInstance().globalBaseUrl = baseUrl;
    }
}
