/*
 * Turns a message into a hash string, which the id factories then encode.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

public interface Hasher {

    String hash(final String message);

}
