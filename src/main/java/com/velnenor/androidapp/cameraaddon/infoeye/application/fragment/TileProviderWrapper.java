/*
 * Adapts a TileProvider to a javax.inject Provider of View by fixing a context and tile data at
 * construction. Each get call passes both to TileProvider.get and returns its view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;

import javax.inject.Provider;

class TileProviderWrapper<T> implements Provider<View> {

    private final TileProvider<T> mTileProvider;
    private final T mTileData;
    private Context mContext;

    TileProviderWrapper(Context context, TileProvider<T> tileProvider, T tileData) {
        mContext = context;
        mTileProvider = tileProvider;
        mTileData = tileData;
    }

    @Override
    public View get() {
        return mTileProvider.get(mContext, mTileData);
    }
}
