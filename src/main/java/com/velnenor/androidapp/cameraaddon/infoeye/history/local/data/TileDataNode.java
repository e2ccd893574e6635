/*
 * Pairs one tile's data object with its runtime class name so both serialize together under Gson
 * names.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.local.data;

import com.google.gson.annotations.SerializedName;

/**
 * Structure for serializing data representing an individual tile.
 */
public class TileDataNode {
    @SerializedName("tile_data")
    private Object mTileData;

    @SerializedName("class")
    private String mClass;

    public TileDataNode(Object tileData) {
        mTileData = tileData;
        // A null tileData throws NullPointerException here.
        mClass = mTileData.getClass().getName();
    }

    public String getTileDataClass() { return mClass; }

    public Object getTileData() {
        return mTileData;
    }
}
