package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.WebSearchResults;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * The object root representing the JSON search response from google custom search.
 */
@Immutable
public class GoogleCustomSearchResults {
    /**
     * Gson fills these fields by their JSON names. Fields a response omits stay null.
     */
    @SerializedName("items")
    @Expose
    private List<GoogleCustomSearchResult> mItems;

    /**
     * The actual search result
     */
    @Immutable
    public static class GoogleCustomSearchResult {
        @SerializedName("title")
        @Expose
        private String mTitle;

        @SerializedName("link")
        @Expose
        private String mLink;

        @SerializedName("snippet")
        @Expose
        private String mSnippet;

        @SerializedName("displayLink")
        @Expose
        private String mDisplayLink;

        @SerializedName("image")
        @Expose
        private ImageResult mImage;

        /**
         * @return The title of the search result
         */
        public String getTitle() {
            return mTitle;
        }

        /**
         * @return The url of the search result
         */
        public String getLink() {
            return mLink;
        }

        /**
         * @return The actual snippet to show
         */
        public String getSnippet() {
            return mSnippet;
        }

        /**
         * @return The link to use for the search result
         */
        public String getDisplayLink() {
            return mDisplayLink;
        }

        /**
         * @return the ImageResult part of this search result
         */
        public ImageResult getImage() {
            return mImage;
        }
    }

    /**
     * An implementation of an image result in the search result
     */
    @Immutable
    public static class ImageResult {
        @SerializedName("contextLink")
        @Expose
        private String mContextLink;

        /**
         * Ints missing from the JSON are left at 0, not null.
         */
        @SerializedName("height")
        @Expose
        private int mHeight;

        @SerializedName("width")
        @Expose
        private int mWidth;

        @SerializedName("byteSize")
        @Expose
        private String mByteSize;

        @SerializedName("thumbnailLink")
        @Expose
        private String mThumbnailLink;

        @SerializedName("thumbnailHeight")
        @Expose
        private int mThumbnailHeight;

        @SerializedName("thumbnailWidth")
        @Expose
        private int mThumbnailWidth;

        /**
         * @return the Context Link
         */
        public String getContextLink() {return mContextLink;}

        /**
         * @return the height
         */
        public int getHeight() {return mHeight;}

        /**
         * @return the width
         */
        public int getWidth() {return mWidth;}

        /**
         * @return the byte size of this search result
         */
        public String getByteSize() {return mByteSize;}

        /**
         * @return the link for with a thumb in this result
         */
        public String getThumbnailLink() {return mThumbnailLink;}

        /**
         * @return the height of the thumbnail in this result
         */
        public int getThumbnailHeight() {return mThumbnailHeight;}

        /**
         * @return the width of the thumbnail in this result
         */
        public int getThumbnailWidth() {return mThumbnailWidth;}
    }

    /**
     * Copy a set of old {@link WebSearchResults}s
     * @param webSearchResults the {@link WebSearchResults} to copy
     * @return a new {@link GoogleCustomSearchResults} instance, containing the same data as the WebSearchResults
     */
    public static GoogleCustomSearchResults from(WebSearchResults webSearchResults) {
        // Fields are written only here, before the instance is returned, which keeps the type
        // unchanged afterwards. A null input yields an instance whose items are null.
        GoogleCustomSearchResults googleCustomSearchResults = new GoogleCustomSearchResults();
        if (webSearchResults != null) {
            googleCustomSearchResults.mItems = CollectionUtil.newList();
            for (WebSearchResults.Result result : webSearchResults.getItems()) {
                // Content maps to snippet, url to link, and visibleUrl to displayLink. Legacy
                // results carry no image, so getImage() returns null on converted items.
                GoogleCustomSearchResult googleCustomSearchResult = new GoogleCustomSearchResult();
                googleCustomSearchResult.mTitle = result.getTitle();
                googleCustomSearchResult.mSnippet = result.getContent();
                googleCustomSearchResult.mLink = result.getUrl();
                googleCustomSearchResult.mDisplayLink = result.getVisibleUrl();
                googleCustomSearchResults.mItems.add(googleCustomSearchResult);
            }
        }
        return googleCustomSearchResults;
    }

    /**
     * @return the items part of this response
     */
    public List<GoogleCustomSearchResult> getItems() {
        // The field is not handed out directly; callers get whatever CollectionUtil.copyList
        // produces.
        return CollectionUtil.copyList(mItems);
    }
}
