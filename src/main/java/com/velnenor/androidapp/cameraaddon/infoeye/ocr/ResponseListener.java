package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

/**
 * Listener callbacks for reporting the result of requests.
 */
public interface ResponseListener<T> {

    /**
     * Call when there is a response from the request.
     * @param response the response from the request:ed operation.
     */
    void onResponse(T response);

    /**
     * Call in case of error:ed operation.
     * @param exception The exception thrown from the failed operation.
     * @param id The identity for the error that occurred.
     */
    void onError(Exception exception, int id);

}
