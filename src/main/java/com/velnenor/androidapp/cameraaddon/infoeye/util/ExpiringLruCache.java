package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.util.LruCache;

/**
 * A least-recently-used cache whose entries also expire a fixed time after they were put.
 * Time is read from a {@link Clock}.
 */
public class ExpiringLruCache<K, V> {

    private final Clock clock;

    private final long expiryMillis;

    private final LruCache<K, Entry<V>> cache;

    public ExpiringLruCache(Clock clock, int maxSize, long expiryMillis) {
        this.clock = clock;
        this.expiryMillis = expiryMillis;
        this.cache = new LruCache<K, Entry<V>>(maxSize);
    }

    public void put(K key, V value) {
        cache.put(key, new Entry<V>(value, clock.elapsedRealtime() + expiryMillis));
    }

    /**
     * @return the value, or null when there is none or it has expired (it is then removed)
     */
    public V get(K key) {
        Entry<V> entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (clock.elapsedRealtime() >= entry.expiresAt) {
            cache.remove(key);
            return null;
        }
        return entry.value;
    }

    private static final class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
