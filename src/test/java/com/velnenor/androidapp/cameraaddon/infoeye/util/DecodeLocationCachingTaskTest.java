/*
 * Checks that DecodeLocationCachingTask answers from the cache when it can and falls back to a
 * look-up when it cannot. The test registers itself on an Otto bus and collects each
 * DecodeLocationCompleteEvent's name in order. A cached location's name is posted before
 * decodeAndCacheLocation returns. An uncached one is posted later through the main looper, which
 * awaitPosts keeps idling until enough names have arrived.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DecodeLocationCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderTaskUnitedStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding: a cached name is posted at once; otherwise the location is looked up, and a
 * failed look-up posts an empty name and caches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DecodeLocationCachingTaskTest {

    /**
     * Names in the order they were posted; each step checks the next index.
     */
    private final List<String> posted = new ArrayList<String>();

    @Subscribe
    public void onDecoded(DecodeLocationCompleteEvent event) {
        posted.add(event.getDecodedLocation());
    }

    @Test
    public void postsCachedNameOrLooksItUp() throws Exception {
        // ThreadEnforcer.MAIN makes Otto reject posts from other threads, so a look-up finished on
        // a worker has to reach the bus through the main looper.
        Bus bus = new Bus(ThreadEnforcer.MAIN);
        bus.register(this);
        LocationDecodeCache cache = new LocationDecodeCache();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        LocationProvider provider = new LocationProvider(new LocationTracker(locationManager));
        Location here = new Location("gps");
        here.setLatitude(59.32958);
        here.setLongitude(18.06862);
        cache.put(here, "Stockholm, Sweden");

        new DecodeLocationCachingTask(cache, provider,
                new LocationDecoder(new LocationDecoderTaskUnitedStates(Locale.US)), bus)
                .decodeAndCacheLocation(here);
        // Read without waiting, because a cache hit is posted during the call.
        assertEquals("Stockholm, Sweden", posted.get(0));

        // The look-up address is hidden, so the look-up fails.
        Location elsewhere = new Location("gps");
        elsewhere.setLatitude(35.6895);
        elsewhere.setLongitude(139.6917);
        DecodeLocationCachingTask task = new DecodeLocationCachingTask(cache, provider,
                new LocationDecoder(new LocationDecoderTaskUnitedStates(Locale.US)), bus);
        task.decodeAndCacheLocation(elsewhere);
        awaitPosts(2);
        assertEquals("", posted.get(1));
        // A failed look-up leaves the cache without an entry for this location.
        assertEquals(null, cache.get(elsewhere));

        // Nothing was cached, so a page shown again looks the name up again with the same task.
        task.decodeAndCacheLocation(elsewhere);
        awaitPosts(3);
        assertEquals("", posted.get(2));
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each time so queued
     * posts are delivered. On timeout it returns quietly, and the following get fails instead.
     */
    private void awaitPosts(int count) throws InterruptedException {
        for (int i = 0; i < 200 && posted.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
