/*
 * Checks the product tile from end to end. A product match parsed from a JSON answer feeds a
 * ProductInfoTile, which nests a ShoppingView of the match's offers. The test reads the shown
 * title and offer rows, then clicks an offer's purchase button and the tile's more-info view and
 * compares the URLs of the activities they start.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product tile as the product screen builds it from the match's data, with the match's
 * shopping offers under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTileTest {

    @Test
    public void showsProductAndItsOffers() {
        // match puts this data in as the first match of an answer of type product and parses it.
        // The second offer has neither a price nor a product_page_url, which is why its purchase
        // button is expected to be hidden below.
        ProductResult product = TileScreen.match("product", "{\"metadata\":{"
                + "\"title\":\"Loop Kettle\",\"brand\":\"Loopback\","
                + "\"url\":\"http://shop.example/kettle\"},\"shopping\":["
                + "{\"title\":\"Loop Kettle 1.7 l\",\"price\":\"$25\",\"vendor\":\"Shop A\","
                + "\"product_page_url\":\"http://shop-a.example/kettle\"},"
                + "{\"title\":\"Loop Kettle, used\",\"vendor\":\"Shop B\"}]}");
        TileScreen screen = new TileScreen();
        // Registers an activity for http ACTION_VIEW intents so the clicks below have a target to
        // resolve to.
        screen.installViewerFor("http");
        // The same timer instance goes to both the tile and its ShoppingView, so the two share it.
        ElapsedTimer timer = new ElapsedTimer(new Clock(), 500);

        View tile = screen.show(new ProductInfoTile(screen.activity, timer,
                new ShoppingView(screen.activity, product.getShopping(), TileScreen.analytics(),
                        DetectionCategory.PRODUCT, timer),
                TileScreen.analytics(), product, DetectionCategory.PRODUCT));

        assertEquals("Loop Kettle", ((TextView) tile.findViewById(R.id.titleView)).getText().toString());
        ViewGroup offers = (ViewGroup) tile.findViewById(R.id.shoppingInfoLayout);
        assertEquals(2, offers.getChildCount());
        assertEquals("$25", ((TextView) offers.getChildAt(0).findViewById(R.id.priceTextView))
                .getText().toString());
        assertFalse(offers.getChildAt(1).findViewById(R.id.purchaseButton).isShown());

        // click idles the main looper for a second before and after performClick. Each
        // nextStartedActivity call returns and consumes the next recorded intent, so the purchase
        // URL is read before the more-info URL.
        screen.click(offers.getChildAt(0).findViewById(R.id.purchaseButton));
        assertEquals("http://shop-a.example/kettle", screen.nextStartedActivity().getDataString());
        screen.click(tile.findViewById(R.id.viewMoreInfoView));
        assertEquals("http://shop.example/kettle", screen.nextStartedActivity().getDataString());
    }
}
