/*
 * Turns a list of similar books into a tile view for the injected tile system. get builds a
 * SimilarBooksTile from the context, the list, and the analytics and timer held here. When
 * CollectionUtil.isNotEmpty is false for the list, get returns null instead of a view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

public class SimilarBooksTileProvider implements TileProvider<List<GoodReadsResponse.Book>> {

    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    @Inject
    public SimilarBooksTileProvider(Analytics analytics, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, List<GoodReadsResponse.Book> similarBooks) {
        // Every tile made by one provider shares the same analytics and timer instances, and
        // callers must accept a null result.
        return CollectionUtil.isNotEmpty(similarBooks) ?
                new SimilarBooksTile(context, analytics, similarBooks, elapsedTimer) : null;
    }
}
