/*
 * Builds and sends requests to one API endpoint for barcode and QR lookups and URL safety checks,
 * and fetches two plain-text resources from fixed web addresses. Every lookup starts in
 * getCommonApiRequest, which adds the API name, version, device fields and a gps data parameter.
 * generalRequestUrl then turns the request into a URL under MTOP_API3BASE for ApiRequestMgr.
 * Asynchronous calls return the request's ApiID and deliver data to the given listener, while
 * syncSearchBarCode parses the reply itself. initHttpConfig configures the global SDK with the
 * same base URL.
 */
package com.cyrarex.kakalib.api;

import android.app.Application;
import android.content.Context;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.AsyncDataListener;
import android.taobao.apirequest.TaoApiRequest;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.text.TextUtils;

import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.decode.util.CodeType;
import com.cyrarex.kakalib.util.HttpPostUtils;
import com.cyrarex.kakalib.util.KaKaLibUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;

public class KaKaLibApiProcesser {

    private static final String MTOP_APPKEY = "YOUR_MTOP_APPKEY";
    private static final String MTOP_APPSECRET = "YOUR_MTOP_APPSECRET";

    private static final String MTOP_TTID_KEY = "YOUR_MTOP_TTID";

    public static final String MTOP_API3BASE = "http://api.m.taobao.com/rest/api3.do?";

    public static final String CHECK_URL_SAFE_API = "mtop.etao.dbarcode.search";

    public static final String BAR_API = "mtop.etao.kaka.barcode.search";

    public static final String PRODUCT_INFO_TAOBAO_API = "mtop.etao.kaka.barcode4tb.search";
    public static final String QR_API = "mtop.etao.kaka.dbarcode.search";

    public static final String READ_HUOYAN_PR_MSG_API = "http://www.cyrarex.com/go/rgn/iphone/taobao_huoyan_msg.php";
    public static final String READ_WHITE_LIST_API = "http://www.cyrarex.com/go/rgn/kaka/whitelist.php";


    public static String getTTID() {
        return MTOP_TTID_KEY;
    }

    public static String getMTopTTID(Context context) {
        // Joins the TTID with a fixed tag and the app version name; with version name 2.1 the
        // result is the TTID followed by @taobaohuoyan_android_2.1.
        return MTOP_TTID_KEY + "@taobaohuoyan_android_" + KaKaLibUtils.getAppVersionName(context);
    }

    /**
     * 获取AppKey
     *
     * @return
     */
    public static String getAPPKey() {
        return MTOP_APPKEY;
    }

    public static String getAppsecret() {
        return MTOP_APPSECRET;
    }




    /**
     * 异步请求条形码数据，type含义参见 CodeType, 回调为AsyncDataListener
     */
    public static ApiID asyncSearchBarCode4Taobao(Context context, int type, String barcode, AsyncDataListener asyncDataListener) {
        TaoApiRequest taoApiRequest =
                getCommonApiRequest(context, PRODUCT_INFO_TAOBAO_API, "1.0");
        taoApiRequest.addDataParam("content", barcode);
        // type is an index into CodeType.strTypes, so a value outside that array's bounds throws
        // before any request is sent.
        taoApiRequest.addDataParam("type", CodeType.strTypes[type]);

        String url = generalRequestUrl(taoApiRequest);
        return ApiRequestMgr.getInstance().asyncConnect(url,
                asyncDataListener);
    }

    /**
     * 同步请求条形码数据（使用CodeType.strTypes[0]的类型查询），返回ProductInfo
     * <p/>
     *
     * @param barcode 条形码的值
     */
    public static ProductInfo syncSearchBarCode(Context context, String barcode) {
        TaoApiRequest taoApiRequest =
                getCommonApiRequest(context, BAR_API, "2.0");
        taoApiRequest.addDataParam("content", barcode);
        // Always queries with the first entry of CodeType.strTypes, unlike asyncSearchBarCode,
        // which takes the type from its caller.
        taoApiRequest.addDataParam("type", CodeType.strTypes[0]);

        String url = generalRequestUrl(taoApiRequest);
        // The call waits for the reply on the calling thread. The body is then parsed into a
        // CodeApiResponse, and only a successful response becomes a ProductInfo; otherwise the
        // method returns null.
        ApiResult result = ApiRequestMgr.getInstance().syncConnect(url);
        CodeApiResponse res = new CodeApiResponse();
        res.parseResult(result.bytedata);
        if (res.success) {
            return KaKaLibJSONResultParser.parseBarSearch(res.data);
        } else {
            return null;
        }
    }

