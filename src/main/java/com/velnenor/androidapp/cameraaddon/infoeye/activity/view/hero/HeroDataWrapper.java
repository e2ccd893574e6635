package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.common.util.StringUtil;

/**
 * Wrapper class to make similar appearance with ribbon
 * when there is no detection result available.
 */
public class HeroDataWrapper {

    private final HeroData mHeroData;
    private DateTimeProvider mDateTimeProvider;

    /**
     * Create a new instance of Wrapper.
     *
     * @param heroData         Data which is used to show in Ribbon UI.
     * @param dateTimeProvider Provides device date and time.
     */
    public HeroDataWrapper(HeroData heroData, DateTimeProvider dateTimeProvider) {
        mHeroData = heroData;
        mDateTimeProvider = dateTimeProvider;
    }

    /**
     * Get the primary text of HeroData.
     * If primary text is empty, then returns current date else returns the primary text of
     * HeroData
     *
     * @return primary text of HeroData if available else returns current date
     */
    public String getPrimaryText() {
        // An empty primary text falls back to today's date, read from the clock on every call.
        String primaryText = mHeroData.getPrimaryText();
        if (StringUtil.isEmpty(primaryText)) {
            primaryText = currentDate();
        }

        return primaryText;
    }

    /**
     * Get the secondary text of HeroData.
     * <p>
     * If primary text is not empty and secondary text is empty, then returns date time of
     * HeroData.
     * If primary text is empty and secondary text is empty, then returns current time
     * else returns secondary text of HeroData.
     *
     * @return secondary text of HeroData if available else date time of HeroData or current time
     */
    public String getSecondaryText() {
        // Primary set and secondary empty gives HeroData's dateTime, which may itself be empty.
        // Both empty gives the current time, pairing with the date from getPrimaryText. In every
        // other case the secondary text is returned, even when the primary is empty.
        return StringUtil.isNotEmpty(mHeroData.getPrimaryText()) && StringUtil.isEmpty(mHeroData.getSecondaryText()) ?
                mHeroData.getDateTime() :
                StringUtil.isEmpty(mHeroData.getPrimaryText()) && StringUtil.isEmpty(mHeroData.getSecondaryText()) ?
                        currentTime() :
                        mHeroData.getSecondaryText();
    }

    /**
     * Reads the clock on every call, so repeated calls may differ.
     */
    String currentDate() {
        long currentTimeInMilli = mDateTimeProvider.currentTimeMillis();
        return mDateTimeProvider.formatDate(currentTimeInMilli);
    }

    String currentTime() {
        long currentTimeInMilli = mDateTimeProvider.currentTimeMillis();
        return mDateTimeProvider.formatTime(currentTimeInMilli);
    }
}
