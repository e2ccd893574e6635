/*
 * Common view of history events: an id, a time and an image hash.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import java.util.Date;

public interface HistoryEvent {
    String getEventId();

    Date getTimestamp();

    String getImageHash();
}
