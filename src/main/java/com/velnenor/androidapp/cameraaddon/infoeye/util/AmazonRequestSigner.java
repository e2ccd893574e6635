package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs product advertising REST requests: an HMAC-SHA256 over the method, host, path and the
 * sorted, percent-encoded query, in Base64.
 */
public class AmazonRequestSigner {

    private static final String UTF8 = "UTF-8";
    private static final String HMAC_SHA256 = "HmacSHA256";

    /**
     * @param params the query parameters, sorted by name
     * @return the signature, or null when there is no secret key or signing fails
     */
    public String signRequest(String method, String host, String path, String secretKey,
            TreeMap<String, String> params) {
        if (secretKey == null) {
            return null;
        }
        try {
            String toSign = method + "\n" + host + "\n" + path + "\n" + canonicalize(params);
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(new SecretKeySpec(secretKey.getBytes(UTF8), HMAC_SHA256));
            byte[] rawHmac = mac.doFinal(toSign.getBytes(UTF8));
            return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            Logger.error("Could not sign request", e);
            return null;
        }
    }

    private String canonicalize(TreeMap<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(percentEncode(param.getKey())).append('=')
                    .append(percentEncode(param.getValue()));
        }
        return query.toString();
    }

    /**
     * RFC 3986 encoding: spaces as %20, '*' encoded, '~' left as it is.
     */
    private String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, UTF8)
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
