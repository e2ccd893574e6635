/*
 * Reverse-geocodes a location through GeoLocationChinaUtil on a background thread and joins the
 * province and city into one name. Then, on the main thread, it reports success or failure to the
 * listener set by AbstractLocationDecoderTask.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.common.util.StringUtil;

/**
 * LocationDecoderTask which uses the chinese provider baidu to decode
 * the coordinates of the provided location
 */
public class LocationDecoderChinaTask extends AbstractLocationDecoderTask {
    @Override
    protected LocationDecoderResult doInBackground(Location... params) {
        // Only the first location is decoded, and executeWithListener passes exactly one.
        final Location location = params[0];

        // These empty defaults let the joins below skip fields when the response has no address
        // components.
        String locality = "";
        String administrativeArea = "";
        String decodedLocation;

        final GeoLocationChinaUtil geo = new GeoLocationChinaUtil(location);
        GeoLocationChinaUtil.LocationResult locationResult = geo.locate();

        // The response may lack a result, e.g. when the service reports an error
        final GeoLocationChinaUtil.AddressComponents addressComponents =
                locationResult != null ? locationResult.getAddressComponents() : null;
        if (addressComponents != null) {
            locality = addressComponents.getCityName();
            administrativeArea = addressComponents.getProvinceName();
        }

        StringBuilder builder = new StringBuilder();

        if (StringUtil.isNotEmpty(administrativeArea)) {
            builder.append(administrativeArea);
        }

        // Names are joined with no separator, so province Guangdong and city Shenzhen give
        // GuangdongShenzhen. A city equal to its province, ignoring case, is written only once.
        if (StringUtil.isNotEmpty(locality) && !locality.equalsIgnoreCase(administrativeArea)) {
            builder.append(locality);
        }

        decodedLocation = builder.toString();

        return new LocationDecoderResult(location, decodedLocation);
    }

    @Override
    protected void onPostExecute(LocationDecoderResult locationDecoderResult) {
        String decodedLocation = locationDecoderResult.getDecodedLocation();

        // An empty name means no usable field came back, so the listener gets onDecodeFailed with
        // the original location.
        if (StringUtil.isEmpty(decodedLocation)) {
            mListener.onDecodeFailed(locationDecoderResult.getLocation());
        } else {
            mListener.onLocationDecoded(locationDecoderResult);
        }
    }
}
