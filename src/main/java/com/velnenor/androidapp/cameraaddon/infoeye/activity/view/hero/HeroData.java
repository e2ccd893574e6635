package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.common.util.StringUtil;

import javax.annotation.concurrent.Immutable;

/**
 * Immutable class holding data that can be used by the ribbon title
 * component to show general app information to the user.
 */
@Immutable
public class HeroData {

    /**
     * JSON keys come from these annotations, so renaming a field keeps the format, but editing a
     * key string changes it.
     */
    @SerializedName("primary_text")
    private final String primaryText;
    @SerializedName("secondary_text")
    private final String secondaryText;
    @SerializedName("weather")
    private final Weather weather;
    @SerializedName("date_time")
    private final String dateTime;
    @SerializedName("detection_category")
    private final DetectionCategory detectionCategory;

    /**
     * Constructor.
     *
     * @param primaryText       Custom information to show to the user.
     * @param secondaryText     Custom information to show to the user if needed.
     * @param weather           Current weather forecast.
     * @param dateTime          Date when result was detected.
     * @param detectionCategory Detection category of the result.
     */
    public HeroData(String primaryText, String secondaryText, Weather weather, String dateTime,
                    DetectionCategory detectionCategory) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.weather = weather;
        this.dateTime = dateTime;
        this.detectionCategory = detectionCategory;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Weather getWeather() {
        return weather;
    }

    public String getDateTime() {
        return dateTime;
    }

    public DetectionCategory getDetectionCategory() {
        return detectionCategory;
    }

    public String getDetectionCategoryName() {
        // Throws NullPointerException when detectionCategory is null.
        return detectionCategory.getCategoryName();
    }

    /**
     * Method for checking if data has relevant information to display in InfoEye.
     * Minimum requirement is not to have Primary text empty and non-null weather.
     * Weather can have empty elements itself (like icon or temperature).
     *
     * @return True if primary text is not empty and weather is not null.
     */
    public boolean isValid() {
        // Only primary text and weather are checked. Secondary text, date and category may be
        // empty or null.
        return StringUtil.isNotEmpty(primaryText) && (weather != null);
    }

    @Override
    public String toString() {
        // The detection category is not part of this string.
        return "{Primary: " + primaryText
                + ", Secondary: " + secondaryText
                + ", Weather: " + weather
                + ", DateTime: " + dateTime + "}";
    }
}
