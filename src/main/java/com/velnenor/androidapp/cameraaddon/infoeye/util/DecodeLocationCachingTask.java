/*
 * Turns a location into readable text and publishes it on the event bus as a
 * DecodeLocationCompleteEvent, reusing earlier results. decodeAndCacheLocation checks the cache
 * first and posts a hit at once. On a miss, it resolves the location through the provider and
 * starts the decoder with this object as the listener. The decoder then calls onLocationDecoded,
 * which stores the text and posts it, or onDecodeFailed, which posts an empty string.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.event.DecodeLocationCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderResult;
import com.velnenor.common.util.StringUtil;
import com.squareup.otto.Bus;

/**
 * Responsible for decoding a geographical location to human-readable form, and caching the decoded
 * value as needed.
 */
public class DecodeLocationCachingTask implements LocationDecoder.OnLocationDecodeListener {

    private final LocationDecodeCache mLocationDecodeCache;
    private final LocationProvider mLocationProvider;
    private final LocationDecoder mLocationDecoder;
    private final Bus mEventBus;

    public DecodeLocationCachingTask(LocationDecodeCache locationDecodeCache,
            LocationProvider locationProvider, LocationDecoder locationDecoder, Bus eventBus) {
        this.mLocationDecodeCache = locationDecodeCache;
        this.mLocationProvider = locationProvider;
        this.mLocationDecoder = locationDecoder;
        this.mEventBus = eventBus;
    }

    /**
     * Decodes the supplied location, and caches the value.
     * The result is posted to the event bus as a {@link DecodeLocationCompleteEvent}.
     * 
     * @param location the geographical location to decode.
     */
    public void decodeAndCacheLocation(Location location) {
        String decodedLocation = mLocationDecodeCache.get(location);
        // Only a non-empty cached value is posted directly. Anything else leads to a fresh decode.
        if (StringUtil.isNotEmpty(decodedLocation)) {
            mEventBus.post(new DecodeLocationCompleteEvent(decodedLocation));
        } else {
            decodeLocation(location, this);
        }
    }

    void decodeLocation(Location location, LocationDecoder.OnLocationDecodeListener listener) {
        // The decoder receives the provider's resolved location, not the caller's. The cache entry
        // written on success is keyed by the result's location, which can therefore differ from
        // the one looked up.
        location = mLocationProvider.resolveLocation(location);
        if (location != null) {
            mLocationDecoder.decodeLocation(location, listener);
        } else {
            // No usable location: failure is reported at once with a null location, which produces
            // an event with empty text.
            listener.onDecodeFailed(null);
        }
    }

    @Override
    public void onLocationDecoded(LocationDecoderResult result) {
        final String decodedLocation = result.getDecodedLocation();
        // The cache is written before posting. Otto delivers posts synchronously, so a subscriber
        // that requests the same location from its handler gets a cache hit.
        mLocationDecodeCache.put(result.getLocation(), decodedLocation);
        mEventBus.post(new DecodeLocationCompleteEvent(decodedLocation));
    }

    @Override
    public void onDecodeFailed(Location location) {
        // The location argument is ignored and nothing is cached, so a later request tries
        // decoding again. Subscribers receive an empty string.
        mEventBus.post(new DecodeLocationCompleteEvent(""));
    }
}
