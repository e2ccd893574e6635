/*
 * Turns fetched BookReviews into a tile view, passing the injected Analytics through to each tile
 * it creates.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

public class BookReviewsTileProvider implements TileProvider<BookReviews> {

    private Analytics mAnalytics;

    @Inject
    public BookReviewsTileProvider(Analytics analytics) {
        mAnalytics = analytics;
    }

    @Override
    public View get(Context context, BookReviews data) {
        // Null data or a missing widget URL yields no tile, so a tile is never built without a
        // page to load.
        if (ObjectUtil.isNull(data) || TextUtils.isEmpty(data.getBookReviewURL())) {
            return null;
        }
        return new BookReviewsTile(context, mAnalytics, data);
    }
}
