/*
 * Builds the food pairing tile for a recognised wine. get prefers the pairings it is handed. When
 * that list is empty, it falls back to defaults read from the raw JSON resource
 * R.raw.wine_default_foodparing, matched against the WineBottleResult's type, grape and title.
 * Both paths turn numeric ids into FoodPairingItems through the fixed table in getMap, cap the
 * list at MAX_IMAGES_TO_DISPLAY and drop ids the table lacks. A non-empty result becomes a
 * FoodPairingTile with its GalleryAdapter; otherwise get returns null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing;

import static com.velnenor.common.util.CollectionUtil.newList;
import static com.velnenor.common.util.CollectionUtil.newMap;
import static com.velnenor.common.util.CollectionUtil.transform;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing.FoodPairingTile.FoodPairingItem;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DefaultFoodPairing;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodPairing;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.CollectionUtil.Function;
import com.velnenor.common.util.StringUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class FoodPairingTileProvider implements TileProvider<List<FoodPairing>> {

    private final WineBottleResult result;
    /**
     * Cap on items per tile; it is applied before unknown ids are dropped, so a tile can show
     * fewer items even when later ids would have matched.
     */
    private static final int MAX_IMAGES_TO_DISPLAY = 5;
    private final Analytics analytics;

    public FoodPairingTileProvider(WineBottleResult result, Analytics analytics) {
        this.result = result;
        this.analytics = analytics;
    }

    /**
     * Returns null, not an empty tile, when neither the given pairings nor the defaults produce a
     * known id.
     */
    @Override
    public View get(Context context, List<FoodPairing> readFoodPairings) {
        final View view;

        List<FoodPairingItem> foodPairingItems;
        // Defaults are consulted only when the given list is empty; a non-empty list whose ids are
        // all unknown does not fall back and ends in a null view.
        if (CollectionUtil.isEmpty(readFoodPairings)) {
            foodPairingItems = defaultItems(context);
        } else {
            foodPairingItems = actualItems(readFoodPairings);
        }

        if (CollectionUtil.isEmpty(foodPairingItems)) {
            Logger.info("Failed to build default food pairings, was there data missing?");
            view = null;
        } else {
            FoodPairingTile foodPairingTile = new FoodPairingTile(context, foodPairingItems, analytics);
            foodPairingTile.setAdapter(new FoodPairingTile.GalleryAdapter(context, foodPairingItems));
            view = foodPairingTile;
        }
        return view;
    }

    /**
     * Keeps the given order. Example: with ids [4, 30, 5], 30 has no table entry, so the result
     * holds the beef and pasta items in that order.
     */
    List<FoodPairingItem> actualItems(List<FoodPairing> foodPairings) {
        Logger.debug("Loading actual food pairings");
        Logger.debug("There are %d pairings, we limit to %d", foodPairings.size(), MAX_IMAGES_TO_DISPLAY);
        foodPairings = limit(foodPairings);

        Map<Integer, FoodPairingItem> map = getMap();
        List<FoodPairingItem> foodPairingItems = newList();
        for (FoodPairing foodPairing : foodPairings) {
            int id = foodPairing.getId();
            // A repeated id adds the same FoodPairingItem instance again, so duplicates appear
            // twice in the tile.
            if (map.containsKey(id)) {
                foodPairingItems.add(map.get(id));
            }
        }
        return foodPairingItems;
    }

    /**
     * Parses the default JSON, picks one index string for the current wine and turns it into
     * items; an empty index string yields an empty list.
     */
    List<FoodPairingItem> defaultItems(Context context) {
        Logger.debug("Loading default food pairings");
        DefaultFoodPairing defaultFoodPairing = parseDefaultFoodPairing(context);
        List<FoodPairingItem> foodPairingItems;
        String defaultIndex = getDefaultPairingIndex(defaultFoodPairing);
        if (StringUtil.isEmpty(defaultIndex)) {
            foodPairingItems = Collections.emptyList();
        } else {
            // Spaces are stripped before splitting, e.g. "4, 12,17" becomes ["4", "12", "17"] and
            // then the ids 4, 12 and 17. A non-numeric token, including an empty one between two
            // commas, makes parseInt throw NumberFormatException.
            List<String> lst = newList(defaultIndex.replace(" ", "").split(","));
            List<Integer> foodPairings = transform(lst, new Function<String, Integer>() {
                @Override
                public Integer apply(String input) {
                    return Integer.parseInt(input);
                }
            });

            foodPairings = limit(foodPairings);

            Map<Integer, FoodPairingItem> map = getMap();

            foodPairingItems = newList();
            for (Integer foodPairingId : foodPairings) {

                if (map.containsKey(foodPairingId)) {
                    foodPairingItems.add(map.get(foodPairingId));
                }
            }
        }
        return foodPairingItems;
    }

    private <T> List<T> limit(List<T> foodPairings) {
        return CollectionUtil.limit(foodPairings, MAX_IMAGES_TO_DISPLAY);
    }

    /**
     * Builds a new map on every call, keyed by the numeric pairing id; ids 4 to 26 are present,
     * and both callers skip any other id.
     */
    Map<Integer, FoodPairingItem> getMap() {

        Map<Integer, FoodPairingItem> map = newMap();

        // foodPairingIndex: 의미, 실제 등록된 음식에 대한 포인터
        // 4: beef
        // 5: pasta
        // 6: soup
        // 7: salad
        // 8: lamb
        // 9: veal
        // 10: pork
        // 11: game
        // 12: seafood
        // 13: shellfish
        // 14: sausages
        // 15: spicy
        // 16: dessert
        // 17: cheese
        // 18: chinese_food
        // 19: vegetarian_food
        // 20: poultry
        // 21: fast_food
        // 22: mexican
        // 23: thai
        // 24: italian
        // 25: greek
        // 26: pizza

        map.put(4, new FoodPairingItem(R.drawable.fp_beef,      R.string.labelBeef,         R.string.recipeBeef));
        map.put(5, new FoodPairingItem(R.drawable.fp_pasta,     R.string.labelPasta,        R.string.recipePasta));
        map.put(6, new FoodPairingItem(R.drawable.fp_soup,      R.string.labelSoup,         R.string.recipeSoup));
        map.put(7, new FoodPairingItem(R.drawable.fp_salad,     R.string.labelSalad,        R.string.recipeSalad));
        map.put(8, new FoodPairingItem(R.drawable.fp_lamb,      R.string.labelLamb,         R.string.recipeLamb));
        map.put(9, new FoodPairingItem(R.drawable.fp_veal,      R.string.labelVeal,         R.string.recipeVeal));
        map.put(10, new FoodPairingItem(R.drawable.fp_pork,     R.string.labelPork,         R.string.recipePork));
        map.put(11, new FoodPairingItem(R.drawable.fp_game,     R.string.labelGame,         R.string.recipeGame));
        map.put(12, new FoodPairingItem(R.drawable.fp_seafood,  R.string.labelFish,         R.string.recipeFish));
        map.put(13, new FoodPairingItem(R.drawable.fp_shellfish,R.string.labelShellfish,    R.string.recipeShellfish));
        map.put(14, new FoodPairingItem(R.drawable.fp_sausages, R.string.labelSausage,      R.string.recipeSausage));
        map.put(15, new FoodPairingItem(R.drawable.fp_spicy,    R.string.labelSpicy,        R.string.recipeSpicy));
        map.put(16, new FoodPairingItem(R.drawable.fp_dessert,  R.string.labelDessert,      R.string.recipeDessert));
        map.put(17, new FoodPairingItem(R.drawable.fp_cheese,   R.string.labelCheese,       R.string.recipeCheese));
        map.put(18, new FoodPairingItem(R.drawable.fp_chinese,  R.string.labelChinese,      R.string.recipeChinese));
        map.put(19, new FoodPairingItem(R.drawable.fp_vegetarian,R.string.labelVegetarian,  R.string.recipeVegetarian));
        map.put(20, new FoodPairingItem(R.drawable.fp_poultry,  R.string.labelPoultry,      R.string.recipePoultry));
        map.put(21, new FoodPairingItem(R.drawable.fp_burger,   R.string.labelJunk,     R.string.recipeJunk));
        map.put(22, new FoodPairingItem(R.drawable.fp_mexican,  R.string.labelMexican,  R.string.recipeMexican));
        map.put(23, new FoodPairingItem(R.drawable.fp_thai,     R.string.labelThai, R.string.recipeThai));
        map.put(24, new FoodPairingItem(R.drawable.fp_italian,  R.string.labelItalian,  R.string.recipeItalian));
        map.put(25, new FoodPairingItem(R.drawable.fp_greek,    R.string.labelGreek,    R.string.recipeGreek));
        map.put(26, new FoodPairingItem(R.drawable.fp_pizza,    R.string.labelPizza,    R.string.recipePizza));

        return map;
    }

    DefaultFoodPairing parseDefaultFoodPairing(Context context) {
        InputStream is = null;
        Reader reader = null;
        try {
            is = context.getResources().openRawResource(R.raw.wine_default_foodparing);
            // The resource is decoded as UTF-8, and both streams are closed quietly in finally
            // whether parsing succeeded or not.
            reader = new InputStreamReader(is, "UTF-8");

            return new Gson().fromJson(reader, DefaultFoodPairing.class);
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported encoding is caught and turned into null; other Gson or resource
            // failures propagate.
            Logger.debug("Exception from WineDefaultFoodParing(): " + e);
            return null;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * Picks the food index string for the current wine. The first category whose type string
     * occurs in the wine type wins and is the only one examined. Within it, sub-categories are
     * tried in order, and each comma-separated grape name is matched by case-sensitive substring
     * against the wine's grape and title; the first hit returns that sub-category's foods. With no
     * hit, the first sub-category's foods are returned; with no matching category, the empty
     * string.
     */
    String getDefaultPairingIndex(DefaultFoodPairing listDefault) {
        String wineTitle = result.getTitle();
        String wineGrape = result.getWineGrape();
        Logger.debug("Kooaba wine title=" + result.getTitle() + ", type=" + result.getWineType() + ", grape=" + result.getWineGrape());

        for (int i = 0; i < listDefault.getCategorySize(); i++) {
            String typeRef = listDefault.getCategoryType(i);
            Logger.debug("category type=" + typeRef);

            if (result.getWineType().contains(typeRef)) {
                List<String> grapeList = listDefault.getSubCategoryGrapes(i);
                List<String> foodList = listDefault.getSubCategoryFoodPairing(i);
                for (int j = 0; j < listDefault.getSubCategorySize(i); j++) {
                    // Grape names are split but not trimmed, so in "Merlot, Syrah" the second name
                    // is " Syrah" with its leading space and only matches text that has one.
                    String[] grapeNames = grapeList.get(j).split(",");
                    for (String grape : grapeNames) {
                        Logger.debug("grape name=" + grape);
                        // Example: wine grape "Pinot Noir" and a sub-category listing
                        // "Merlot,Pinot Noir" match on the second name, returning that
                        // sub-category's food list.
                        if (wineGrape.contains(grape) || wineTitle.contains(grape)) {
                            Logger.debug("Match Success: WineTitle=" + wineTitle + ", wineGrape=" + wineGrape + ", grape name=" + grape);
                            Logger.debug("default(" + j + ") wine foodpairing = " + foodList.get(j));
                            return foodList.get(j);
                        }
                    }
                }
                // Reached only after a category matched, so this fallback never moves on to a
                // later category, even one that might match a grape.
                Logger.debug("default(0) wine foodpairing = " + foodList.get(0));
                return foodList.get(0);
            }
        }
        // No category matched; defaultItems turns this into an empty list, so get returns a null
        // view.
        return "";
    }


}
