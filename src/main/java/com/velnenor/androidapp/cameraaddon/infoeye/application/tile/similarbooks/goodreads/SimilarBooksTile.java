/*
 * Tile that lists similar books as tappable rows inside an injected LinearLayout. The book list is
 * stored at construction, but rows are built only in onAttachedToWindow: at most five books, each
 * with a thumbnail, title, first author and star rating. A tap records a GoodReadsEvent and opens
 * the book's page on Goodreads. Missing fields leave their views untouched, except the rating bar,
 * which is hidden.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.GoodReadsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SimilarBooksTile extends TileView {

    /**
     * Used both as the row limit and as the rating bar's maximum.
     */
    private static final int SIMILAR_BOOKS_MAX_SIZE = 5;
    /**
     * The book id is appended directly, for example id "12345" gives ".../book/show/12345".
     */
    private static final String GOOD_READS_URL = "http://www.goodreads.com/book/show/";
    private final Analytics analytics;

    /**
     * Filled by SimilarBooksTile$$ViewInjector and must be bound before onAttachedToWindow adds
     * rows to it.
     */
    @InjectView(R.id.similarbookSubTile)
    LinearLayout similarBooksTileSubTileLayout;
    private final List<GoodReadsResponse.Book> similarBooks;
    private final ElapsedTimer elapsedTimer;

    /**
     * Constructor
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    public SimilarBooksTile(Context context, Analytics analytics, List<GoodReadsResponse.Book> similarBooks, ElapsedTimer elapsedTimer) {
        super(context, R.layout.similar_books_main);
        this.analytics = analytics;
        this.similarBooks = similarBooks;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {

        // The super call runs before the rows are built.
        super.onAttachedToWindow();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // Only the first five books are shown, in the order the data agent returned them.
        List<GoodReadsResponse.Book> similarBooksLimited = CollectionUtil.limit(similarBooks, SIMILAR_BOOKS_MAX_SIZE);

        for (GoodReadsResponse.Book book : similarBooksLimited) {
            View view = layoutInflater.inflate(R.layout.similar_books_row, null);
            // Captured as a final local so the anonymous listener below can use it.
            final String url = GOOD_READS_URL + book.getId();

            view.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    analytics.event(GoodReadsEvent.SIMILAR_BOOK);
                    IntentLauncher.launchActionView(SimilarBooksTile.this.getContext(), url);
                }
            });

            ImageView bookThumbnail = (ImageView) view.findViewById(R.id.similarbookThumbnail);
            // An empty image URL leaves the thumbnail as the layout defines it.
            if (StringUtil.isNotEmpty(book.getImageUrl())) {
                loadImage(bookThumbnail, book.getImageUrl());
            }

            TextView similarBooksTileSubView = (TextView) view.findViewById(R.id.similarBookTitle);
            if (StringUtil.isNotEmpty(book.getTitle())) {
                similarBooksTileSubView.setText(book.getTitle());
            }

            TextView similarBooksAuthor = (TextView) view.findViewById(R.id.similarBookAuthors);
            // Both levels are checked because either the authors or the author element can be
            // absent from the reply.
            if (ObjectUtil.isNotNull(book.getAuthors()) && ObjectUtil.isNotNull(book.getAuthors().getAuthor())) {
                GoodReadsResponse.Authors.Author author = book.getAuthors().getAuthor();
                similarBooksAuthor.setText(author.getName());


            }
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.similarBookRatingBar);

            // Example: average_rating "3.87" sets the bar to 3.87 on a scale of 5 with steps of
            // 0.5; an empty value hides the bar instead.
            if (StringUtil.isNotEmpty(book.getAverageRatings())) {
                float avgRating = Float.parseFloat(book.getAverageRatings());
                ratingBar.setMax(SIMILAR_BOOKS_MAX_SIZE);
                ratingBar.setStepSize((float) 0.5);
                ratingBar.setRating(avgRating);
            } else {
                ratingBar.setVisibility(GONE);
            }
            similarBooksTileSubTileLayout.addView(view);
        }
    }

    /**
     * Package-private and separate so image loading can be swapped; it skips Picasso's memory
     * cache on every load.
     */
    void loadImage(ImageView imageView, String request) {
        Picasso.with(getContext())
                .load(request)
                .skipMemoryCache()
                .into(imageView);
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
