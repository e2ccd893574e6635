package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.book;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the book category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class BookConfig extends CategoryConfig {

    /**
     * Gson fills this from the "tiles" key whatever the field is called. It stays null when the
     * key is missing.
     */
    @SerializedName("tiles")
    private BookTileConfig bookTileConfig;

    /**
     * @return The book tiles that are supported in this configuration.
     */
    public BookTileConfig getBookTileConfig() {
        return bookTileConfig;
    }

    /**
     * Configuration for each specified book tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class BookTileConfig {

        /**
         * Every tile string is null when its key is absent, and the getters return it as is with
         * no default.
         */
        @SerializedName("book_info")
        private String bookInfoConfig;

        /**
         * The key is "reviews", not "book_reviews", and the file must use this exact spelling.
         */
        @SerializedName("reviews")
        private String bookReviewsConfig;

        @SerializedName("similar")
        private String similarBooksConfig;

        /**
         * "similar_products" is a separate key from "similar". They are read into
         * similarProductsConfig and similarBooksConfig respectively.
         */
        @SerializedName("similar_products")
        private String similarProductsConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        /**
         * @return The configuration for tile book info.
         */
        public String getBookInfoConfig() {
            return bookInfoConfig;
        }

        /**
         * @return The configuration for tile book reviews.
         */
        public String getBookReviewsConfig() {
            return bookReviewsConfig;
        }

        /**
         * @return The configuration for tile book recommendation.
         */
        public String getSimilarBooksConfig() {
            return similarBooksConfig;
        }

        /**
         * @return The configuration for tile similar products.
         */
        public String getSimilarProductsConfig() {
            return similarProductsConfig;
        }

        /**
         * @return The configuration for tile book shopping list.
         */
        public String getShoppingConfig() {
            return shoppingConfig;
        }

        /**
         * @return The configuration for tile feedback book info.
         */
        public String getFeedbackConfig() {
            return feedbackConfig;
        }
    }
}
