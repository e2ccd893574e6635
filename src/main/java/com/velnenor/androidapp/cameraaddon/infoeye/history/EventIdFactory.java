/*
 * Builds an event id as the formatted current time, an underscore, then the encoded hash of the
 * given id. Two calls for the same id within one second therefore return the same string.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;

import java.util.Date;

public class EventIdFactory {
    private final DateFactory dateFactory;
    private final DateFormatter dateFormatter;
    private final Hasher hasher;
    private final Encoder encoder;

    public EventIdFactory(DateFactory dateFactory, DateFormatter dateFormatter, Hasher hasher, Encoder encoder) {
        this.dateFactory = dateFactory;
        this.dateFormatter = dateFormatter;
        this.hasher = hasher;
        this.encoder = encoder;
    }

    public String create(final String androidId) {
        final Date gmtDate = dateFactory.now();
        final String hashedAndroidId = hasher.hash(androidId);

        return dateFormatter.format(gmtDate) + "_" + encoder.encode(hashedAndroidId);
    }
}
