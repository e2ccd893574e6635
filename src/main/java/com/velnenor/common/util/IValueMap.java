package com.velnenor.common.util;

/**
 * Interface for a mapping system for key and value.
 */
public interface IValueMap<V, K> {

    /**
     * One value can be stored under several keys in a single call.
     */
    public void put(V object, K... key);

    public V get(K key);

}
