/*
 * Declares the Retrofit call that POSTs an already serialized JSON feedback body to
 * /{user_id}/support, taking the Accept, Content-Type and X-Cortica-Id headers per call and
 * emitting the raw Response through an Observable.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * Retrofit client for posting the application feedback
 *
 */
public interface CorticaFeedback {

    @POST("/{user_id}/support")
    Observable<Response> sendFeedback(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("X-Cortica-Id") String corticaApiId,
            @Path("user_id") String userId,
            @Body TypedString jsonFeedback
    );

}
