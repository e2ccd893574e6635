/*
 * Base for image-recognition results that can carry extra content: recipes, similar products,
 * recommended apps, shopping items, tags and search results. The outer fields start null until
 * their setters run. Each setter stores the given reference as is, and each getter hands back that
 * same reference. The nested static classes are JSON shapes for the entries, filled by Gson from
 * snake_case keys. Keys absent from the JSON leave fields null, false or zero.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class CorticaResult extends DetectionResult {

    private List<Recipe> recipes;
    /**
     * similarProducts and shopping share the PurchaseProduct shape but are kept as separate lists.
     */
    private List<PurchaseProduct> similarProducts;
    private List<DownloadApp> recommendedApps;
    private List<PurchaseProduct> shopping;
    private List<Tag> tags;
    private SearchResults searchResults;

    public void setSimilarProducts(List<PurchaseProduct> similarProducts) {
        this.similarProducts = similarProducts;
    }

    /**
     * Stores into recommendedApps, which getRecommendedApps returns; the setter and getter names
     * differ.
     */
    public void setDownloadApps(List<DownloadApp> apps) {
        this.recommendedApps = apps;
    }

    public void setShopping(List<PurchaseProduct> shopping) {
        this.shopping = shopping;
    }

    public void setRecipes(List<Recipe> recipes) {
        this.recipes = recipes;
    }

    public void setSearchResults(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * The getters return the stored list itself, so a change made by one caller through it is seen
     * by every later caller.
     */
    public List<DownloadApp> getRecommendedApps() {
        return recommendedApps;
    }

    public List<PurchaseProduct> getSimilarProducts() {
        return similarProducts;
    }

    public List<PurchaseProduct> getShopping() {
        return shopping;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    public SearchResults getSearchResults() {
        return searchResults;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * One tag with its score, both kept as the strings the JSON sends.
     */
    public static class Tag {

        @SerializedName("tag")
        private String tag;

        @SerializedName("score")
        private String score;

        public String getTag() {
            return tag;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * One search hit; every field is a String that stays null when its key is missing.
     */
    public static class SearchResult {

        @SerializedName("url")
        private String url;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("image_url")
        private String imageUrl;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Shopping or similar-product entry; price is a String and is not parsed here.
     */
    public static class PurchaseProduct {

        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        @SerializedName("description")
        private String description;
        @SerializedName("brand")
        private String brand;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("product_page_url")
        private String productPageUrl;
        @SerializedName("vendor")
        private String vendor;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getBrand() {
            return brand;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductPageUrl() {
            return productPageUrl;
        }

        public String getVendor() {
            return vendor;
        }
    }

    /**
     * App entry; the two boolean keys read as false when missing from the JSON, because Gson
     * leaves primitive fields at their Java defaults.
     */
    public static class DownloadApp {

        @SerializedName("title")
        private String title;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("price")
        private String price;
        @SerializedName("description")
        private String description;
        @SerializedName("product_page_url")
        private String productPageUrl;
        @SerializedName("exact_match_indication")
        private boolean exactMatchIndication;
        @SerializedName("show_source_required")
        private boolean showSourceRequired;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductPageUrl() {
            return productPageUrl;
        }

        public boolean getExactMatchIndication() {return exactMatchIndication;}

        public boolean getShowSourceRequired() {return showSourceRequired;}
    }

    /**
     * Holds text and image results as single strings, not lists, just as the JSON keys give them.
     */
    public static class SearchResults {

        @SerializedName("text_results")
        private String textResults;
        @SerializedName("image_results")
        private String imageResults;

        public String getTextResults() {
            return textResults;
        }

        public String getImageResults() {
            return imageResults;
        }
    }

    /**
     * Recipe entry; ratingAverage and ratingCount are primitives, so a missing key reads as 0 and
     * cannot be told apart from a real zero.
     */
    public static class Recipe {

        @SerializedName("title")
        private String title;
        @SerializedName("images")
        private Images images;
        @SerializedName("rating_average")
        private float ratingAverage;
        @SerializedName("rating_count")
        private int ratingCount;
        @SerializedName("recipe_url")
        private String recipeUrl;
        @SerializedName("total_time")
        private String totalTime;

        public String getTitle() {
            return title;
        }

        public Images getImages() {
            return images;
        }

        public float getRatingAverage() {
            return ratingAverage;
        }

        public int getRatingCount() {
            return ratingCount;
        }

        public String getRecipeUrl() {
            return recipeUrl;
        }

        public String getTotalTime() {
            return totalTime;
        }

        /**
         * Up to three sizes of one picture, each an Image wrapping one URL. Any size absent from
         * the JSON is null, so a chain such as getImages().getThumb().getImageUrl() needs null
         * checks at each step.
         */
        public static class Images {

            @SerializedName("thumb")
            private Image thumb;
            @SerializedName("small")
            private Image small;
            @SerializedName("medium")
            private Image medium;

            public Image getThumb() {
                return thumb;
            }

            public Image getSmall() {
                return small;
            }

            public Image getMedium() {
                return medium;
            }
        }

        /**
         * Leaf holding a single image URL under the "image_url" key.
         */
        public static class Image {

            @SerializedName("image_url")
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
