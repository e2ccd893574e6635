/*
 * Checks the food pairing tile for a red Merlot whose match has an empty food_pairing list. The
 * list shows five dishes with Italian first, and clicking that dish opens a URL expected to be the
 * English recipe site followed by the Italian recipe string.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.WinePairingRecipeUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The food pairing tile as the wine screen builds it. A match without pairings of its own gets
 * the default ones for its type and grape from the app's table; a dish opens a recipe search.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodPairingTileTest {

    @Test
    public void defaultTablePairsByTypeAndGrapeAndOpensRecipes() {
        WineBottleResult wine = TileScreen.match("wine", "{\"metadata\":{"
                + "\"wine_name\":\"Loopback Reserve\",\"wine_type\":\"Red Wine\","
                + "\"wine_grapes\":\"Merlot\",\"food_pairing\":[]}}");
        TileScreen screen = new TileScreen();
        screen.installViewerFor("http");

        // The tile's data is whatever wine.getFoodPairings() returns for a match whose
        // food_pairing list is empty.
        View tile = screen.show(new FoodPairingTileProvider(wine, TileScreen.analytics()),
                wine.getFoodPairings());

        AdapterView<?> dishes = (AdapterView<?>) tile.findViewById(R.id.adapterView);
        assertEquals(5, dishes.getAdapter().getCount());
        View first = dishes.getChildAt(0);
        assertEquals(screen.activity.getString(R.string.labelItalian),
                ((TextView) first.findViewById(R.id.wineFoodPairingText)).getText().toString());

        // The item is clicked with performItemClick directly rather than through TileScreen.click,
        // so the looper is settled here first.
        screen.settle();
        dishes.performItemClick(first, 0, 0);
        // The expected URL is WinePairingRecipeUrl.ENGLISH's website URL with the recipeItalian
        // string appended.
        assertEquals(WinePairingRecipeUrl.ENGLISH.getWebsiteUrl()
                        + screen.activity.getString(R.string.recipeItalian),
                screen.nextStartedActivity().getDataString());
    }
}
