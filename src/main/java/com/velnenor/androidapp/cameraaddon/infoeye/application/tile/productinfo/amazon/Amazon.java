/*
 * Declares the Retrofit service that the product search agent builds with RestAdapter.create and
 * calls synchronously to look up one barcode in the product catalogue.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * This interface is similar to the Retrofit Service for Amazon API.
 * Amazon REST end point is specified.
 *
 */
public interface Amazon {
    /**
     * Every request value, including timestamp and signature, travels as a query parameter; the
     * caller reads the raw Response body itself and parses it as XML.
     */
    @GET("/onca/xml")
    Response getProductInfo(@Query("AWSAccessKeyId") String accessKey,
                            @Query("AssociateTag") String associateTag,
                            @Query("IdType") String idType,
                            @Query("ItemId") String itemId,
                            @Query("Operation") String operation,
                            @Query("ResponseGroup") String responseGroup,
                            @Query("SearchIndex") String searchIndex,
                            @Query("Service") String service,
                            @Query("Timestamp") String timestamp,
                            @Query("Version") String version,
                            @Query("Signature") String signature);
}
