/*
 * Turns one string into another encoded string; Base64Encoder implements it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

public interface Encoder {

    String encode(final String target);

}
