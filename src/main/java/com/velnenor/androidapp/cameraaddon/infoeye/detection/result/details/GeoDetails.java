package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an geo information found in the scanned QR code.
 */
@Immutable
public class GeoDetails extends QRDetails {

    /**
     * Only the text after "q=" in query is used, and it becomes the label of the map pin. Latitude
     * and longitude go into the geo URI in Double.toString form.
     */
    @SerializedName("query")
    @Expose
    private final String mQuery;
    @SerializedName("latitude")
    @Expose
    private final double mLatitude;
    @SerializedName("longitude")
    @Expose
    private final double mLongitude;

    public GeoDetails(String query, double latitude, double longitude) {
        mQuery = query;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * @return A string containing the query.
     */
    public String getQuery() {
        return mQuery;
    }

    /**
     * @return The latitude value of the geo information.
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * @return The longitude of the geo information.
     */
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
