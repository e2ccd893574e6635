/*
 * Fetches up to a handful of books similar to a detected book from the Goodreads web API. It picks
 * an ISBN search when any identifier is known and falls back to a title search. It then parses the
 * XML reply into GoodReadsResponse through the XmlParser and returns the similar_books list. Every
 * failure path ends in an empty list rather than null from its own code, and the reader is closed
 * on every path.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.GoodReads;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.StringUtil;

import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.io.IOUtils;

import retrofit.RestAdapter;
import retrofit.client.Response;

public class SimilarBooksDataAgent implements DataAgent<List<GoodReadsResponse.Book>> {
    private static final String GOODREADS_ENDPOINT = "https://www.goodreads.com";
    private static final String GOODREADS_ISBN_API = "isbn";
    private static final String GOODREADS_TITLE_API = "title";
    /**
     * Passed as the last argument of getBookReviews, as text.
     */
    private static final String MAX_REVIEWS = "5";
    private static final String REQUEST_FORMAT = "xml";
    /**
     * Resolved once, when the class is loaded.
     */
    private static final String GOODREADS_KEY = ApiDataProvider.getValue("L0OO+ys/6yof+F5CD0ls/mttsg30RxFfwbBcSe5CB2A=");

    private final BookResult bookResult;
    private final XmlParser xmlParser;

    public SimilarBooksDataAgent(BookResult bookResult, XmlParser xmlParser) {
        this.bookResult = bookResult;
        this.xmlParser = xmlParser;
    }


    @Override
    public List<GoodReadsResponse.Book> getData() {
        String searchType = null;

        String isbn = getIsbnForRequest(bookResult);
        String title = null;

        // Example: with no identifier and title "Dune", the request is a title search with a null
        // isbn; with no title either, an empty list returns before any network call.
        if (StringUtil.isEmpty(isbn)) {
            title = bookResult.getTitle();
            if (StringUtil.isEmpty(title)) {
                return CollectionUtil.newList();
            }
            searchType = GOODREADS_TITLE_API;
        } else {
            searchType = GOODREADS_ISBN_API;
        }

        // A new adapter is built on each call, and its full request and response logging is sent
        // to Logger.debug.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(GOODREADS_ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String s) {
                        Logger.debug(s);
                    }
                })
                .build();

        GoodReads goodReads = restAdapter.create(GoodReads.class);

        InputStreamReader reader = null;
        List<GoodReadsResponse.Book> similarBooks;

        try {
            Response goodReadsInfo = goodReads.getBookReviews(searchType, isbn, title, GOODREADS_KEY, REQUEST_FORMAT, MAX_REVIEWS);
            reader = new InputStreamReader(goodReadsInfo.getBody().in(), "UTF-8");

            GoodReadsResponse goodReadsResponse = xmlParser.fromXml(reader, GoodReadsResponse.class);

            // A present BookInfo whose similar_books element is missing makes the chained getters
            // throw, and the catch below turns that into an empty list.
            if (goodReadsResponse == null || goodReadsResponse.getBookInfo() == null) {
                similarBooks = CollectionUtil.newList();
            } else {
                Logger.debug("similar books found, count: " + goodReadsResponse.getBookInfo().getSimilarBooks().getSimilarBooks().size());
                // The parsed list is returned as is; it may hold more books than the tile shows.
                similarBooks = goodReadsResponse.getBookInfo().getSimilarBooks().getSimilarBooks();
            }

        } catch (Exception e) {
            // Any exception from the request, the stream or the parsing is only logged at debug
            // level.
            Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            similarBooks = CollectionUtil.newList();
        } finally {
            // closeQuietly accepts a null reader, which is the case when the request failed before
            // it was opened.
            IOUtils.closeQuietly(reader);
        }

        return similarBooks;
    }

    /**
     * Picks the first non-empty value in this order: ISBN, ISBN-13, store ASIN. Example: with ISBN
     * "" and ISBN-13 "9780441013593", the ISBN-13 is used. The ASIN is returned even when it is
     * empty, and getData then falls back to the title.
     */
    String getIsbnForRequest(BookResult bookResult) {
        String isbn = null;

        if (!StringUtil.isEmpty(bookResult.getIsbn())) {
            isbn = bookResult.getIsbn();
        } else if (!StringUtil.isEmpty(bookResult.getIsbn13())) {
            isbn = bookResult.getIsbn13();
        } else {
            isbn = bookResult.getStoreAsin();
        }
        return isbn;
    }
}
