package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;
import android.os.AsyncTask;

/**
 * Common functionality for tasks trying to decode a location. An AsyncTask runs only once, so
 * each decode runs this task's two steps on an AsyncTask of its own.
 */
abstract class AbstractLocationDecoderTask implements LocationDecoderTask {
    protected LocationDecoder.OnLocationDecodeListener mListener;

    protected abstract LocationDecoderResult doInBackground(Location... params);

    protected abstract void onPostExecute(LocationDecoderResult locationDecoderResult);

    @Override
    public void executeWithListener(Location location, final LocationDecoder.OnLocationDecodeListener listener) {
        // The thread pool lets several decodes run in parallel instead of queuing on the serial
        // executor.
        new AsyncTask<Location, Void, LocationDecoderResult>() {
            @Override
            protected LocationDecoderResult doInBackground(Location... params) {
                return AbstractLocationDecoderTask.this.doInBackground(params);
            }

            @Override
            protected void onPostExecute(LocationDecoderResult locationDecoderResult) {
                // Set on the main thread just before reporting, so each decode reports to its own
                // listener.
                mListener = listener;
                AbstractLocationDecoderTask.this.onPostExecute(locationDecoderResult);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
    }
}
