/*
 * Retrofit description of the single book lookup request. The path segment is isbn or title,
 * choosing the search mode, and each argument becomes a query parameter of that name.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GoodReads {

    @GET("/book/{api_name}")
    public Response getBookReviews(@Path("api_name") String api,
                                   @Query("isbn") String isbn,
                                   @Query("name") String name,
                                   @Query("key") String key,
                                   @Query("format") String format,
                                   @Query("num_reviews") String numReviews
    );

}
