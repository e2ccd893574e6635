package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;

/**
 * TaskExecutor interface for decoding geographical locations.
 */
public interface LocationDecoderTask {

    /**
     * Results arrive through the listener's callbacks, not as a return value.
     */
    public void executeWithListener(Location location, LocationDecoder.OnLocationDecodeListener listener);

}
