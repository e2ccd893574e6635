package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;
import android.os.AsyncTask;

/**
 * Common functionality for tasks trying to decode a location.
 */
abstract class AbstractLocationDecoderTask extends AsyncTask<Location, Void, LocationDecoderResult>
        implements LocationDecoderTask {
    protected LocationDecoder.OnLocationDecodeListener mListener;


    @Override
    public void executeWithListener(Location location, LocationDecoder.OnLocationDecodeListener listener) {
        // Stored before starting, so onPostExecute can report to it on the main thread.
        mListener = listener;
        // The thread pool lets several decodes run in parallel instead of queuing on the serial
        // executor.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
    }
}
