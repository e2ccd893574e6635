package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;

/**
 * TaskExecutor for LocationDecoderTasks with an OnLocationDecodeListener
 */
public class LocationDecoder {
    /**
     * The one task used for every decodeLocation call.
     */
    private final LocationDecoderTask mLocationDecoderTask;

    public LocationDecoder(LocationDecoderTask locationDecoderTask) {
        this.mLocationDecoderTask = locationDecoderTask;
    }

    /**
     * Each call starts a decode of its own, so the one task serves every call.
     */
    public void decodeLocation(Location location, OnLocationDecodeListener listener) {
        mLocationDecoderTask.executeWithListener(location, listener);
    }

    /**
     * Listener interface for the location decode process.
     */
    public interface OnLocationDecodeListener {

        /**
         * Called when a location has been decoded.
         *
         * @param locationDecoderResult The decoded address and location.
         */
        void onLocationDecoded(LocationDecoderResult locationDecoderResult);

        /**
         * Called when a location could not be decoded.
         *
         * @param location The location that could not be decoded.
         */
        void onDecodeFailed(Location location);
    }
}
