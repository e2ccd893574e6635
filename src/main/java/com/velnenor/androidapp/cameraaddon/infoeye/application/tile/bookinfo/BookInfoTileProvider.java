/*
 * Creates book tiles: given a context and a book result, it returns a new BookInfoTile, or null
 * when there is no result. The settings and the timer are passed unchanged to every tile it
 * creates, while the shopping view is requested from the injected provider once per tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Provider;

public class BookInfoTileProvider implements TileProvider<BookResult> {
    /**
     * Queried once for each tile created; whether each call returns a new instance depends on the
     * provider.
     */
    private final Provider<View> shoppingViewProvider;
    private final ApplicationSettings applicationSettings;
    private final ElapsedTimer elapsedTimer;

    public BookInfoTileProvider(final ApplicationSettings applicationSettings,
            final Provider<View> shoppingViewProvider, final ElapsedTimer elapsedTimer) {
        this.applicationSettings = applicationSettings;
        this.elapsedTimer = elapsedTimer;
        this.shoppingViewProvider = shoppingViewProvider;
    }

    @Override
    public View get(final Context context, final BookResult bookResult) {
        // A null result yields null rather than a tile, so callers must check the return value. In
        // that case the shopping view provider is not called.
        return ObjectUtil.isNull(bookResult) ? null
                : new BookInfoTile(context, elapsedTimer, shoppingViewProvider.get(),
                        applicationSettings, bookResult);
    }
}
