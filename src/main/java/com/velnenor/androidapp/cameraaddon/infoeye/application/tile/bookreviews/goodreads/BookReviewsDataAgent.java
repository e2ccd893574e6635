/*
 * Fetches review data for a detected book and returns it as BookReviews, or null when nothing
 * usable comes back. getData chooses an identifier or the title and makes a blocking GoodReads
 * request. It parses the XML body with the injected XmlParser and fills the widget URL from the
 * embedded iframe markup. Request and parsing failures are logged and also end in null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import android.text.TextUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser;
import com.velnenor.common.util.StringUtil;

import java.io.InputStreamReader;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BookReviewsDataAgent implements DataAgent<BookReviews> {

    private static final String GOODREADS_ENDPOINT = "https://www.goodreads.com";
    /**
     * Resolved once at class load; it is sent as the key query parameter and masked wherever
     * request logging prints it.
     */
    private static final String GOODREADS_KEY = ApiDataProvider.getValue("L0OO+ys/6yof+F5CD0ls/mttsg30RxFfwbBcSe5CB2A=");
    private static final String GOODREADS_ISBN_API = "isbn";
    private static final String GOODREADS_TITLE_API = "title";
    private static final String MAX_REVIEWS = "5";
    private static final String REQUEST_FORMAT = "xml";

    private final BookResult bookResult;
    private final XmlParser xmlParser;

    public BookReviewsDataAgent(BookResult bookResult, XmlParser xmlParser) {
        this.bookResult = bookResult;
        this.xmlParser = xmlParser;
    }

    @Override
    public BookReviews getData() {

        String bookIsbn = getIsbnForRequest(bookResult);
        String bookTitle = null;
        String modeOfSearch;

        // Title search runs only when no identifier was found. An identifier wins even if a title
        // exists, and with neither no request is made.
        if (StringUtil.isEmpty(bookIsbn) && StringUtil.isNotEmpty(bookResult.getTitle())){
             modeOfSearch = GOODREADS_TITLE_API;
             bookTitle = bookResult.getTitle();
        }
        else if (StringUtil.isNotEmpty(bookIsbn)){
            modeOfSearch  = GOODREADS_ISBN_API;
        }
        else {
            return null;
        }

        // FULL logging prints request URLs that carry the key, so the log below masks the key
        // before passing each line to Logger.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(GOODREADS_ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        // keep the API key out of the request log
                        if (message != null && StringUtil.isNotEmpty(GOODREADS_KEY)) {
                            message = message.replace(GOODREADS_KEY, "***");
                        }
                        Logger.debug(message);
                    }
                })
                .build();
        GoodReads goodReads = restAdapter.create(GoodReads.class);

        BookReviews bookReviews = null;

        try {
            // Blocks until the response arrives; whichever of identifier or title is unused is
            // passed as null.
            Response responseParser = goodReads.getBookReviews(modeOfSearch,
                    bookIsbn, bookTitle,
                    GOODREADS_KEY, REQUEST_FORMAT, MAX_REVIEWS);

            InputStreamReader inputStreamReader = new InputStreamReader(responseParser.getBody().in(), "UTF-8");

            GoodReadsResponse readsResponse = xmlParser.fromXml(inputStreamReader, GoodReadsResponse.class);

            bookReviews = readsResponse.getBookReviews();
            // The reviews_widget markup is an iframe. Its src replaces any reviews_widget_url
            // value, and an empty result later counts as insufficient.
            bookReviews.setReviewsWidgetUrl(extractReviewsURL(bookReviews.getBookReviewWidgetString()));

            float avgRating = Float.parseFloat(bookReviews.getBookAvgRating());
            float reviewCount = Float.parseFloat(bookReviews.getBookReviewCnt());
            String reviewURL = bookReviews.getBookReviewURL();
            // Rejects only when both numbers are non-positive or the URL is empty: average 0.0
            // with 0 text reviews is dropped, while 3.9 with 0 is kept. A null or non-numeric
            // string makes parseFloat throw, and the catch below turns that into null.
            if ((avgRating<=0.0f && reviewCount <=0.0f) || TextUtils.isEmpty(reviewURL)){
                Logger.debug("Data was insufficient for showing Book Reviews.");
                bookReviews = null;
            }

        } catch (RetrofitError retrofitError) {
            Logger.debug("Error while making request: " + retrofitError + " message: " + retrofitError.getMessage());
            bookReviews = null;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            bookReviews = null;
        }
        return bookReviews;
    }

    /**
     * Tries getIsbn(), then getIsbn13(), then getStoreAsin(). Only null falls through, so an empty
     * getIsbn() is returned as is and getData then treats the book as having no identifier.
     */
    String getIsbnForRequest(BookResult bookResult) {
        return (bookResult.getIsbn() != null)
                ? bookResult.getIsbn()
                : (bookResult.getIsbn13() != null)
                ? bookResult.getIsbn13()
                : bookResult.getStoreAsin();
    }

    /**
     * Returns the src value of the first iframe. For <iframe src="abc">, src= sits at 8, adding 5
     * skips src=" to reach index 13, and the next quote at 16 yields abc. Null or empty input
     * returns an empty string.
     */
    String extractReviewsURL(String iframe){
        if (StringUtil.isEmpty(iframe)) return "";
        int srcStart = iframe.indexOf("<iframe");
        srcStart = iframe.indexOf("src=", srcStart) + 5; //+5 to take us to the beginning of the URL in the src=""
        int srcEnd = iframe.indexOf("\"", srcStart);
        return iframe.substring(srcStart, srcEnd);
    }
}
