package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.json;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.LocationTypeAdapter;

import java.lang.reflect.Type;

/**
 * Gson (de-)serializer class for {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult}.
 */
public class DetectionResultGson<T extends DetectionResult> {

    /* package */ static final String GSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private final Gson gson;

    /**
     * Creates a new Gson (de-)serializer for a {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult}.
     */
    public DetectionResultGson() {

        // The adapter is registered for exactly Location, so it does not apply to Location
        // subclasses.
        Type typeOfLocation = new TypeToken<Location>() {}.getType();

        // The Z pattern writes the zone offset without a colon, such as +0100.
        gson = new GsonBuilder()
                .setDateFormat(GSON_DATE_FORMAT)
                .registerTypeAdapter(typeOfLocation, new LocationTypeAdapter())
                .create();
    }

    /**
     * Serialize a {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult} to JSON.
     *
     * @param detectionResult The {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult} to serialize.
     * @return The JSON {@link String}.
     */
    public String toJson(T detectionResult) {

        // Only an exact QRCodeResult goes through its own serializer; subclasses fail this check
        // and fall through to the general Gson. A null result throws NullPointerException here.
        if (detectionResult.getClass() == QRCodeResult.class) {
            return QRCodeResult.deserializer().toJson(detectionResult);
        }

        return gson.toJson(detectionResult);
    }

    /**
     * Deserialize a {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult} from JSON.
     *
     * @param resultJson  The JSON to deserialize from.
     * @param resultClass The class of the result.
     * @return The {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult}.
     */
    public T fromJson(String resultJson, Class<T> resultClass) {

        // Exact class match mirrors toJson, so a result written by the QRCodeResult serializer is
        // read back by the same serializer.
        if (resultClass == QRCodeResult.class) {
            return QRCodeResult.deserializer().fromJson(resultJson, resultClass);
        }

        // Gson returns null for an empty JSON string, so callers can get null back.
        return gson.fromJson(resultJson, resultClass);
    }
}
