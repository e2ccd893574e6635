package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Dictionary Metadata
 */
public interface  OcrDictionary {

    /**
     * Get Version
     *
     * @param apiName api name path segment
     * @param apiVersion api version path segment
     * @param fileName file name path segment
     * @return Dictionary Version
     */
    @GET("/{api_name}/{api_version}/{file_name}")
    Response getOcrDictionaryVersion(@Path("api_name") String apiName,
                             @Path("api_version") String apiVersion,
                             @Path("file_name") String fileName
    );

}
