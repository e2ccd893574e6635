/*
 * Stand-in for the shop SDK's android.taobao.common.TaoSDK: its start-up call, which records the
 * application and the app key in SDKConfig (requests are sent to the URL each one is built for).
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
    }
}
