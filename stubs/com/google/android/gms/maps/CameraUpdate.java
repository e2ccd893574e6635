// Stand-in for Google Play services maps (not served): a change of the camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /**
     * @return the position after this update, for a map of the given size in pixels
     */
    abstract CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
}
