package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.SearchTileData;

/**
 * Value Object Class for holding Image Search Text.
 */
public class ImageSearch implements SearchTileData {

    @SerializedName("query")
    @Expose
    private String mQuery;

    /**
     * @param query the query
     */
    public ImageSearch(String query) {
        mQuery = query;
    }

    @Override
    public String getQuery() {
        return mQuery;
    }

}
