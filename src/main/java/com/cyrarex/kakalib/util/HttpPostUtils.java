package com.cyrarex.kakalib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.client.HttpResponseException;

/**
 * Plain HTTP requests for the library's text files.
 */
public class HttpPostUtils {
    private static final int TIMEOUT = 10000;

    /**
     * The body of url as text. With params the request is a form POST of them, without it a GET.
     *
     * @param charset the body's charset; null for UTF-8
     * @throws HttpResponseException for an answer other than 2xx
     */
    public static String getUrlContent(String url, Map<String, String> params, String charset)
            throws HttpResponseException, IOException {
        String cs = charset == null ? "UTF-8" : charset;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try {
            if (params != null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(e.getKey(), cs)).append('=')
                            .append(URLEncoder.encode(e.getValue(), cs));
                }
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes(cs));
                out.close();
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new HttpResponseException(status, conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), cs);
        } finally {
            conn.disconnect();
        }
    }
}
