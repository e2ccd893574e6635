package com.velnenor.androidapp.cameraaddon.infoeye.gson;

/**
 * A {@code DataStore} is a data holder for type {@code T}.
 */
public interface DataStore<T> {

    /**
     * @return {@code Object T}
     */
    public T get();

    /**
     * @param value an {@code Object T}
     */
    public void put(T value);
}
