/*
 * Gson data classes for a product search response. AmazonProducts holds Items, which holds a list
 * of Item. Each Item holds a detail page URL, a sales rank, and nested objects for links, a medium
 * image, attributes and an editorial review. Gson fills each field from the JSON key named in its
 * SerializedName, and no class has setters. A key missing from the JSON leaves its field null, or
 * zero for the sales rank.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class AmazonProducts {

    @SerializedName("Items")
    @Expose
    private Items mItems;

    /**
     * @return The Items
     */
    public Items getItems() {
        // Null when the response has no Items key.
        return mItems;
    }

    public static class Items {

        /**
         * Item must be a JSON array here; a single object under this key makes Gson fail with a
         * syntax error.
         */
        @SerializedName("Item")
        @Expose
        List<Item> mItemList;

        public List<Item> getItemList() {
            // Returns the list Gson created, not a copy, and null when the key is missing.
            return mItemList;
        }

        public static class Item {

            @SerializedName("DetailPageURL")
            @Expose
            private String mDetailPageURL;

            @SerializedName("SalesRank")
            @Expose
            private long mSalesRank;

            @SerializedName("ItemLinks")
            @Expose
            private ItemLinks mItemLinks;

            @SerializedName("MediumImage")
            @Expose
            private MediumImage mMediumImage;

            @SerializedName("ItemAttributes")
            @Expose
            private ItemAttributes mItemAttributes;

            @SerializedName("EditorialReviews")
            @Expose
            private EditorialReviews mEditorialReviews;

            /**
             * @return The DetailPageURL
             */
            public String getDetailPageURL() {
                return mDetailPageURL;
            }

            /**
             * @return The SalesRank
             */
            public long getSalesRank() {
                return mSalesRank;
            }

            public ItemLinks getItemLinks() {
                return mItemLinks;
            }

            public MediumImage getMediumImage() {
                return mMediumImage;
            }

            public ItemAttributes getItemAttributes() {
                return mItemAttributes;
            }

            public EditorialReviews getEditorialReviews() {
                return mEditorialReviews;
            }

            public static class EditorialReviews {

                @SerializedName("EditorialReview")
                @Expose
                private EditorialReview mEditorialReview;

                public EditorialReview getEditorialReview() {
                    return mEditorialReview;
                }

                public static class EditorialReview {

                    @SerializedName("Source")
                    @Expose
                    private String mSource;

                    @SerializedName("Content")
                    @Expose
                    private String mContent;

                    public String getSource() {
                        return mSource;
                    }

                    public String getContent() {
                        return mContent;
                    }

                }
            }

            public static class ItemAttributes {

                /**
                 * Manufacturer, Title and Brand are plain strings, and any of them may be null.
                 */
                @SerializedName("Manufacturer")
                @Expose
                private String mManufacturer;

                @SerializedName("Title")
                @Expose
                private String mTitle;

                @SerializedName("Brand")
                @Expose
                private String mBrand;

                public String getBrand() {
                    return mBrand;
                }

                public String getManufacturer() {
                    return mManufacturer;
                }

                public String getTitle() {
                    return mTitle;
                }

            }

            public static class MediumImage {

                /**
                 * The image address is kept as text; nothing here checks that it is a well-formed
                 * URL.
                 */
                @SerializedName("URL")
                @Expose
                private String mURL;

                /**
                 * @return The URL
                 */
                public String getURL() {
                    return mURL;
                }
            }

            public static class ItemLinks {

                @SerializedName("ItemLink")
                @Expose
                ItemLink mItemLink;

                public ItemLink getItemLink() {
                    return mItemLink;
                }

                public static class ItemLink {

                    @SerializedName("Description")
                    @Expose
                    private String mDescription;

                    /**
                     * This URL is separate from the item's DetailPageURL field.
                     */
                    @SerializedName("URL")
                    @Expose
                    private String mURL;

                    public String getDescription() {
                        return mDescription;
                    }

                    public String getURL() {
                        return mURL;
                    }
                }
            }
        }
    }
}
