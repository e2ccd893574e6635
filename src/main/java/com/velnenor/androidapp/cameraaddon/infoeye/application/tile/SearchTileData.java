/*
 * Exposes the query text of a search through getQuery.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

public interface SearchTileData {

    String getQuery();
}
