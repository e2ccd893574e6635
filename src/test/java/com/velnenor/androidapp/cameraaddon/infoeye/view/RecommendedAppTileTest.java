/*
 * Checks the recommended apps tile built from a landmark match. The JSON holds one recommendation
 * whose page uses a market: URL, and a viewer is installed for that scheme. The test checks the
 * title and price shown in the tile's first app view. It then checks that the download button
 * starts an activity with the page URL as its data.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommended apps tile as the landmark screen builds it from the match's data: an app whose
 * page can be opened offers its price and a download button.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendedAppTileTest {

    @Test
    public void offersAppsThatCanBeOpened() {
        // The same keys a real match carries: metadata for the landmark, and appRecommendations
        // with title, price, description and product_page_url.
        CorticaResult result = TileScreen.match("landmark", "{\"metadata\":{\"name\":\"Tower\"},"
                + "\"appRecommendations\":[{\"title\":\"City Guide\",\"price\":\"Free\","
                + "\"description\":\"Walks and maps\","
                + "\"product_page_url\":\"market://details?id=city.guide\"}]}");
        TileScreen screen = new TileScreen();
        // Without a viewer for market: URLs the page could not be opened; this test covers only
        // the case where it can.
        screen.installViewerFor("market");

        View tile = screen.show(new RecommendedAppTile(screen.activity,
                new ElapsedTimer(new Clock(), 500), result.getRecommendedApps(),
                TileScreen.analytics(), DetectionCategory.LANDMARK));

        // The first child of downloadAppLayout holds the app views, and the first of those is City
        // Guide.
        View app = ((ViewGroup) ((ViewGroup) tile.findViewById(R.id.downloadAppLayout))
                .getChildAt(0)).getChildAt(0);
        assertEquals("City Guide", ((TextView) app.findViewById(R.id.appTitleView)).getText().toString());
        assertEquals("Free", ((TextView) app.findViewById(R.id.appPriceView)).getText().toString());

        screen.click(app.findViewById(R.id.downloadAppButton));
        // The page URL is passed through unchanged as the started activity's data.
        assertEquals("market://details?id=city.guide", screen.nextStartedActivity().getDataString());
    }
}
