/*
 * Collects the detection results for one image, keyed by the name of a Result constant, alongside
 * a primary-result key and per-type hero and weather data. It converts to and from JSON with Gson.
 * Results enter through add, which picks the typed overload by the result's runtime class. The
 * typed adds and the hero and weather methods all derive keys from Result, so lookups by type
 * match insertions.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.LocationTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.serialization.DetectionResultMapDeserializer;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetectionResults {
    /**
     * Holds a Result name rather than the result itself; getPrimaryDetectionResult uses it as a
     * key into results.
     */
    @SerializedName("primary_result")
    String primaryResult;

    /**
     * Values are declared as Object; fromJson reads them through DetectionResultMapDeserializer,
     * and readers cast them back to DetectionResult.
     */
    @SerializedName("results")
    Map<String, Object> results;

    @SerializedName("heroes")
    Map<String, HeroData> heroes;

    @SerializedName("weathers")
    Map<String, Weather> weathers;

    /**
     * Starts with CANNOT_DETECT as the primary key but no matching entry, so isEmpty is true and
     * getPrimaryDetectionResult returns null until add is called.
     */
    public DetectionResults() {
        primaryResult = Result.CANNOT_DETECT.name();
        results = new HashMap<String, Object>();
        heroes = new HashMap<String, HeroData>();
        weathers = new HashMap<String, Weather>();
    }

    /**
     * Stores the given maps as they are, with no copying or key checks.
     */
    public DetectionResults(String primaryResult,
                            Map<String, Object> results,
                            Map<String, HeroData> heroes,
                            Map<String, Weather> weathers) {
        this.primaryResult = primaryResult;
        this.results = results;
        this.heroes = heroes;
        this.weathers = weathers;
    }

    public boolean isEmpty() {
        return results.isEmpty();
    }

    /**
     * The map deserializer is registered for exactly Map<String, Object>, the declared type of
     * results, and Location gets its own adapter. Dates must match the pattern, with a zone offset
     * like +0000. A new Gson is built on every call.
     */
    public static DetectionResults fromJson(String detectionResultString) {
        Type detectionResultMapType = new TypeToken<Map<String, Object>>() {
        }.getType();
        Type locationType = new TypeToken<Location>() {
        }.getType();

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(detectionResultMapType, new DetectionResultMapDeserializer())
                .registerTypeAdapter(locationType, new LocationTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        return gson.fromJson(detectionResultString, DetectionResults.class);
    }


    /**
     * Writes with the same Location adapter and date pattern as fromJson, so dates read back with
     * it; no map adapter is registered.
     */
    public String toJson() {
        Type locationType = new TypeToken<Location>() {
        }.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(locationType, new LocationTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        return gson.toJson(this);
    }

    public void setPrimaryResult(DetectionResult result) {
        // Throws RuntimeException for a class not listed in Result, such as a subclass of
        // BookResult.
        primaryResult = Result.from(result.getClass()).name();
    }

    public DetectionResult getPrimaryDetectionResult() {
        // Returns null when nothing is stored under the primary key, and throws ClassCastException
        // if the stored value is not a DetectionResult.
        return DetectionResult.class.cast(results.get(primaryResult));
    }

    public Result getPrimaryResult() {
        return Result.from(primaryResult);
    }

    public List<DetectionResult> getDetectionResults() {
        // Order follows HashMap iteration and is not fixed.
        List<DetectionResult> detectionResults = new ArrayList<DetectionResult>();
        for (Map.Entry<String, Object> result : results.entrySet()) {
            DetectionResult detectionResult = DetectionResult.class.cast(result.getValue());
            detectionResults.add(detectionResult);
        }
        return detectionResults;
    }

    public Weather getWeather(DetectionResult result) {
        String key = Result.from(result.getClass()).name();
        return weathers.get(key);
    }

    /**
     * Calls remove on the factory for each stored result type and keeps the weather of any store
     * returned. valueOf throws IllegalArgumentException for a key that is not a Result name.
     */
    public void addWeather(DataStoreFactory dataStoreFactory) {
        for (String resultKey : results.keySet()) {
            Result result = Result.valueOf(resultKey);
            DataStore<Weather> weatherDataStore = dataStoreFactory.remove(result);
            if (weatherDataStore != null) {
                weathers.put(result.name(), weatherDataStore.get());
            }
        }
    }

    /**
     * Keyed by the result's type, so a second hero for the same type replaces the first.
     */
    public void addHero(DetectionResult result, HeroData heroData) {
        String key = Result.from(result.getClass()).name();
        heroes.put(key, heroData);
    }

    public Map<String, HeroData> getHeroes() {
        return heroes;
    }

    /**
     * Dispatches by reflection to the public add overload whose parameter type is exactly the
     * runtime class. For example, a BookResult reaches add(BookResult) and is stored under BOOK. A
     * class without such an overload, including a subclass of a listed type, fails lookup and is
     * rethrown as RuntimeException naming the class.
     */
    public void add(DetectionResult result) {
        Class<? extends DetectionResult> resultClass = result.getClass();
        try {
            Method add = DetectionResults.class.getMethod("add", resultClass);
            add.invoke(this, result);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't add your result " + resultClass.getSimpleName(), e);
        }
    }

    public void add(BarCodeResult result) {
        add(Result.BARCODE, result);
    }

    public void add(BookResult result) {
        add(Result.BOOK, result);
    }

    public void add(BrandResult result) {
        add(Result.BRAND, result);
    }

    public void add(FoodResult result) {
        add(Result.FOOD, result);
    }

    public void add(ProductResult result) {
        add(Result.PRODUCT, result);
    }

    public void add(LandmarkResult result) {
        add(Result.LANDMARK, result);
    }

    public void add(OcrResult result) {
        add(Result.OCR, result);
    }

    public void add(AbbyyBusinessCardResult result) {
        add(Result.BUSINESS_CARD, result);
    }

    public void add(QRCodeResult result) {
        add(Result.QR_CODE, result);
    }

    public void add(WineBottleResult result) {
        add(Result.WINE, result);
    }

    public void add(CannotDetectResult result) {
        add(Result.CANNOT_DETECT, result);
    }

    /**
     * One entry per Result, so adding a second result of the same type replaces the earlier one.
     */
    private void add(Result result, Object object) {
        results.put(result.name(), object);
    }

    /**
     * Maps each key name to the one result class it accepts. The names are stored in JSON as map
     * keys and as primary_result, so renaming a constant changes stored data.
     */
    public enum Result {
        BARCODE(BarCodeResult.class),
        BOOK(BookResult.class),
        BRAND(BrandResult.class),
        LANDMARK(LandmarkResult.class),
        PRODUCT(ProductResult.class),
        FOOD(FoodResult.class),
        OCR(OcrResult.class),
        BUSINESS_CARD(AbbyyBusinessCardResult.class),
        QR_CODE(QRCodeResult.class),
        WINE(WineBottleResult.class),
        CANNOT_DETECT(CannotDetectResult.class);

        private final Class<? extends DetectionResult> clazz;

        Result(Class<? extends DetectionResult> clazz) {
            this.clazz = clazz;
        }

        public Class<? extends DetectionResult> getClazz() {
            return clazz;
        }

        /**
         * Matches by class identity only, so subclasses of a listed class are not found.
         */
        public static Result from(Class<? extends DetectionResult> clazz) {
            for (Result result : values()) {
                if (result.clazz == clazz) {
                    return result;
                }
            }
            throw new RuntimeException("Unrecognized result type " + clazz.getSimpleName());
        }

        /**
         * Falls back to CANNOT_DETECT for any unknown or null value instead of throwing, unlike
         * valueOf.
         */
        public static Result from(String value) {
            for (Result result : values()) {
                if (result.name().equals(value)) {
                    return result;
                }
            }
            return Result.CANNOT_DETECT;
        }

    }
}
