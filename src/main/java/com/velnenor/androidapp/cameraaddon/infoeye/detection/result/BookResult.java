/*
 * Holds details of a recognized book as plain strings, filled either by Gson from JSON keys or
 * through the nested Builder. In both paths the inherited CorticaResult lists start null and are
 * set separately through its setters. accept dispatches to the visitor's BookResult overload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

public class BookResult extends CorticaResult {

    @SerializedName("title")
    private String title;

    /**
     * The JSON key "imageUrl" is stored as thumbnailUrl, so renaming the field does not change the
     * key Gson reads.
     */
    @SerializedName("imageUrl")
    private String thumbnailUrl;

    /**
     * One string from the "author" key; several names are not split into a list.
     */
    @SerializedName("author")
    private String authors;

    @SerializedName("publisher")
    private String publisher;

    @SerializedName("publication_date")
    private String publishDate;

    @SerializedName("description")
    private String description;

    @SerializedName("isbn")
    private String isbn;

    @SerializedName("isbn_13")
    private String isbn13;

    @SerializedName("store_asin")
    private String storeAsin;

    /**
     * Kept as a String, so callers must parse it if they need a numeric rating.
     */
    @SerializedName("rating")
    private String rating;

    /**
     * No-argument constructor that Gson uses to create the object; every field stays null until
     * the JSON fills it.
     */
    public BookResult() {
        super();
    }

    /**
     * Private, so Builder.build is the only way to make a populated instance in code; it copies
     * each builder field once, so later builder changes do not reach a result already built.
     */
    private BookResult (Builder builder) {
        super();
        this.title = builder.title;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.authors = builder.authors;
        this.publisher = builder.publisher;
        this.publishDate = builder.publishDate;
        this.description = builder.description;
        this.isbn = builder.isbn;
        this.isbn13 = builder.isbn13;
        this.storeAsin = builder.storeAsin;
        this.rating = builder.rating;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAuthors() {
        return authors;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getDescription() {
        return description;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getIsbn13() {
        return isbn13;
    }

    public String getStoreAsin() {
        return storeAsin;
    }

    public String getRating() {
        return rating;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Collects optional fields through chained with-calls, each returning the same builder, and
     * any field not set stays null in the result. Example: new
     * Builder().withTitle(t).withIsbn(i).build() yields a BookResult with only title and isbn set.
     */
    public static class Builder {
        private String title;
        private String thumbnailUrl;
        private String authors;
        private String publisher;
        private String publishDate;
        private String description;
        private String isbn;
        private String isbn13;
        private String storeAsin;
        private String rating;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder withAuthors(String authors) {
            this.authors = authors;
            return this;
        }

        public Builder withPublisher(String publisher) {
            this.publisher = publisher;
            return this;
        }

        public Builder withPublishDate(String publishDate) {
            this.publishDate = publishDate;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withIsbn(String isbn) {
            this.isbn = isbn;
            return this;
        }

        public Builder withIsbn13(String isbn13) {
            this.isbn13 = isbn13;
            return this;
        }

        public Builder withStoreAsin(String storeAsin) {
            this.storeAsin = storeAsin;
            return this;
        }

        public Builder withRating(String rating) {
            this.rating = rating;
            return this;
        }

        /**
         * Each call creates a new BookResult from the current builder values, so one builder can
         * produce several results.
         */
        public BookResult build() {
            return new BookResult(this);
        }
    }
}
