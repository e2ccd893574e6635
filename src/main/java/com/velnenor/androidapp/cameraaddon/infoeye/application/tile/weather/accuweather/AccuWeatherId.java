/*
 * Maps the integer condition codes in the weather data to named constants. Each constant stores
 * its code and getId returns it, while from finds the constant for a code by a linear scan. Codes
 * 1 to 32 are daytime or general conditions and 33 to 44 are night ones. The list has gaps: there
 * is no constant for 9, 10, 27 or 28.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

/**
* Weather condition codes returned by Accuweather, used to pick the icon or phrase shown to the
* user.
*/
enum AccuWeatherId {

    SUNNY                                     (1),
    MOSTLY_SUNNY                              (2),
    PARTLY_SUNNY                              (3),
    INTERMITTENT_CLOUDS_DAY                   (4),
    HAZY_SUNSHINE                             (5),
    MOSTLY_CLOUDY_DAY                         (6),
    CLOUDY                                    (7),
    DREARY_OVERCAST                           (8),
    FOG                                      (11),
    SHOWERS                                  (12),
    MOSTLY_CLOUDY_WITH_SHOWERS_DAY           (13),
    PARTLY_SUNNY_WITH_SHOWERS                (14),
    THUNDERSTORMS                            (15),
    MOSTLY_CLOUDY_WITH_THUNDERSTORMS_DAY     (16),
    PARTLY_SUNNY_WITH_THUNDERSTORMS          (17),
    RAIN                                     (18),
    FLURRIES                                 (19),
    MOSTLY_CLOUDY_WITH_FLURRIES_DAY          (20),
    PARTLY_SUNNY_WITH_FLURRIES               (21),
    SNOW                                     (22),
    MOSTLY_CLOUDY_WITH_SNOW_DAY              (23),
    ICE                                      (24),
    SLEET                                    (25),
    FREEZING_RAIN                            (26),
    RAIN_AND_SNOW                            (29),
    HOT                                      (30),
    COLD                                     (31),
    WINDY                                    (32),

    /**
     * 33 - 44 is for night weather codes
     */
    CLEAR_NIGHT                              (33),
    MOSTLY_CLEAR_NIGHT                       (34),
    PARTLY_CLOUDY_NIGHT                      (35),
    INTERMITTENT_CLOUDS_NIGHT                (36),
    HAZY_MOONLIGHT                           (37),
    MOSTLY_CLOUDY_NIGHT                      (38),
    PARTLY_CLOUDY_WITH_SHOWERS_NIGHT         (39),
    MOSTLY_CLOUDY_WITH_SHOWERS_NIGHT         (40),
    PARTLY_CLOUDY_WITH_THUNDERSTORMS_NIGHT   (41),
    MOSTLY_CLOUDY_WITH_THUNDERSTORMS_NIGHT   (42),
    MOSTLY_CLOUDY_WITH_FLURRIES_NIGHT        (43),
    MOSTLY_CLOUDY_WITH_SNOW_NIGHT            (44);


    /**
     * This is the received code, not the ordinal: SUNNY has id 1 and ordinal 0, and FOG has id 11
     * and ordinal 8.
     */
    private int mId;


    AccuWeatherId(final int id) {
        mId = id;
    }


    public int getId() {
        return mId;
    }

    public static AccuWeatherId from(final int id) {
        // Scans in declaration order; for example, 33 returns CLEAR_NIGHT on the 29th comparison.
        for (final AccuWeatherId accuWeatherId : AccuWeatherId.values()) {
            if (id == accuWeatherId.getId()) {
                return accuWeatherId;
            }
        }
        // Any code without a constant, including 0, negatives and the gaps, throws an unchecked
        // RuntimeException, so callers that read codes from parsed data must expect it.
        throw new RuntimeException("Tried to get AccuWeatherId from wrong id");
    }
}
