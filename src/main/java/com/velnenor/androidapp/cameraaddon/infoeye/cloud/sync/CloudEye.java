/*
 * Declares the Retrofit calls for history sync and for image upload and download. Each call
 * returns an rx Observable and carries the X-Np-Ticket and X-Np-Token headers. It also holds the
 * Gson models for image metadata and the upload reply. ImageMetadata.from builds the metadata from
 * an AddEvent. The image calls take that metadata as a String header, so the caller must turn it
 * into text first.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.history.ImageUploadFiles;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistorySyncResponse;

import java.util.Date;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.mime.TypedFile;

import rx.Observable;

/** Retrofit interface for Online API calls. */
public interface CloudEye {
    /**
     * The HistorySyncRequest is sent as the JSON body and the reply is decoded into
     * HistorySyncResponse.
     */
    @POST("/api/v2/history/sync")
    Observable<HistorySyncResponse> synchronize(
            @Header("X-Np-Ticket") String ticket,
            @Header("X-Np-Token") String token,
            @Header("X-App-Version") String appVersion,
            @Body HistorySyncRequest request);

    @POST("/api/v2/image/create")
    Observable<ImageServiceResponse> imageCreate(
            @Header("X-Np-Ticket") String ticket,
            @Header("X-Np-Token") String token,
            @Header("X-Infoeye-Meta") String metadata,
            @Body TypedFile image);

    /**
     * Returns the raw Response rather than a model, so the caller reads the image data from its
     * body.
     */
    @POST("/api/v2/image/read")
    Observable<Response> imageRead(
            @Header("X-Np-Ticket") String ticket,
            @Header("X-Np-Token") String token,
            @Header("X-Infoeye-Meta") String metadata);

    class ImageMetadata {
        @SerializedName("image_hash") private String imageHash;
        @SerializedName("device_id_hash") private String deviceIdHash;
        @SerializedName("client_id") private String clientId;
        @SerializedName("event_id") private String eventId;
        @SerializedName("request_timestamp") private Date requestTimestamp;

        /**
         * Copies the image hash, device hash, client id and event id from the event; only the
         * timestamp comes from the caller.
         */
        public static ImageMetadata from(AddEvent addEvent, Date requestTimestamp) {
            ImageMetadata metadata = new ImageMetadata();
            metadata.imageHash = addEvent.getImageHash();
            metadata.deviceIdHash = addEvent.getDeviceIdHash();
            metadata.clientId = addEvent.getClientId();
            metadata.eventId = addEvent.getEventId();
            metadata.requestTimestamp = requestTimestamp;

            return metadata;
        }
    }

    class ImageServiceResponse {
        @SerializedName("status") private String status;
        @SerializedName("transaction_timestamp") private Date timestamp;
        @SerializedName("event_id") private String eventId;
        /**
         * Has no SerializedName, so its JSON key is the field name files; setFiles returns this so
         * it can be chained.
         */
        private ImageUploadFiles files;

        @Override
        public String toString() {
            // Prints only status and timestamp; the event id and files are left out.
            return "Status: " + status + "\nTimestamp: " + timestamp;
        }

        public ImageUploadFiles getFiles() {
            return files;
        }

        public ImageServiceResponse setFiles(ImageUploadFiles files) {
            this.files = files;
            return this;
        }
    }
}
