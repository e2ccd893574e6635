package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map;

import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.common.util.CollectionUtil;

import java.util.Collection;
import java.util.List;

/**
 * A utility class to encapsulate the logic for converting place data into map marker instances.
 */
public class MapMarkerFactory {

    /**
     * A BitmapDescriptorAdapter provides a place to encapsulate the creation of BitmapDescriptor
     * instances by index.
     */
    public interface BitmapDescriptorAdapter {

        /**
         * The index is the zero-based position of the place in the order the collection is
         * iterated, so an adapter can give each marker its own icon.
         */
        BitmapDescriptor getBitmapDescriptor(int index);
    }

    /**
     * Empty constructor since the class only provides static utility methods.
     */
    private MapMarkerFactory() {
    }

    /**
     * Converts a collection of Place objects into a list of MarkerOptions.
     *
     * @param places The Place objects for which to create MarkerOptions.
     * @param bitmapDescriptorAdapter A BitmapDescriptorAdapter which will be used to customize marker icons for each marker.
     * @return A list of map MarkerOptions instances that correspond 1-to-1 with each of the Place instances.
     */
    public static List<MarkerOptions> getMarkers(Collection<Place> places, BitmapDescriptorAdapter bitmapDescriptorAdapter) {

        // The result follows the iteration order of places. An empty collection gives an empty
        // list. Every place must have a location, or reading its coordinates throws.
        List<MarkerOptions> markers = CollectionUtil.newList();
        int index = 0;
        for (Place item : places) {
            Location itemsLocation = item.getLocation();
            LatLng latLong = new LatLng(itemsLocation.getLatitude(), itemsLocation.getLongitude());
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLong);
            marker.draggable(false);
            marker.title(item.getName());
            // Index counts up once per place, so the index passed here equals the marker's
            // position in the returned list.
            marker.icon(bitmapDescriptorAdapter.getBitmapDescriptor(index));
            markers.add(marker);
            index++;
        }
        return markers;
    }

    /**
     * Get meta data for map marker currentness.
     *
     * @param currentLocation Current location to be added.
     * @return Marker options for map marker.
     */
    public static MarkerOptions getMapCenter(Location currentLocation) {
        // This marker has no title, unlike the place markers, and always uses the current-location
        // drawable.
        LatLng latLong = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLong);
        marker.draggable(false);
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_pin_map_current_location));
        return marker;
    }
}
