/*
 * Parses one detection record's JSON object into DetectionResults by picking out four members,
 * "primary_result", "results", "heroes" and "weathers", and ignoring any others. The constructor
 * builds two Gson instances that share the date format and the Location adapter. Only the second
 * one registers DetectionResultMapDeserializer, so the results map goes through it, while the hero
 * and weather maps use plain reflective parsing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.serialization;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.LocationTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for a DetectionResults supporting both the older JSON format and the version 1.4 format
 * of the contained results.
 */
public class DetectionResultsTypeAdapter implements JsonDeserializer<DetectionResults> {

    /**
     * Used for the hero and weather maps.
     */
    private final Gson gson;
    /**
     * Used only for the "results" member.
     */
    private final Gson detectionResultDeserializer;

    public DetectionResultsTypeAdapter() {

        Type typeOfLocation = new TypeToken<Location>() {}.getType();
        this.gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(typeOfLocation, new LocationTypeAdapter())
                .create();

        // This registration matches the exact Map<String, Object> type. It only takes effect if
        // the type token used when parsing "results" is the same type.
        Type typeOfMapType = new TypeToken<Map<String, Object>>(){}.getType();
        this.detectionResultDeserializer = new GsonBuilder()
                .registerTypeAdapter(typeOfMapType, new DetectionResultMapDeserializer())
                .registerTypeAdapter(typeOfLocation, new LocationTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    @Override
    public DetectionResults deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();

        String primaryResult = "";
        Map<String, Object> results = new HashMap<>();
        Map<String, HeroData> heroes = new HashMap<>();
        Map<String, Weather> weathers = new HashMap<>();

        for(Map.Entry<String, JsonElement> entry : entries) {
            if ("primary_result".equals(entry.getKey())) {
                // The raw value is resolved to its constant's name, the same naming used for the
                // keys of the results map. It must be a JSON primitive for getAsString.
                primaryResult = DetectionResults.Result.from(entry.getValue().getAsString()).name();
            }

            if ("results".equals(entry.getKey())) {
                Type typeOfMap = new TypeToken<Map<String, Object>>(){}.getType();
                results = detectionResultDeserializer.fromJson(entry.getValue(), typeOfMap);
            }

            if ("heroes".equals(entry.getKey())) {
                Type typeOfMap = new TypeToken<Map<String, HeroData>>(){}.getType();
                heroes = gson.fromJson(entry.getValue(), typeOfMap);
            }

            if ("weathers".equals(entry.getKey())) {
                Type typeOfMap = new TypeToken<Map<String, Weather>>(){}.getType();
                weathers = gson.fromJson(entry.getValue(), typeOfMap);
            }

        }

        // A member absent from the record leaves its default here: "" for the primary result and
        // empty maps for the rest.
        return new DetectionResults(primaryResult, results, heroes, weathers);
    }
}
