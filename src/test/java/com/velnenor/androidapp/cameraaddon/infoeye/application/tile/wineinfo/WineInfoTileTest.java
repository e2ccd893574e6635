/*
 * Checks the wine tile built directly from a parsed wine match. The name and winery show as given,
 * the vintage U.V. shows the unknown_vintage string, and the region label is hidden when there is
 * no region. The rating bar carries 3.5, and view more opens the buy_page URL.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.wineinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wine tile as the wine screen builds it from the match's data.
 */
@RunWith(RobolectricTestRunner.class)
public class WineInfoTileTest {

    @Test
    public void showsTheLabelsDataAndOpensItsPage() {
        // The match has no region, and vintage_name U.V. is the value expected to show as
        // unknown_vintage. The winery name keeps its accented letter unchanged.
        WineBottleResult wine = TileScreen.match("wine", "{\"metadata\":{"
                + "\"wine_name\":\"Loopback Reserve\",\"winery_name\":\"Cuvée House\","
                + "\"vintage_name\":\"U.V.\",\"rating\":3.5,\"rating_max\":5,"
                + "\"buy_page\":\"http://wine.example/loopback\"}}");
        TileScreen screen = new TileScreen();
        screen.installViewerFor("http");

        View tile = screen.show(new WineInfoTile(screen.activity, wine,
                new ElapsedTimer(new Clock(), 500)));

        assertEquals("Loopback Reserve", text(tile, R.id.wineDetailsTitle));
        assertEquals("Cuvée House", text(tile, R.id.winery));
        assertEquals(screen.activity.getString(R.string.unknown_vintage), text(tile, R.id.wineVintage));
        assertFalse(tile.findViewById(R.id.wineRegionLabel).isShown());
        // The delta is zero, so the rating must be exactly 3.5, a value a float holds exactly.
        assertEquals(3.5f, ((RatingBar) tile.findViewById(R.id.wineRatingBar)).getRating(), 0f);

        screen.click(tile.findViewById(R.id.wineViewMore));
        // buy_page is the only URL in the match, and it is the one expected to open.
        assertEquals("http://wine.example/loopback", screen.nextStartedActivity().getDataString());
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }
}
