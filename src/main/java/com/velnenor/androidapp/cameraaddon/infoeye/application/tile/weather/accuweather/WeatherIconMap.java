/*
 * Builds a fixed many-to-one table from AccuWeather condition ids to the app's WeatherIcon set, so
 * related conditions share one picture; for instance, the day and night kinds of thunder all use
 * the thunder icon. The constructor fills the table once, and it is read-only afterwards. Lookups
 * go through get to the backing ValueMap, and put always throws.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import com.velnenor.common.util.IValueMap;
import com.velnenor.common.util.ValueMap;

public class WeatherIconMap implements IValueMap<WeatherIcon, AccuWeatherId> {

    /**
     * Used here with the icon first and any number of condition ids after it, and looked up by
     * condition id.
     */
    private final ValueMap<WeatherIcon, AccuWeatherId> mMap;

    public WeatherIconMap() {
        mMap = new ValueMap<WeatherIcon, AccuWeatherId>();
        // Three ids share one icon here: SUNNY, MOSTLY_SUNNY and HOT all resolve to
        // WeatherIcon.SUNNY.
        mMap.put(WeatherIcon.SUNNY, AccuWeatherId.SUNNY, AccuWeatherId.MOSTLY_SUNNY,
                AccuWeatherId.HOT);
        mMap.put(WeatherIcon.SUNNY_AND_CLOUDY, AccuWeatherId.PARTLY_SUNNY,
                AccuWeatherId.INTERMITTENT_CLOUDS_DAY);
        mMap.put(WeatherIcon.HAZY_SUNSHINE, AccuWeatherId.HAZY_SUNSHINE);
        mMap.put(WeatherIcon.MOSTLY_CLOUDY_DAY, AccuWeatherId.MOSTLY_CLOUDY_DAY);
        mMap.put(WeatherIcon.CLOUDY_DAY, AccuWeatherId.CLOUDY);
        // Fog uses the same hazy day icon as dreary overcast.
        mMap.put(WeatherIcon.HAZY_DAY, AccuWeatherId.DREARY_OVERCAST, AccuWeatherId.FOG);
        mMap.put(WeatherIcon.SHOWERS, AccuWeatherId.SHOWERS);
        mMap.put(WeatherIcon.MOSTLY_CLOUDY_WITH_SHOWERS,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_SHOWERS_DAY);
        mMap.put(WeatherIcon.PARTLY_SUNNY_WITH_SHOWERS, AccuWeatherId.PARTLY_SUNNY_WITH_SHOWERS);
        mMap.put(WeatherIcon.THUNDER, AccuWeatherId.THUNDERSTORMS,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_THUNDERSTORMS_DAY,
                AccuWeatherId.PARTLY_SUNNY_WITH_THUNDERSTORMS,
                AccuWeatherId.PARTLY_CLOUDY_WITH_THUNDERSTORMS_NIGHT,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_THUNDERSTORMS_NIGHT);
        mMap.put(WeatherIcon.SHOWERS_HEAVY, AccuWeatherId.RAIN);
        // Mixed rain and snow, and every flurries kind by day and by night, all show the snow
        // icon.
        mMap.put(WeatherIcon.SNOW, AccuWeatherId.SNOW, AccuWeatherId.MOSTLY_CLOUDY_WITH_SNOW_DAY,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_SNOW_NIGHT, AccuWeatherId.RAIN_AND_SNOW,
                AccuWeatherId.FLURRIES, AccuWeatherId.MOSTLY_CLOUDY_WITH_FLURRIES_DAY,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_FLURRIES_NIGHT,
                AccuWeatherId.PARTLY_SUNNY_WITH_FLURRIES);
        mMap.put(WeatherIcon.BELOW_ZERO, AccuWeatherId.ICE, AccuWeatherId.COLD);
        mMap.put(WeatherIcon.SLEET, AccuWeatherId.SLEET, AccuWeatherId.FREEZING_RAIN);
        mMap.put(WeatherIcon.WINDY, AccuWeatherId.WINDY);
        mMap.put(WeatherIcon.NIGHT, AccuWeatherId.CLEAR_NIGHT, AccuWeatherId.MOSTLY_CLEAR_NIGHT);
        mMap.put(WeatherIcon.CLOUDY_NIGHT, AccuWeatherId.PARTLY_CLOUDY_NIGHT,
                AccuWeatherId.INTERMITTENT_CLOUDS_NIGHT);
        // Hazy moonlight shares the mostly cloudy night icon.
        mMap.put(WeatherIcon.MOSTLY_CLOUDY_NIGHT, AccuWeatherId.MOSTLY_CLOUDY_NIGHT,
                AccuWeatherId.HAZY_MOONLIGHT);
        mMap.put(WeatherIcon.SHOWERS_NIGHT, AccuWeatherId.PARTLY_CLOUDY_WITH_SHOWERS_NIGHT,
                AccuWeatherId.MOSTLY_CLOUDY_WITH_SHOWERS_NIGHT);
    }

    /**
     * Rejects every call so the table cannot change after construction; the constructor fills mMap
     * directly instead.
     */
    @Override
    public void put(final WeatherIcon weatherIcon, final AccuWeatherId... accuweatherIds) {
        throw new RuntimeException("Operation not supported");
    }

    @Override
    public WeatherIcon get(final AccuWeatherId weatherId) {
        return mMap.get(weatherId);
    }
}
