/*
 * Shows the contacts from a LinkedInSearchResult as expandable rows, plus a button that opens a
 * LinkedIn search for the same name. When the view is attached, onAttachedToWindow fills the
 * linkedInResults container with one LinkedInTileRow per person and expands the first row. Row
 * clicks go to expandRow, which opens the clicked row and collapses the rest. The view-more button
 * builds a search URL from the result's names and starts it only if some activity can handle it.
 * Both injected views must be set before attachment, since onAttachedToWindow uses them directly.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.google.code.linkedinapi.schema.Person;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.LinkedInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;

import java.net.URISyntaxException;

public class LinkedInTile extends TileView {
    /**
     * The two %s receive the first and last name, which the search agent already URL-encoded, so
     * they are inserted unchanged.
     */
    private static final String SEARCH_FORMAT = "https://www.linkedin.com/vsearch/f?type=all&keywords=%s+%s";

    @InjectView(R.id.linkedInResults) LinearLayout linkedInResults;
    @InjectView(R.id.viewMore) View viewMoreButton;

    private final LinkedInSearchResult searchResult;
    private final LinkedInAuthentication linkedInAuthentication;
    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    public LinkedInTile(Context context, LinkedInAuthentication linkedInAuthentication, LinkedInSearchResult data,
            ElapsedTimer timer, Analytics analytics) {
        super(context, R.layout.linkedin_tile);
        this.searchResult = data;
        this.linkedInAuthentication = linkedInAuthentication;
        this.analytics = analytics;
        this.elapsedTimer = timer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Rows are rebuilt only when there is at least one person. removeAllViews clears rows left
        // from an earlier attachment, so contacts are not listed twice.
        if (searchResult.getPeopleFound() != null && searchResult.getPeopleFound().getPersonList() != null
                && searchResult.getPeopleFound().getPersonList().size() > 0) {

            linkedInResults.removeAllViews();

            LinkedInTileRow firstRow = null;
            // Append each linked in row.
            for (Person contact : searchResult.getPeopleFound().getPersonList()) {

                LinkedInTileRow row = new LinkedInTileRow(getContext(), linkedInAuthentication, contact, elapsedTimer, analytics);
                // Only rows that report they can expand get the click handler; the others do not
                // respond to clicks.
                if (row.canExpand()) {
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view instanceof LinkedInTileRow) {
                                expandRow((LinkedInTileRow) view);
                            }
                        }
                    });
                }

                if (firstRow == null) {
                    firstRow = row;
                }

                linkedInResults.addView(row);
            }

            // If there are any items, expand the first row.
            if (searchResult.getPeopleFound()
                    .getPersonList().size() >= 1 && firstRow != null) {
                // firstRow is set whenever the list has an entry, so the first contact always
                // opens expanded.
                firstRow.expand();
            }
        }

        // The listener is set even when no people were found, so the button still offers a
        // LinkedIn search for an empty result.
        viewMoreButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {
                Intent it = getViewMoreIntent();

                if (it != null) {
                    analytics.event(LinkedInEvent.VIEW_MORE);
                    getContext().startActivity(it);
                }
            }
        });
    }

    /**
     * Expand the row clicked. Collapse all other rows.
     * Process:
     * 1. if the given row isExpanded then collapse() it.
     * 2. else collapse all other rows.
     * a. If the row being looked at is the rowToExpand then expand() it.
     */
    void expandRow(LinkedInTileRow rowToExpand) {
        if (rowToExpand.isExpanded()) {
            rowToExpand.collapse();
        } else {
            // Indices run up to the person count, and getRow returns null past the rows actually
            // present, which the null check skips. Rows are compared by identity, so only the
            // clicked row is expanded.
            int count = searchResult.getPeopleFound().getPersonList().size();
            for (int i = 0; i < count; i++) {
                LinkedInTileRow row = getRow(i);
                if (row == rowToExpand) {
                    row.expand();
                } else if (row != null) {
                    row.collapse();
                }
            }
        }
    }

    /**
     * Returns the row at the given index among the LinkedInTileRow children, or null if there is none.
     */
    public LinkedInTileRow getRow(int idx) {
        int childCount = linkedInResults.getChildCount();
        // Starts at -1 so the first LinkedInTileRow child counts as index 0; children of other
        // types are skipped and use no index.
        int rowCount = -1;
        for (int i = 0; i < childCount; i++) {
            View v = linkedInResults.getChildAt(i);
            if (v instanceof LinkedInTileRow) {
                rowCount++;
                if (rowCount == idx) {
                    return (LinkedInTileRow) v;
                }
            }
        }

        return null;
    }

    /**
     * Builds the search URL from the searched names, with a null name as an empty string; for
     * example, "Jose" with a null last name gives keywords=Jose+. Returns the intent only if
     * IntentLauncher finds it startable, and returns null on a malformed URI.
     */
    Intent getViewMoreIntent() {
        Intent intent = null;
        try {
            String firstName = searchResult.getFirstName();
            String lastName = searchResult.getLastName();

            if (firstName == null) {
                firstName = "";
            }
            if (lastName == null) {
                lastName = "";
            }

            intent = Intent.parseUri(String.format(SEARCH_FORMAT, firstName, lastName), 0);
            if (IntentLauncher.isIntentStartable(getContext(), intent)) {
                return intent;
            }

        } catch (URISyntaxException err) {
            Logger.error("Error in LinkedIn URI.", err);
        }
        return null;
    }

    @Override
    public void accept(TileVisitor v) {
        // Double dispatch: the call picks the visitor's visit overload for LinkedInTile.
        v.visit(this);
    }
}
