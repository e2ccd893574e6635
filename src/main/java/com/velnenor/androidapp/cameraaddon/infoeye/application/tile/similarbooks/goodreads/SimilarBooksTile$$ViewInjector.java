/*
 * Binds SimilarBooksTile's similarBooksTileSubTileLayout field to the view with id
 * similarbookSubTile, found through a ButterKnife Finder, and clears it on reset. A missing view
 * stops injection with IllegalStateException, so the tile never runs with that field unset after a
 * successful inject.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class SimilarBooksTile$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SimilarBooksTile target, Object source) {
        View view;
        view = finder.findById(source, R.id.similarbookSubTile);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.similarbookSubTile + "' for field 'similarBooksTileSubTileLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.similarBooksTileSubTileLayout = (LinearLayout) view;
    }

    public static void reset(SimilarBooksTile target) {
        target.similarBooksTileSubTileLayout = null;
    }
}
