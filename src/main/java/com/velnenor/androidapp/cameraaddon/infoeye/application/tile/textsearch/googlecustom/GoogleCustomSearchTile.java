/*
 * Displays Google search results as a tile built from the google_search layout. The constructor
 * records a SEARCH analytics event and fills the "search for" heading from a string format. It
 * then inflates one row per result, up to MAX_RESULTS, each with a clickable title link, a display
 * link and a snippet. The "view more" button records VIEW_MORE and opens a web search for the same
 * query.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.GoogleCustomSearchEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

/**
 * Show the GoogleCustomSearch tile
 */
public class GoogleCustomSearchTile extends TileView {

    private static final String LINK_FORMAT = "<a href=\"%s\">%s</a>";

    /**
     * A list of eight results is cut by CollectionUtil.limit before any row is inflated, so at
     * most five rows are shown.
     */
    private static final int MAX_RESULTS = 5;

    private final Analytics mAnalytics;

    GoogleCustomSearchTile(Context context, Analytics analytics, ElapsedTimer elapsedTimer, final String searchQuery,
            List<GoogleCustomSearchResults.GoogleCustomSearchResult> results) {
        super(context, R.layout.google_search);

        mAnalytics = analytics;
        // The event is recorded each time a tile is constructed, whether or not the user then
        // opens a link.
        mAnalytics.event(GoogleCustomSearchEvent.SEARCH);

        final String searchForFormat = context.getString(R.string.searchFor);
        TextView searchForView = findById(R.id.searchFor);
        // The query is inserted into the searchFor string resource, which must contain a single
        // format placeholder.
        searchForView.setText(String.format(searchForFormat, searchQuery));

        ViewGroup searchResultContainer = findById(R.id.searchResultContainer);
        List<ViewGroup> resultViews = newResultViews(LayoutInflater.from(context),
                CollectionUtil.limit(results, MAX_RESULTS));
        for (ViewGroup resultView: resultViews) {
            searchResultContainer.addView(resultView);
        }
        // The listener receives the shared ElapsedTimer, and the click behaviour is written in
        // clicked() rather than onClick.
        findById(R.id.viewMoreButton).setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                mAnalytics.event(GoogleCustomSearchEvent.VIEW_MORE);
                IntentLauncher.launchWebSearch(GoogleCustomSearchTile.this.getContext(), searchQuery);
            }
        });
    }

    List<ViewGroup> newResultViews(LayoutInflater layoutInflater,
                                           List<GoogleCustomSearchResults.GoogleCustomSearchResult> results) {
        List<ViewGroup> resultViews = CollectionUtil.newList();
        for (GoogleCustomSearchResults.GoogleCustomSearchResult result : results) {

            // The row is inflated without a parent and is attached only when the constructor adds
            // it to searchResultContainer.
            ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.google_search_result, null);

            TextView titleView = (TextView) view.findViewById(R.id.title);
            // Without LinkMovementMethod the anchor span would render but taps would not open the
            // link.
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            titleView.setText(Html.fromHtml(String.format(LINK_FORMAT, result.getLink(), result.getTitle())));

            ((TextView) view.findViewById(R.id.visibleLink)).setText(result.getDisplayLink());
            ((TextView) view.findViewById(R.id.snippet)).setText(result.getSnippet());

            resultViews.add(view);
        }
        return resultViews;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned.
     */
    private <T extends View> T findById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void accept(TileVisitor v) {
        v.visit(this);
    }
}
