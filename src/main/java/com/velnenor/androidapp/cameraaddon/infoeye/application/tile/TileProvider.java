package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import android.content.Context;
import android.view.View;

/**
 * Creates Tiles based on the provided data.
 *
 * Environment data from the context can also be used.
 */
public interface TileProvider<T> {


    /**
     * @param data Typically contains data about a result. Could be a url, text, id etc as needed.
     */
    View get(Context context, T data);
}
