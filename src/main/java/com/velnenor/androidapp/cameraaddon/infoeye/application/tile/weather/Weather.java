/*
 * Holds one weather result in four parts: units, location, current conditions and a forecast. The
 * forecast is a list of days, and each day is split into a daytime and a nighttime TimeOfDay. The
 * @SerializedName names map serialized keys to fields for Gson-style conversion, which uses the
 * no-argument constructors. The argument constructors build instances directly. There are no
 * setters, so the objects are only read after construction, and isEmpty lets callers treat a
 * result with any missing part as no data.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather;

import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Weather data returned by the Accuweather service: units, location, current conditions and
 * forecast.
 */
@Immutable
public class Weather {

    @SerializedName("units")
    private Units mUnits;

    @SerializedName("local")
    private Local mLocal;

    @SerializedName("currentconditions")
    private CurrentConditions mCurrentConditions;

    @SerializedName("forecast")
    private Forecast mForecast;

    /**
     * Empty constructor, used for deserialization and for empty results.
     */
    public Weather() {
    }

    /**
     * Stores the four parts as given, with no copying or null checks, so passing any null makes
     * isEmpty return true.
     */
    public Weather(final Units units,
                   final Local local,
                   final CurrentConditions currentConditions,
                   final Forecast forecast) {
        mUnits             = units;
        mLocal             = local;
        mCurrentConditions = currentConditions;
        mForecast          = forecast;
    }

    public Units getUnits() {
        return mUnits;
    }

    public Local getLocal() {
        return mLocal;
    }

    public CurrentConditions getCurrentConditions() {
        return mCurrentConditions;
    }

    public Forecast getForecast() {
        return mForecast;
    }

    /**
     * If any of the instances are null, then return true
     * @return boolean true if any part of the weather data is null, otherwise false
     */
    public boolean isEmpty() {
        // A single null part makes the result empty, and a Weather made with the empty constructor
        // has all four null, so it returns true. The primitive fields inside the parts are not
        // checked, so a temperature of 0 still counts as present.
        return ObjectUtil.areAnyNull(mUnits, mLocal, mCurrentConditions, mForecast);
    }

    /**
     * Unit labels for the values in the other parts, kept as the raw strings received; nothing
     * here converts or checks them.
     */
    @Immutable
    public static class Units {

        @SerializedName("temp")
        private String mTemp;

        @SerializedName("dist")
        private String mDistance;

        @SerializedName("speed")
        private String mSpeed;

        @SerializedName("pres")
        private String mPres;

        @SerializedName("prec")
        private String mPrec;


        /**
         * Empty constructor for deserialization.
         */
        public Units() {
        }

        public Units(final String temp, final String distance, final String speed, final String pres, final String prec) {
            mTemp = temp;
            mDistance = distance;
            mSpeed = speed;
            mPres = pres;
            mPrec = prec;
        }

        public String getTemp() {
            return mTemp;
        }

        public String getDistance() {
            return mDistance;
        }

        public String getSpeed() {
            return mSpeed;
        }

        public String getPres() {
            return mPres;
        }

        public String getPrec() {
            return mPrec;
        }
    }

    /**
     * Location of the result. Latitude and longitude are primitives, so a missing value reads as
     * 0.0 rather than null, and the local time stays an unparsed string.
     */
    @Immutable
    public static class Local {

        @SerializedName("city")
        private String mCity;

        @SerializedName("state")
        private String mState;

        @SerializedName("lat")
        private float mLatitude;

        @SerializedName("lon")
        private float mLongitude;

        @SerializedName("time")
        private String mTime;


        /**
         * Empty constructor for deserialization.
         */
        public Local() {
        }

        public Local(final String city, final String state, final float latitude, final float longitude, final String time) {
            mCity = city;
            mState = state;
            mLatitude = latitude;
            mLongitude = longitude;
            mTime = time;
        }

        public String getCity() {
            return mCity;
        }

        public String getState() {
            return mState;
        }

        public float getLatitude() {
            return mLatitude;
        }

        public float getLongitude() {
            return mLongitude;
        }

