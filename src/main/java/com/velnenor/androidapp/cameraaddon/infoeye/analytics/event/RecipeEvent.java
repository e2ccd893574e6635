/*
 * Wine-pairing recipe events that link an Android string resource id to an analytics label.
 * Callers that hold a recipe string resource call eventWithRecipeId to get the matching event.
 * Every constant reports the same category and action, so only the label tells food types apart.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Define an enum for posssible food types.
 */
public enum RecipeEvent implements AnalyticsEvent {
    WINE_PAIRING_RECIPE_BEEF("beef", R.string.recipeBeef),
    WINE_PAIRING_RECIPE_PASTA("pasta", R.string.recipePasta),
    WINE_PAIRING_RECIPE_SOUP("soup", R.string.recipeSoup),
    WINE_PAIRING_RECIPE_SALAD("salad", R.string.recipeSalad),
    WINE_PAIRING_RECIPE_LAMB("lamb", R.string.recipeLamb),
    WINE_PAIRING_RECIPE_VEAL("veal", R.string.recipeVeal),
    WINE_PAIRING_RECIPE_PORK("pork", R.string.recipePork),
    WINE_PAIRING_RECIPE_GAME("game", R.string.recipeGame),
    WINE_PAIRING_RECIPE_FISH("fish", R.string.recipeFish),
    WINE_PAIRING_RECIPE_SHELLFISH("shellfish", R.string.recipeShellfish),
    WINE_PAIRING_RECIPE_SAUSAGE("sausage", R.string.recipeSausage),
    WINE_PAIRING_RECIPE_SPICY("spicy", R.string.recipeSpicy),
    WINE_PAIRING_RECIPE_DESSERT("dessert", R.string.recipeDessert),
    WINE_PAIRING_RECIPE_CHEESE("cheese", R.string.recipeCheese),
    WINE_PAIRING_RECIPE_CHINESE("chinese", R.string.recipeChinese),
    WINE_PAIRING_RECIPE_VEGETARIAN("vegetarian", R.string.recipeVegetarian),
    WINE_PAIRING_RECIPE_POULTRY("poultry", R.string.recipePoultry),
    /**
     * The label is snack while the linked resource is recipeJunk; lookups go by the resource id,
     * so the label is what gets recorded.
     */
    WINE_PAIRING_RECIPE_SNACK("snack", R.string.recipeJunk),
    WINE_PAIRING_RECIPE_MEXICAN("mexican", R.string.recipeMexican),
    WINE_PAIRING_RECIPE_THAI("thai", R.string.recipeThai),
    WINE_PAIRING_RECIPE_ITALIAN("italian", R.string.recipeItalian),
    WINE_PAIRING_RECIPE_GREEK("greek", R.string.recipeGreek),
    WINE_PAIRING_RECIPE_PIZZA("pizza", R.string.recipePizza),
    WINE_PAIRING_RECIPE_FRUIT("fruit", R.string.recipeFruits),
    /**
     * A resource id of 0 links no string resource. This constant is returned as the fallback when
     * no id matches.
     */
    WINE_PAIRING_RECIPE_UNKNOWN("unknown_food", 0)
    ;

    /**
     * Instance fields with the same initial value for every constant; they are never reassigned,
     * so the category is always ui_action and the action always wine_pairing.
     */
    private String mCategory = "ui_action";
    private String mAction = "wine_pairing";

    private String mLabel;
    /**
     * Resource id compared against in eventWithRecipeId; it is not returned by any getter.
     */
    private int mAnalyticsResId;

    RecipeEvent(String label, int stringRes) {
        this.mLabel = label;
        this.mAnalyticsResId = stringRes;
    }

    @Override
    public String getCategory() {
        return mCategory;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    /**
     * Linear scan for the first constant whose resource id equals the argument; for example,
     * passing R.string.recipeFish yields WINE_PAIRING_RECIPE_FISH. Any id not listed returns
     * WINE_PAIRING_RECIPE_UNKNOWN, and so does passing 0, since that constant's id is 0.
     */
    public static RecipeEvent eventWithRecipeId(int resId) {
        RecipeEvent[] events = RecipeEvent.values();
        for (RecipeEvent event : events) {
            if (event.mAnalyticsResId == resId) {
                return event;
            }
        }
        return WINE_PAIRING_RECIPE_UNKNOWN;
    }
}
