/*
 * Checks the food tile built from a parsed food match. The title, food name, calories and total
 * fat daily value are read from the nested nutrient_info. Clicking the food info layout twice
 * folds the ExpandableLinearLayout of nutrition facts and then opens it again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ExpandableLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The food tile as the food screen builds it from the match's data: the dish, and its nutrition
 * facts, which fold away and open again.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodInfoTileTest {

    @Test
    public void showsDishAndFoldsItsNutritionFacts() {
        // The nutrient info holds one basic nutrient, calories at 175, and one complex nutrient,
        // fat, with an empty list of sub-nutrients, which is enough for the values asserted below.
        FoodResult food = TileScreen.match("food", "{\"metadata\":{\"title\":\"Pancakes\","
                + "\"category\":\"Breakfast\",\"nutrient_info\":{\"food_name\":\"PANCAKES, PLAIN\","
                + "\"food_amount_per\":\"1 pancake\",\"basic_nutrients\":["
                + "{\"name\":\"food_calories\",\"quantity\":\"175\"}],\"complex_nutrients\":["
                + "{\"name\":\"food_fat\",\"total\":{\"name\":\"food_fat\",\"quantity\":\"7 g\","
                + "\"daily_value\":\"11%\"},\"nutrients\":[]}]}}}");
        TileScreen screen = new TileScreen();

        View tile = screen.show(new FoodInfoTile(screen.activity, TileScreen.analytics(), food,
                DetectionCategory.FOOD));

        assertEquals("Pancakes", text(tile, R.id.titleView));
        // The food name arrives in upper case as PANCAKES, PLAIN and is expected as Pancakes,
        // Plain, so the tile changes its case.
        assertEquals("Pancakes, Plain", text(tile, R.id.foodNameTextView));
        assertEquals("175", text(tile, R.id.caloriesTextView));
        assertEquals("11%", text(tile, R.id.totalFatPercentage));
        ExpandableLinearLayout facts =
                (ExpandableLinearLayout) tile.findViewById(R.id.nutritionInfoLayout);
        assertTrue(facts.isShown());

        // Each click goes through TileScreen.click, which settles the main looper before and
        // after, so work the click posts has run before isExpanded is read.
        screen.click(tile.findViewById(R.id.foodInfoLayout));
        assertFalse(facts.isExpanded());
        screen.click(tile.findViewById(R.id.foodInfoLayout));
        assertTrue(facts.isExpanded());
        assertTrue(facts.isShown());
    }

    /**
     * Reads the text of the TextView with the given id in the tile.
     */
    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }
}