        public String getTime() {
            return mTime;
        }
    }

    @Immutable
    public static class CurrentConditions {

        @SerializedName("temperature")
        private float mTemperature;

        @SerializedName("weathertext")
        private String mWeatherText;

        /**
         * A numeric condition code. If the key is missing it stays 0, while the codes in
         * AccuWeatherId start at 1.
         */
        @SerializedName("weathericon")
        private int mWeatherIcon;


        /**
         * Empty constructor for deserialization.
         */
        public CurrentConditions() {
        }

        public CurrentConditions(final float temperature, final String weatherText, final int weatherIcon) {
            mTemperature = temperature;
            mWeatherText = weatherText;
            mWeatherIcon = weatherIcon;
        }

        public float getTemperature() {
            return mTemperature;
        }

        public String getWeatherText() {
            return mWeatherText;
        }

        public int getWeatherIcon() {
            return mWeatherIcon;
        }
    }

    @Immutable
    public static class Forecast {

        @SerializedName("url")
        private String mUrl;

        @SerializedName("day")
        private List<Day> mDays;


        /**
         * Empty constructor for deserialization.
         */
        public Forecast() {
        }

        public Forecast(final String url, final List<Day> days) {
            mUrl = url;
            // Copies the given list, so later changes to the caller's list do not reach this
            // forecast. A null days argument throws NullPointerException from the ArrayList
            // constructor.
            mDays = new ArrayList<Day>(days);
        }

        public String getUrl() {
            return mUrl;
        }

        public List<Day> getDays() {
            return mDays;
        }
    }

    @Immutable
    public static class Day {

        @SerializedName("obsdate")
        private Date   mDate;

        @SerializedName("url")
        private String mUrl;

        @SerializedName("daycode")
        private String mDayOfTheWeek;

        @SerializedName("daytime")
        private TimeOfDay mDaytime;

        @SerializedName("nighttime")
        private TimeOfDay mNighttime;


        /**
         * Empty constructor for deserialization.
         */
        public Day() {
        }

        public Day(final Date date, final String url, final String dayOfTheWeek, final TimeOfDay daytime, final TimeOfDay nighttime) {
            // Stores a copy because Date is mutable, so the caller can change its own Date without
            // changing this Day. A null date throws NullPointerException here.
            mDate = new Date(date.getTime());
            mUrl = url;
            mDayOfTheWeek = dayOfTheWeek;
            mDaytime = daytime;
            mNighttime = nighttime;
        }

        public Date getDate() {
            // Returns a fresh copy for the same reason, so callers cannot change the stored date
            // through the result.
            return new Date(mDate.getTime());
        }

        public String getUrl() {
            // A missing url yields an empty string instead of null, so callers can use the result
            // without a null check.
            return ObjectUtil.isNotNull(mUrl) ? mUrl : "";
        }

        public String getDayOfTheWeek() {
            return mDayOfTheWeek;
        }

        public TimeOfDay getDaytime() {
            return mDaytime;
        }

        public TimeOfDay getNighttime() {
            return mNighttime;
        }
    }

    /**
     * Forecast values for one half of a day; each Day holds one for daytime and one for nighttime.
     * The icon uses the same numeric codes as current conditions: in AccuWeatherId, codes up to 32
     * are daytime or general conditions and 33 to 44 are night ones.
     */
    @Immutable
    public static class TimeOfDay {

        @SerializedName("weathericon")
        private int mWeatherIcon;

        @SerializedName("hightemperature")
        private float mHighTemperature;

        @SerializedName("lowtemperature")
        private float mLowTemperature;


        /**
         * Empty constructor for deserialization.
         */
        public TimeOfDay() {
        }

        public TimeOfDay(final int weatherIcon, final float highTemperature, final float lowTemperature) {
            mWeatherIcon = weatherIcon;
            mHighTemperature = highTemperature;
            mLowTemperature = lowTemperature;
        }

        public int getWeatherIcon() {
            return mWeatherIcon;
        }

        public float getHighTemperature() {
            return mHighTemperature;
        }

        public float getLowTemperature() {
            return mLowTemperature;
        }
    }
}
