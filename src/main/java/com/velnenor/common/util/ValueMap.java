package com.velnenor.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps keys to values; one value can be stored under several keys.
 */
public class ValueMap<V, K> implements IValueMap<V, K> {

    private final Map<K, V> mMap = new HashMap<K, V>();

    @Override
    @SafeVarargs
    public final void put(V object, K... keys) {
        for (K key : keys) {
            mMap.put(key, object);
        }
    }

    /**
     * @return the value stored under the key, or null if there is none
     */
    @Override
    public V get(K key) {
        return mMap.get(key);
    }
}
