package com.cyrarex.kakalib.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The gateway's answer to one API call, e.g.
 * {"ret":["SUCCESS::ok"],"data":{"resultCode":0,...}}. The first "ret" entry is "CODE::message";
 * the call succeeded when CODE is "SUCCESS", otherwise the message says why. The API's own result
 * code is data.resultCode (0 when absent).
 */
public class CodeApiResponse {
    private static final String SUCCESS = "SUCCESS";

    public boolean success;
    public int resultCode;
    public String errInfo;
    public JSONObject data;
    /** The answer turned into the API's bean by the listener that received it. */
    public Object parseObj;
    /** The code the request was made for. */
    public String strCode;

    /**
     * Reads an answer body; null or a body that is not such JSON leaves success false.
     */
    public void parseResult(byte[] body) {
        success = false;
        if (body == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(new String(body, "UTF-8"));
            if (json == null) {
                return;
            }
            data = json.getJSONObject("data");
            JSONArray ret = json.getJSONArray("ret");
            String first = ret != null && ret.size() > 0 ? ret.getString(0) : null;
            if (first != null) {
                int sep = first.indexOf("::");
                String code = sep < 0 ? first : first.substring(0, sep);
                success = SUCCESS.equals(code);
                if (!success && sep >= 0) {
                    errInfo = first.substring(sep + 2);
                }
            }
            if (data != null && data.containsKey("resultCode")) {
                resultCode = data.getIntValue("resultCode");
            }
            if (TextUtils.isEmpty(errInfo)) {
                errInfo = null;
            }
        } catch (Exception e) {
            success = false;
        }
    }
}
