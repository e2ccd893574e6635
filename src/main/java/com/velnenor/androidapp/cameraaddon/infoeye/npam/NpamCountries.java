/*
 * Retrofit service: getCountries sends a synchronous GET whose three path segments come from
 * version, senName and fileName, and returns the raw Response.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

public interface NpamCountries {

    @GET("/{version}/{sen_name}/{file_name}")
    Response getCountries(@Path("version") String version, @Path("sen_name") String senName,
            @Path("file_name") String fileName);
}
