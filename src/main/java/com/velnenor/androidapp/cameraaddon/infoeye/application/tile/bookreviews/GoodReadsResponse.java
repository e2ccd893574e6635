/*
 * Top-level wrapper for the parsed response; its book element becomes the BookReviews.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews;

import com.google.gson.annotations.SerializedName;

public class GoodReadsResponse {

    @SerializedName("book")
    BookReviews bookReviews;

    public BookReviews getBookReviews() {
        return bookReviews;
    }
}
