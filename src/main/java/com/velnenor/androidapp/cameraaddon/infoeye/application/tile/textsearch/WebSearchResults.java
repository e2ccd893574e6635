package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * This class is a container suitable for GSON to help reading the root object
 * in a web search HTTP response.
 * It currently only contains the data that we use.
 */
public class WebSearchResults {

    @Expose
    @SerializedName("responseData")
    private ResponseData mResponseData;

    /**
     * Returns the <tt>Result</tt> list.
     *
     * @return list of search results, empty if there is no response data
     */
    public List<Result> getItems() {
        // A response without a responseData object gives an empty list rather than null.
        return mResponseData == null ? Collections.<Result>emptyList() : mResponseData.getResults();
    }

    /**
     * This wraps the nested responseData object and is reachable only through getItems.
     */
    private static class ResponseData {

        @Expose
        @SerializedName("results")
        private List<Result> mResults;

        /**
         * Gson uses this no-argument constructor when it builds the object from JSON.
         */
        public ResponseData() {
        }

        private ResponseData(List<Result> results) {
            mResults = results;
        }

        public List<Result> getResults() {
            return mResults;
        }
    }

    /**
     * One search webpage result entry.
     */
    public static class Result {

        @Expose
        @SerializedName("title")
        private String mTitle;

        @Expose
        @SerializedName("url")
        private String mUrl;

        @Expose
        @SerializedName("content")
        private String mContent;

        @Expose
        @SerializedName("visibleUrl")
        private String mVisibleUrl;

        /**
         * Gson uses this no-argument constructor. The four-argument one builds results directly in
         * code.
         */
        public Result() {
        }

        /**
         * The arguments follow the order title, url, content, visibleUrl, and all four are
         * Strings, so swapped arguments still compile.
         */
        public Result(String title, String url, String content, String visibleUrl) {
            mTitle = title;
            mUrl = url;
            mContent = content;
            mVisibleUrl = visibleUrl;
        }

        /**
         * Gets the title of the web page.
         *
         * @return title of the web page
         */
        public String getTitle() {
            return mTitle;
        }

        /**
         * Gets the url of the web page.
         *
         * @return url of the web page
         */
        public String getUrl() {
            return mUrl;
        }

        /**
         * Gets partial text of the web page.
         *
         * @return partial text of the web page
         */
        public String getContent() {
            return mContent;
        }

        /**
         * Gets a printable version of the url.
         *
         * @return printable version of the url
         */
        public String getVisibleUrl() {
            return mVisibleUrl;
        }
    }
}
