// Stand-in for Google Play services maps (not served): the options a map view is created with.
package com.google.android.gms.maps;

/**
 * Each setter stores its value and returns this for chaining, but this stub has no getters, unlike
 * the Google Maps class, which offers getMapType and the like.
 */
public final class GoogleMapOptions {

    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean zOrderOnTop;

    public GoogleMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zOrderOnTop(boolean onTop) {
        this.zOrderOnTop = onTop;
        return this;
    }
}
