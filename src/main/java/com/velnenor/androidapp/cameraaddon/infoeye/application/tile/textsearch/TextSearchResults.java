package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the result list from a search request.
 */
@Immutable
public class TextSearchResults {

    /**
     * Gson builds this class through its implicit no-argument constructor, so the list stays empty
     * when the response has no items key.
     */
    @Expose
    @SerializedName("items")
    private List<SearchResult> mItems = CollectionUtil.newList();

    /**
     * Returns a copy of the <tt>SearchResult</tt> list.
     *
     * @return copy of list of search result
     */
    public List<SearchResult> getItems() {
        // Returns a copy so callers cannot change the held list. Each call allocates a new list.
        return new ArrayList<>(mItems);
    }

    /**
     * One search entry.
     */
    @Immutable
    public static class SearchResult {

        @Expose
        @SerializedName("title")
        private String mTitle;

        @Expose
        @SerializedName("link")
        private String mLink;

        @Expose
        @SerializedName("snippet")
        private String mSnippet;

        @Expose
        @SerializedName("displayLink")
        private String mDisplayLink;

        @Expose
        @SerializedName("image")
        private ImageResult mImage;

        /**
         * Sets the title for the result.
         *
         * @param title the title for the result
         */
        public void setTitle(String title) {
            mTitle = title;
        }

        /**
         * Gets the title for the result.
         *
         * @return the title for the result
         */
        public String getTitle() {
            return mTitle;
        }

        /**
         * Gets the link of the result.
         *
         * @return the link of the result
         */
        public String getLink() {
            return mLink;
        }

        /**
         * Gets the snippet explaining the result.
         *
         * @return the description of the result
         */
        public String getSnippet() {
            return mSnippet;
        }

        /**
         * Gets the display link.
         *
         * @return the display link
         */
        public String getDisplayLink() {
            return mDisplayLink;
        }

        /**
         * Gets <tt>ImageResult</tt>.
         *
         * @return the ImageResult for the search result
         */
        public ImageResult getImage() {
            return mImage;
        }
    }

    /**
     * The image data for the result.
     */
    @Immutable
    public static class ImageResult {

        @Expose
        @SerializedName("contextLink")
        private String mContextLink;

        /**
         * Missing height or width keys leave these at 0, because they are primitive ints.
         */
        @Expose
        @SerializedName("height")
        private int mHeight;

        @Expose
        @SerializedName("width")
        private int mWidth;

        /**
         * The byte size is kept as a String, the form it is mapped to from the JSON.
         */
        @Expose
        @SerializedName("byteSize")
        private String mByteSize;

        @Expose
        @SerializedName("thumbnailLink")
        private String mThumbnailLink;

        @Expose
        @SerializedName("thumbnailHeight")
        private int mThumbnailHeight;

        @Expose
        @SerializedName("thumbnailWidth")
        private int mThumbnailWidth;

        /**
         * Gets the url to the page on which the result was found.
         *
         * @return the link to the page containing the result
         */
        public String getContextLink() {
            return mContextLink;
        }

        /**
         * Gets the height of the result.
         *
         * @return the height of the result
         */
        public int getHeight() {
            return mHeight;
        }

        /**
         * Gets the width of the result.
         *
         * @return the width of the result
         */
        public int getWidth() {
            return mWidth;
        }
    }
}
