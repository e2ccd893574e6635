/*
 * Builds a device id by hashing the given id with the Hasher, then encoding that hash with the
 * Encoder, so only the hash is ever encoded.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

public class DeviceIdFactory {
    private final Hasher hasher;
    private final Encoder encoder;

    public DeviceIdFactory(Hasher hasher, Encoder encoder) {
        this.hasher = hasher;
        this.encoder = encoder;
    }

    public String create(final String androidId) {
        final String hashedAndroidId = hasher.hash(androidId);
        return encoder.encode(hashedAndroidId);
    }
}
