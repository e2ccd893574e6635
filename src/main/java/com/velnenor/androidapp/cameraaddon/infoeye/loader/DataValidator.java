package com.velnenor.androidapp.cameraaddon.infoeye.loader;

/**
 * Decides whether loaded data is good enough to be shown.
 *
 * @param <T> the type of the data
 */
public interface DataValidator<T> {

    /**
     * @return true if the data can be shown
     */
    boolean isValid(T data);
}
