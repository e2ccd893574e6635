/*
 * Stand-in for the shop SDK's android.taobao.common.SDKConfig: the process-wide settings that
 * TaoSDK.init and the library set and that every gateway request reads.
 */
package android.taobao.common;

import android.content.Context;

public class SDKConfig {
    private static final SDKConfig sInstance = new SDKConfig();

    private volatile String globalTTID;
    private volatile String globalAppkey;
    private volatile String globalAppSecret;
    private volatile String globalSaveFileRootDir;
    private volatile Context globalContext;

    public static SDKConfig getInstance() {
        return sInstance;
    }

    public SDKConfig setGlobalTTID(String ttid) {
        globalTTID = ttid;
        return this;
    }

    public SDKConfig setGlobalAppSecret(String appSecret) {
        globalAppSecret = appSecret;
        return this;
    }

    /** The folder where the SDK keeps its files. */
    public SDKConfig setGlobalSaveFileRootDir(String dir) {
        globalSaveFileRootDir = dir;
        return this;
    }

    SDKConfig setGlobalAppkey(String appKey) {
        globalAppkey = appKey;
        return this;
    }

    SDKConfig setGlobalContext(Context context) {
        globalContext = context;
        return this;
    }

    public String getGlobalTTID() {
        return globalTTID;
    }

    public String getGlobalAppkey() {
        return globalAppkey;
    }

    public String getGlobalAppSecret() {
        return globalAppSecret;
    }

    public Context getGlobalContext() {
        return globalContext;
    }
}
