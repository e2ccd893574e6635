/*
 * Checks that a BrandInfoTile built from a parsed brand match shows the title and website and
 * hides the description the match lacks. On more info it opens the metadata url, not the website.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.brandinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The brand tile as the logo screen builds it from the match's data.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandInfoTileTest {

    @Test
    public void showsTheBrandAndOpensItsPage() {
        // The metadata has both a website and a url but no description, so the asserts below can
        // tell the two URLs apart.
        BrandResult brand = TileScreen.match("brand", "{\"metadata\":{\"title\":\"Loopback\","
                + "\"source\":\"Encyclopedia\",\"website\":\"http://loopback.example\","
                + "\"url\":\"http://encyclopedia.example/Loopback\"}}");
        TileScreen screen = new TileScreen();
        screen.installViewerFor("http");

        View tile = screen.show(new BrandInfoTile(screen.activity, TileScreen.analytics(), brand,
                DetectionCategory.BRAND));

        assertEquals("Loopback", ((TextView) tile.findViewById(R.id.titleView)).getText().toString());
        assertEquals("http://loopback.example",
                ((TextView) tile.findViewById(R.id.websiteView)).getText().toString());
        // isShown is false when the view or any of its ancestors is not visible, so this holds
        // whether the tile hides the description itself or its container.
        assertFalse(tile.findViewById(R.id.descriptionView).isShown());

        screen.click(tile.findViewById(R.id.viewMoreInfoView));
        assertEquals("http://encyclopedia.example/Loopback",
                screen.nextStartedActivity().getDataString());
    }
}
