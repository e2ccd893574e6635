/*
 * Keeps the latest scaled snapshot, cropped snapshot and captured image URI in memory under fixed
 * keys, so each put replaces the earlier value of its kind. Both bitmaps share one LruCache,
 * limited to a quarter of the VM's maximum heap and measured in kilobytes. When that limit is
 * passed, the least recently used bitmap is dropped. The URI lives in a separate one-entry cache.
 * Getters return null when nothing is stored or the entry was evicted.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class SnapshotCache {

    private static final String SCALED_SNAPSHOT = "snapshot_scaled";
    private static final String CAPTURED_IMAGE = "captured_image";
    private static final String CROPPED_SNAPSHOT = "cropped_scaled";

    private final LruCache<String, Uri> memoryUriCache;
    private final LruCache<String, Bitmap> memoryCache;

    public SnapshotCache() {
        Logger.debug("Snapshot cache created");

        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/4th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 4;
        // Capacity 1 counts entries, because sizeOf is not overridden here, so the cache holds
        // only the one captured image URI.
        memoryUriCache = new LruCache<String, Uri>(1);
        // Worked example: a 256 MB heap limit gives maxMemory = 262144 KB and cacheSize = 65536
        // KB.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {

            // A 1000x1000 ARGB_8888 bitmap has getByteCount 4,000,000, so it weighs 3906 KB
            // against cacheSize, with the division truncating.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than number of items.
                return bitmap.getByteCount() / 1024;
            }
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
                    Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                Logger.debug("Entry removed from the cache");
            }
        };
    }

    public void putScaledBitmap(Bitmap scaledSnapshot) {
        // Putting under an existing key replaces the old bitmap, and entryRemoved runs with
        // evicted set to false.
        memoryCache.put(SCALED_SNAPSHOT, scaledSnapshot);
    }

    public Bitmap getScaledBitmap() {
        return memoryCache.get(SCALED_SNAPSHOT);
    }

    public void putCaptureImageUri(Uri imageUri) {
        Logger.debug("putCaptureImageUri()");
        memoryUriCache.put(CAPTURED_IMAGE, imageUri);
    }

    public Uri getCapturedImageUri() {
        Logger.debug("getCapturedImageUri()");
        return memoryUriCache.get(CAPTURED_IMAGE);
    }

    public void putCroppedBitmap(Bitmap scaledSnapshot) {
        memoryCache.put(CROPPED_SNAPSHOT, scaledSnapshot);
    }

    public Bitmap getCroppedBitmap() {
        return memoryCache.get(CROPPED_SNAPSHOT);
    }

    /**
     * Empties only the bitmap cache. The captured image URI stays in memoryUriCache.
     */
    public void clear() {
        Logger.debug("==================== CACHE CLEARED ======================");
        Logger.debug("SnapshotCache id: " + hashCode());
        memoryCache.evictAll();
    }
}
