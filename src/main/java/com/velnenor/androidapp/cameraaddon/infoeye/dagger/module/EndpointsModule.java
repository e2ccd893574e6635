package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;

import dagger.Module;
import dagger.Provides;

import retrofit.Endpoint;

/**
 * complete = false keeps validation from requiring this module to resolve every dependency alone.
 */
@Module(complete = false, library = true)
public class EndpointsModule {

    /**
     * Two Endpoint bindings can coexist only because their qualifiers differ.
     */
    @ApiEndpoint
    @Provides
    Endpoint historySyncEndpoint() {
        return ApiEndpoints.PRODUCTION;
    }

    @CorticaEndpoint
    @Provides
    Endpoint corticaEndpoint() {
        return CorticaEndpoints.CORTICA;
    }

}
