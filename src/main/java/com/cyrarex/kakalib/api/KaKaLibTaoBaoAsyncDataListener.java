package com.cyrarex.kakalib.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;

/**
 * Receives the shop API's barcode answer; parseObj is a TBBarcodeResult.
 */
public class KaKaLibTaoBaoAsyncDataListener extends KaKaLibAsyncDataListener {

    @Override
    protected Object parse(JSONObject data) {
        return JSON.toJavaObject(data, TBBarcodeResult.class);
    }
}
