package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events for Terms and Conditions page itself and the Terms and Policy in it.
 * All of them share the New_Welcome_Terms category.
 */
public abstract class TCEvent implements AnalyticsEvent {

    /**
     * Subclasses inherit this category and supply only the action and label. TCSimpleEvent repeats
     * this literal, so the two must change together.
     */
    public static final String CATEGORY = "New_Welcome_Terms";

    /**
     * Returns New_Welcome_Terms
     *
     * @return the category
     * @see AnalyticsEvent#getCategory()
     */
    @Override
    public String getCategory() {
        return CATEGORY;
    }
}
