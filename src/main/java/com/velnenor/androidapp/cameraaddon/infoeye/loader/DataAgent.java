package com.velnenor.androidapp.cameraaddon.infoeye.loader;

/**
 * Loads the data of a tile. Called off the main thread, so it may block on network or disk.
 *
 * @param <T> the type of the data
 */
public interface DataAgent<T> {

    /**
     * @return the loaded data
     */
    T getData();
}