    /**
     * 异步请求条形码数据，type含义参见 CodeType, 回调为AsyncDataListener
     */
    public static ApiID asyncSearchBarCode(Context context, int type, String barcode, AsyncDataListener asyncDataListener) {
        // Same API name and version as syncSearchBarCode, but the reply goes to the listener and
        // is not parsed here.
        TaoApiRequest taoApiRequest =
                getCommonApiRequest(context, BAR_API, "2.0");
        taoApiRequest.addDataParam("content", barcode);
        taoApiRequest.addDataParam("type", CodeType.strTypes[type]);

        String url = generalRequestUrl(taoApiRequest);
        return ApiRequestMgr.getInstance().asyncConnect(url,
                asyncDataListener);
    }

    /**
     * 异步请求二维码数据，回调为AsyncDataListener
     */
    public static ApiID asyncSearchQRCode(Context context, String barcode, AsyncDataListener asyncDataListener) {
        TaoApiRequest taoApiRequest =
                getCommonApiRequest(context, QR_API, "1.0");
        // Unlike the barcode calls, no type parameter is added; only the scanned content and gps
        // are sent.
        taoApiRequest.addDataParam("content", barcode);
        String url = generalRequestUrl(taoApiRequest);
        return ApiRequestMgr.getInstance().asyncConnect(url,
                asyncDataListener);
    }

    /**
     * 校验Url地址安全
     *
     * @param context
     * @param barcode
     * @param asyncDataListener
     * @return
     */
    public static ApiID asyncCheckUrlIsSafe(Context context, String barcode, AsyncDataListener asyncDataListener) {
        TaoApiRequest taoApiRequest =
                getCommonApiRequest(context, CHECK_URL_SAFE_API, "1.0");
        taoApiRequest.addDataParam("content", barcode);

        String url = generalRequestUrl(taoApiRequest);
        return ApiRequestMgr.getInstance().asyncConnect(url, asyncDataListener);
    }


    public static String readHuoyanPrMsg() throws HttpResponseException, ClientProtocolException, IOException {
        // Returns the body of a fixed address as a string; network and HTTP errors pass to the
        // caller rather than being handled here.
        return HttpPostUtils.getUrlContent(READ_HUOYAN_PR_MSG_API, null, null);
    }

    /**
     * 读取白名单列表
     *
     * @return
     * @throws HttpResponseException
     * @throws ClientProtocolException
     * @throws IOException
     */
    public static String readWhiteHosts() throws HttpResponseException, ClientProtocolException, IOException {
        return HttpPostUtils.getUrlContent(READ_WHITE_LIST_API, null, null);
    }

    public static TaoApiRequest getCommonApiRequest(Context context, String apiName, String versionName) {
        // Timeouts are set on the shared ApiRequestMgr instance, so every request built here
        // resets them for all later requests too.
        ApiRequestMgr.getInstance().setTimeout(5000, 1000, 10000);
        TaoApiRequest taoApiRequest = new TaoApiRequest();
        // api, v, imei and imsi are added as request parameters, while content, type and gps are
        // added as data parameters.
        taoApiRequest.addParams("api", apiName);
        taoApiRequest.addParams("v", versionName);
        String imei = "012345678912345";
        taoApiRequest.addParams("imei", imei);
        taoApiRequest.addParams("imsi", "sonyScan");
        String gpsString = KaKaLibUtils.getLoactionGpsString();// 加上GPS的信息
        // An empty or missing location is sent as 0,0, so the gps data parameter is present on
        // every request built here.
        if (!TextUtils.isEmpty(gpsString)) {
            taoApiRequest.addDataParam("gps", gpsString);
        } else {
            taoApiRequest.addDataParam("gps", "0,0");
        }
        return taoApiRequest;
    }

    private static String generalRequestUrl(TaoApiRequest taoApiRequest) {
        return taoApiRequest.generalRequestUrl(KaKaLibApiProcesser.MTOP_API3BASE);
    }

    /**
     * 初始化淘宝API空间
     */
    public static void initHttpConfig(Context context, String apiKey, String appSecret) {
        // The global TTID comes from getTTID, the bare key, not the versioned string from
        // getMTopTTID.
        SDKConfig.getInstance() // 配置全局的ttid和appSecret
                .setGlobalTTID(getTTID()).setGlobalAppSecret(appSecret);
        // The SDK gets the same MTOP_API3BASE that generalRequestUrl uses to build request URLs;
        // the context is cast to Application after getApplicationContext.
        TaoSDK.init((Application) context.getApplicationContext(), MTOP_API3BASE, apiKey,
                "HuoYanAndroid", "http");
    }


}
