/*
 * Holds one book's review summary from the lookup response: average rating, rating count,
 * text-review count, the review widget markup and a widget URL. Every value is kept as a string,
 * so callers parse numbers themselves.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookReviews {

    @SerializedName("average_rating")
    @Expose
    private String averageRating;
    @SerializedName("ratings_count")
    @Expose
    private String ratingCount;
    @SerializedName("text_reviews_count")
    @Expose
    private String textReviewsCount;
    @SerializedName("reviews_widget")
    @Expose
    private String reviewsWidget;

    @SerializedName("reviews_widget_url")
    @Expose
    private String reviewsUrl;

    /**
     * Overwrites any reviews_widget_url value from the response; the data agent passes the src
     * taken from the widget markup.
     */
    public void setReviewsWidgetUrl(String url) {
        this.reviewsUrl = url;
    }

    public String getBookAvgRating()       { return averageRating; }
    public String getBookRatingCnt()       { return ratingCount; }
    public String getBookReviewCnt()       { return textReviewsCount; }
    public String getBookReviewWidgetString() { return reviewsWidget; }
    public String getBookReviewURL()       { return reviewsUrl; }
}
