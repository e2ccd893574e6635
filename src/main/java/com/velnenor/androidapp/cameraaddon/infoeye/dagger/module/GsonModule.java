/*
 * Builds the Gson used for history data. It registers custom adapters for DetectionResults and
 * Location and sets a fixed date pattern.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.LocationTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.serialization.DetectionResultsTypeAdapter;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;

/**
 * Contains all the Dagger bindings for GSON-related classes.
 */
@Module(library = true)
public class GsonModule {

    @History
    @Provides
    Gson provideGson() {
        // An anonymous TypeToken subclass is used so that the type can be read at runtime through
        // getType.
        Type detectionResultsType = new TypeToken<DetectionResults>() {
        }.getType();
        Type locationType = new TypeToken<Location>() {
        }.getType();
        // registerTypeAdapter applies only to the exact types given, not to their subclasses.
        // Dates are written as year-month-day, a literal T, hours:minutes:seconds, and then a zone
        // offset such as +0100.
        return new GsonBuilder()
                .registerTypeAdapter(detectionResultsType, new DetectionResultsTypeAdapter())
                .registerTypeAdapter(locationType, new LocationTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }
}
