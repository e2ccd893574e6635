package com.velnenor.androidapp.cameraaddon.infoeye.api.cortica;

import retrofit.client.Response;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * Retrofit 1 service for the Cortica endpoints. matchImage is asynchronous because it returns an
 * Observable. sendTags returns a plain Response, so Retrofit runs it synchronously and it blocks
 * the calling thread; call it off the main thread. Both calls are multipart posts, and each
 * argument annotated with Part becomes one form part. The image part is named by its MIME type,
 * and coordinates travel as text parts. The user_id path segment is filled from userId. Only
 * matchImage sends the event id and user-agent headers, so keep the two header lists in step with
 * what each endpoint expects.
 */
public interface Cortica {

    /**
     * Call an image detection via Cortica API.
     *
     * @param npTicketHeader cortica specific header required for access.
     * @param npTokenHeader cortica specific token header.
     * @param eventIdHeader cortica specific header, id of the event.
     * @param clienIdHeader cortica specific header, client id.
     * @param corticaIdHeader cortica specific header, cortica id.
     * @param userAgentHeader user-agent header information.
     * @param userId The cortica specific user-id.
     * @param image The image to detect. Jpg format.
     * @param appVersion The version of the application.
     * @param locale The phone locale.
     * @param carrierId The phone carrier id.
     * @param detectionType Detection type.
     * @param latitude The latitude where the image was taken.
     * @param longitude The longitude where the image was taken.
     * @return The cortica response containing found results.
     */
    @Multipart
    @POST("/{user_id}/images")
    Observable<CorticaResponse> matchImage(@Header("X-Np-Ticket") String npTicketHeader,
                               @Header("X-Np-Token") String npTokenHeader,
                               @Header("X-Event-Id") String eventIdHeader,
                               @Header("X-Client-Id")String clienIdHeader,
                               @Header("X-Cortica-Id")String corticaIdHeader,
                               @Header("X-UserAgent") String userAgentHeader,
                               @Path("user_id") String userId,
                               @Part("image/jpeg") TypedFile image,
                               @Part("app_version") TypedString appVersion,
                               @Part("phone_locale") TypedString locale,
                               @Part("carrier_id") TypedString carrierId,
                               @Part("type") TypedString detectionType,
                               @Part("latitude") TypedString latitude,
                               @Part("longitude") TypedString longitude);

    /**
     * Send tag data to cortica API For a previously matched result.
     *
     * @param npTicketHeader cortica specific header required for access.
     * @param npTokenHeader cortica specific token header.
     * @param clienIdHeader cortica specific header, client id.
     * @param corticaIdHeader cortica specific header, cortica id.
     * @param userId The cortica specific user-id.
     * @param appVersion The version of the application.
     * @param locale The phone locale.
     * @param carrierId The phone carrier id.
     * @param detectionType Detection type.
     * @param latitude The latitude where the image was taken.
     * @param longitude The longitude where the image was taken.
     * @param tagData The tag data.
     * @param tagDataLocale Tag data locale.
     * @return The response of the request.
     */
    @Multipart
    @POST("/{user_id}/tags")
    Response sendTags(@Header("X-Np-Ticket") String npTicketHeader,
                      @Header("X-Np-Token") String npTokenHeader,
                      @Header("X-Client-Id") String clienIdHeader,
                      @Header("X-Cortica-Id") String corticaIdHeader,
                      @Path("user_id") String userId,
                      @Part("app_version") TypedString appVersion,
                      @Part("phone_locale") TypedString locale,
                      @Part("carrier_id") TypedString carrierId,
                      @Part("type") TypedString detectionType,
                      @Part("latitude") TypedString latitude,
                      @Part("longitude") TypedString longitude,
                      @Part("tag_data") TypedString tagData,
                      @Part("tag_data_locale") TypedString tagDataLocale);
}
