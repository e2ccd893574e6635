package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for {@code DataStore} implementations.
 */
public class DataStoreFactory {

    /**
     * Holds one store per result type, created on first use and kept until removed.
     */
    private final Map<DetectionResults.Result, DataStore<Weather>> map = new HashMap<>();

    /**
     * Returns the {@code DataStore} for the type of a given detection result, creating it on first use.
     * @param detectionResult The DetectionResult to get the data store for.
     */
    public DataStore<Weather> create(DetectionResult detectionResult) {
        // Results of the same class share a single store.
        return create(DetectionResults.Result.from(detectionResult.getClass()));
    }

    DataStore<Weather> create(DetectionResults.Result result) {
        DataStore<Weather> dataStore = map.get(result);
        if (dataStore == null) {
            dataStore = new WeatherDataStore();
            map.put(result, dataStore);
        }
        return dataStore;
    }

    /**
     * Returns the removed store, or null if there was none. The next create for that type makes a
     * new store.
     */
    public DataStore<Weather> remove(DetectionResults.Result result) {
        return map.remove(result);
    }
}
