package com.cyrarex.kakalib.api;

import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.AsyncDataListener;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives a library API answer and keeps it, read, as getApiResponse(). A product search answer
 * becomes a ProductInfo in parseObj. Subclasses call super.onDataArrive first.
 */
public class KaKaLibAsyncDataListener implements AsyncDataListener {
    private volatile CodeApiResponse apiResponse;
    private volatile String strCode;

    /** The code the next answer belongs to; it is copied into the answer's strCode. */
    public void setStrCode(String strCode) {
        this.strCode = strCode;
    }

    /** The last answer; null before the first one. */
    public CodeApiResponse getApiResponse() {
        return apiResponse;
    }

    public void onDataArrive(ApiResult apiResult) {
        CodeApiResponse response = new CodeApiResponse();
        response.strCode = strCode;
        if (apiResult != null) {
            response.parseResult(apiResult.bytedata);
            if (response.success && response.data != null) {
                response.parseObj = parse(response.data);
            }
        }
        apiResponse = response;
    }

    /** Turns the answer's data into the API's bean. */
    protected Object parse(JSONObject data) {
        return KaKaLibJSONResultParser.parseBarSearch(data);
    }
}
