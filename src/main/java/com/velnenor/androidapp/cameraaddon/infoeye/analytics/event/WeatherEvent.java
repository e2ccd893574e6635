package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for Weather in the background area.
 */
@SuppressWarnings("checkstyle:javadocvariable")
public enum WeatherEvent implements AnalyticsEvent {
    /**
     * For when the user taps to see extended forecast.
     */
    WEATHER_EXTENDED("weather", "weather_extended", "click"),
    /**
     * fromDaysAhead matches on these labels, so each day constant's label must be its day number
     * written as a decimal string.
     */
    WEATHER_DAY_0("weather", "weather_days", "0"),
    WEATHER_DAY_1("weather", "weather_days", "1"),
    WEATHER_DAY_2("weather", "weather_days", "2"),
    WEATHER_DAY_3("weather", "weather_days", "3"),
    WEATHER_DAY_4("weather", "weather_days", "4"),
    WEATHER_DAY_5("weather", "weather_days", "5");

    private String mCategory;
    private String mAction;
    private String mLabel;

    WeatherEvent(String category, String action, String label) {
        this.mCategory = category;
        this.mAction = action;
        this.mLabel = label;
    }

    /**
     * Select the corresponding event depending on days ahead.
     *
     * @param daysAhead Range <code>0 - 5</code>
     * @return The corresponding event.
     */
    public static WeatherEvent fromDaysAhead(int daysAhead) {
        // For example, 3 becomes "3" and returns WEATHER_DAY_3. WEATHER_EXTENDED's label "click"
        // never equals a number string, so it is never returned here.
        for (WeatherEvent event : values()) {
            if (String.valueOf(daysAhead).equals(event.mLabel)) {
                return event;
            }
        }

        // Any value outside 0..5, including negatives, ends up here.
        throw new IllegalArgumentException("Day ordinal was out of range 0..5");
    }

    /**
     * Returns the category for this event.
     *
     * @return AnalyticsEvent category. For WeatherEvent this is just "weather".
     */
    @Override
    public String getCategory() {
        return mCategory;
    }

    /**
     * Returns the action for this event.
     *
     * @return AnalyticsEvent action.
     */
    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Returns the label for this event.
     *
     * @return AnalyticsEvent label.
     */
    @Override
    public String getLabel() {
        return mLabel;
    }
}
