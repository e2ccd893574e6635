package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.util.HashMap;

public class IDMap<V> extends HashMap<Integer, V> {

    private int id;

    /**
     * Add element to the map, automatically generating it's id.
     * 
     * @param value the element to add
     * @return the id the element was assigned.
     */
    public int put(V value) {
        // Ids start at 1 per instance. Keys added through put(Integer, V) do not advance the
        // counter.
        id++;
        put(id, value);

        return id;
    }

}
