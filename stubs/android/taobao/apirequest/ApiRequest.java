/*
 * Stand-in for the shop SDK's android.taobao.apirequest.ApiRequest (not served anywhere): the
 * parameter map of one gateway request, its signature and its URL. Only what TaoApiRequest and
 * KaKaLibApiProcesser call is here.
 */
package android.taobao.apirequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class ApiRequest {

    /** URL parameters, kept sorted by name so that the URL and the signature are stable. */
    protected Map<String, String> params = new TreeMap<String, String>();

    /**
     * A null name or value is dropped; a repeated name replaces the earlier value.
     */
    public void addParams(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Signs the current parameters: the upper-case hex MD5 of every "name" + "value" in name
     * order, "sign" itself left out. The caller puts "appSecret" into the parameters first, so
     * only a holder of the secret can make the same signature. Without an "appSecret" there is
     * nothing to sign with and the answer is null.
     */
    public String getSign(String baseUrl) {
        if (!params.containsKey("appSecret")) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The base URL followed by the URL-encoded parameters, for example
     * "http://host/rest/api3.do?" + "api=a&v=1.0".
     */
    public String generalRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder(baseUrl);
        if (baseUrl.indexOf('?') < 0) {
            sb.append('?');
        } else if (!baseUrl.endsWith("?") && !baseUrl.endsWith("&")) {
            sb.append('&');
        }
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            try {
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
