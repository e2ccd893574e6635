/*
 * Encodes a string's UTF-8 bytes as URL-safe Base64 on a single line, without trailing padding
 * characters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Encoder implements Encoder {

    @Override
    public String encode(final String target) {
        return Base64.encodeToString(target.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

}
