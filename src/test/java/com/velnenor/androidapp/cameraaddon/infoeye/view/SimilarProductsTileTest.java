/*
 * Checks how the similar products tile lays out and buys from a brand match's products. Three
 * products are laid out two to a row, so the tile gets two rows, the second holding only Poster.
 * Poster has no product page, so its buy button is not shown. Clicking Cap's button starts an
 * activity for Cap's page.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * The similar products tile (and the shopping tile, its twin) as the result screens build them
 * from the match's data: two products a row in portrait, and a buy button where a product page
 * exists.
 */
@RunWith(RobolectricTestRunner.class)
public class SimilarProductsTileTest {

    @Test
    public void laysOutProductsInRowsAndBuys() {
        // The third product has neither price nor product_page_url, which gives the hidden-button
        // case.
        CorticaResult result = TileScreen.match("brand", "{\"metadata\":{\"title\":\"Loopback\"},"
                + "\"similarProducts\":["
                + "{\"title\":\"Mug\",\"price\":\"$8\",\"vendor\":\"Shop A\","
                + "\"product_page_url\":\"http://shop-a.example/mug\"},"
                + "{\"title\":\"Cap\",\"price\":\"$12\",\"vendor\":\"Shop A\","
                + "\"product_page_url\":\"http://shop-a.example/cap\"},"
                + "{\"title\":\"Poster\",\"vendor\":\"Shop B\"}]}");
        TileScreen screen = new TileScreen();
        // Lets the http product pages be opened.
        screen.installViewerFor("http");

        View tile = screen.show(new SimilarProductsTile(screen.activity,
                new ElapsedTimer(new Clock(), 500), result.getSimilarProducts(),
                TileScreen.analytics(), DetectionCategory.BRAND));

        ViewGroup rows = (ViewGroup) tile.findViewById(R.id.purchaseProductLayout);
        // Three products at two per row make 2 rows.
        assertEquals(2, rows.getChildCount());
        ViewGroup firstRow = (ViewGroup) rows.getChildAt(0);
        // Mug and Cap, in the JSON's order.
        assertEquals(2, firstRow.getChildCount());
        View poster = ((ViewGroup) rows.getChildAt(1)).getChildAt(0);
        assertEquals("Poster", ((TextView) poster.findViewById(R.id.titleView)).getText().toString());
        // isShown is false because the button is not visible while its product has no page.
        assertFalse(poster.findViewById(R.id.buyNowButton).isShown());

        // The second view of the first row is Cap, so its page is the one expected.
        screen.click(firstRow.getChildAt(1).findViewById(R.id.buyNowButton));
        assertEquals("http://shop-a.example/cap", screen.nextStartedActivity().getDataString());
    }
}
