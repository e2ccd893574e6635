package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.SharedPreferences;

import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;

import dagger.Module;
import dagger.Provides;

import retrofit.Endpoint;

/**
 * complete = false keeps validation from requiring this module to resolve every dependency alone.
 * Each endpoint is the entry whose URL is stored under its key in the default preferences
 * (e.g. the LOCAL entry's URL for a run against local servers); with nothing stored, production.
 */
@Module(complete = false, library = true)
public class EndpointsModule {

    public static final String API_ENDPOINT_KEY = "api_endpoint";
    public static final String CORTICA_ENDPOINT_KEY = "cortica_endpoint";

    /**
     * Two Endpoint bindings can coexist only because their qualifiers differ.
     */
    @ApiEndpoint
    @Provides
    Endpoint historySyncEndpoint(SharedPreferences preferences) {
        return ApiEndpoints.from(preferences.getString(API_ENDPOINT_KEY,
                ApiEndpoints.PRODUCTION.getUrl()));
    }

    @CorticaEndpoint
    @Provides
    Endpoint corticaEndpoint(SharedPreferences preferences) {
        return CorticaEndpoints.from(preferences.getString(CORTICA_ENDPOINT_KEY, null));
    }

}
