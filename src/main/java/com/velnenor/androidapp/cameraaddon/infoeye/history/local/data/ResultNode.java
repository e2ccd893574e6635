/*
 * Wraps one detection result for Gson, storing its runtime class name under class beside the
 * result so the concrete type is recorded. It also carries optional hero data and a growing list
 * of tile nodes.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.local.data;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

/**
 * Structure for serializing data associated with each detection result, including
 * hero data and tile data.
 */
public class ResultNode {
    @SerializedName("result")
    private final DetectionResult mResult;

    @SerializedName("class")
    private final String mClass;

    @SerializedName("hero_data")
    private HeroData mHeroData;

    @SerializedName("tile_data")
    private List<TileDataNode> mTileData = CollectionUtil.newList();

    public ResultNode(DetectionResult result) {
        mResult = result;
        // A null result throws NullPointerException here; the stored name is the runtime subclass,
        // not DetectionResult.
        mClass = mResult.getClass().getName();
    }

    public DetectionResult getResult() { return mResult; }

    public void setHeroData(HeroData heroData) {
        mHeroData = heroData;
    }

    public HeroData getHeroData() { return mHeroData; }

    public void addTileData(Object tileData) {
        mTileData.add(new TileDataNode(tileData));
    }

    /**
     * Returns the live list, so caller changes show up when the node is serialized.
     */
    public List<TileDataNode> getTileData() {
        return mTileData;
    }
}
