/*
 * Lists the icons the weather tile can draw; each constant holds a large and a small drawable
 * resource id. WeatherIconMap maps AccuWeather condition codes onto these constants, and several
 * codes often share one. WeatherHelper.getResourceId reads one of the two ids according to the
 * requested IconSize.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

enum WeatherIcon {
    /**
     * Each constant passes the large resource first and the small one second, in the order the
     * constructor takes them.
     */
    SUNNY(R.drawable.weather_sunny_large, R.drawable.weather_sunny_small), 
        SUNNY_AND_CLOUDY(R.drawable.weather_sun_cloudy_large, R.drawable.weather_sun_cloudy_small), 
        HAZY_SUNSHINE(R.drawable.weather_haze_sun_large, R.drawable.weather_haze_sun_small), 
        MOSTLY_CLOUDY_DAY(R.drawable.weather_sun_mostly_cloudy_large, R.drawable.weather_sun_mostly_cloudy_small), 
        CLOUDY_DAY(R.drawable.weather_cloudy_large, R.drawable.weather_cloudy_small), 
        HAZY_DAY(R.drawable.weather_haze_day_large, R.drawable.weather_haze_day_small), 
        SHOWERS(R.drawable.weather_rainy_large, R.drawable.weather_rainy_small), 
        MOSTLY_CLOUDY_WITH_SHOWERS(R.drawable.weather_partly_sunny_showers_large, R.drawable.weather_partly_sunny_showers_small), 
        PARTLY_SUNNY_WITH_SHOWERS(R.drawable.weather_sun_with_rain_large, R.drawable.weather_sun_with_rain_small), 
        THUNDER(R.drawable.weather_thunder_large, R.drawable.weather_thunder_small), 
        SHOWERS_HEAVY(R.drawable.weather_lots_of_rain_large, R.drawable.weather_lots_of_rain_small), 
        SNOW(R.drawable.weather_snowy_large, R.drawable.weather_snowy_small), 
        BELOW_ZERO(R.drawable.weather_below_zero_temp_large, R.drawable.weather_below_zero_temp_small), 
        SLEET(R.drawable.weather_sleet_large, R.drawable.weather_sleet_small), 
        NIGHT(R.drawable.weather_night_large, R.drawable.weather_night_small), 
        CLOUDY_NIGHT(R.drawable.weather_night_cloudy_large, R.drawable.weather_night_cloudy_small), 
        MOSTLY_CLOUDY_NIGHT(R.drawable.weather_night_mostly_cloudy_large, R.drawable.weather_night_mostly_cloudy_small),
        HAZY_NIGHT(R.drawable.weather_haze_night_large, R.drawable.weather_haze_night_small), 
        SHOWERS_NIGHT(R.drawable.weather_night_rain_large, R.drawable.weather_night_rain_small), 
        TORNADO(R.drawable.weather_tornado_large, R.drawable.weather_tornado_small), 
        WINDY(R.drawable.weather_windy_large, R.drawable.weather_windy_small), 
        /**
         * The constant list ends here. A new icon needs both a large and a small drawable, and it
         * needs an entry in WeatherIconMap before a condition code can reach it.
         */
        NO_CONNECTION(R.drawable.weather_no_connection_large, R.drawable.weather_no_connection_small);
    
    /**
     * The resource id used when IconSize.LARGE, or any size other than SMALL, is asked for.
     */
    private int mLargeIconResId;
    /**
     * The resource id used only for IconSize.SMALL.
     */
    private int mSmallIconResId;

    private WeatherIcon(final int largeIconResId, final int smallIconResId) {
        mLargeIconResId = largeIconResId;
        mSmallIconResId = smallIconResId;
    }
    
public int getLargeIconResId() {
    return mLargeIconResId;
}

public int getSmallIconResId() {
    return mSmallIconResId;
}
}
