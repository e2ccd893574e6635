package com.velnenor.androidapp.cameraaddon.infoeye.loader;

import android.view.View;

/**
 * Notified when a tile has been built and can be shown.
 */
public interface OnTileLoadedListener {

    /**
     * @param tile      the loaded tile
     * @param tileIndex the slot position of the tile
     */
    void onTileLoaded(View tile, int tileIndex);
}
