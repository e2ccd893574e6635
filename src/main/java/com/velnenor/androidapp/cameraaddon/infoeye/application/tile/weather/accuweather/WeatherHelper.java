/*
 * Turns weather values into display text and images. Temperatures are cut to whole numbers and
 * formatted in the default locale with a degree sign and a unit. To find an icon, an AccuWeather
 * icon code is mapped to a WeatherIcon through WeatherIconMap, and that icon's large or small
 * drawable resource is picked. getWeatherIconWhite decodes that resource as a mutable bitmap and
 * paints its visible pixels white in place.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherHelper {
    private final Resources mResources;
    private final WeatherIconMap mWeatherIconMap;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EE");
    /**
     * temperature(72, "F") gives "72°F".
     */
    private static final String TEMPERATURE_FORMAT = "%d°%s";
    /**
     * Starts with a separator, so a low of 55 in "F" becomes " / 55°F", which reads on after the
     * high.
     */
    private static final String LOW_TEMPERATURE_FORMAT = " / %d°%s";

    public enum IconSize {
        LARGE, SMALL
    }

    public WeatherHelper(final Resources resources, final WeatherIconMap weatherIconMap) {
        mResources = resources;
        mWeatherIconMap = weatherIconMap;
    }

    public String getHighTemperature(Weather.TimeOfDay tod, String temperatureUnits) {
        // The cast truncates, so a high of 71.9 shows as 71.
        int highTemperature = (int) tod.getHighTemperature();
        return temperature(highTemperature, temperatureUnits);
    }

    public String getLowTemperature(Weather.TimeOfDay tod, String temperatureUnits) {
        int lowTemperature = (int) tod.getLowTemperature();
        return String.format(Locale.getDefault(), LOW_TEMPERATURE_FORMAT, lowTemperature,
                temperatureUnits);
    }

    public String temperature(int temperature, String temperatureUnits) {
        return String.format(Locale.getDefault(), TEMPERATURE_FORMAT, temperature,
                temperatureUnits);
    }

    // TODO: i8n
    public String getDayOfWeek(Date date) {
        // Gives the abbreviated day name in the default locale, upper-cased, for example "MON" in
        // an English locale.
        return new SimpleDateFormat("EE").format(date).toUpperCase(Locale.getDefault());
    }

    @SuppressWarnings("deprecation")
    public Drawable getWeatherIcon(final int weatherIcon, final IconSize iconSize) {
        return mResources.getDrawable(getResourceId(weatherIcon, iconSize));
    }

    @SuppressWarnings("deprecation")
    public BitmapDrawable getWeatherIconWhite(final int weatherIcon, final IconSize iconSize) {
        final int id = getResourceId(weatherIcon, iconSize);
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // whitenBitmap writes back into this same bitmap with setPixels, and that needs a mutable
        // bitmap.
        opts.inMutable = true; // Create mutable bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(mResources, id, opts);
        bitmap = whitenBitmap(bitmap);
        // decodeResource returns null when it cannot decode the resource, and this method then
        // returns null too.
        return bitmap != null ? new BitmapDrawable(mResources, bitmap) : null;
    }

    int getResourceId(final int weatherIcon, final IconSize iconSize) {
        final WeatherIcon weather = mWeatherIconMap.get(AccuWeatherId.from(weatherIcon));
        final int id;
        // Only SMALL picks the small resource; LARGE and any other value get the large one.
        if (iconSize == IconSize.SMALL) {
            id = weather.getSmallIconResId();
        } else {
            id = weather.getLargeIconResId();
        }
        return id;
    }

    /**
     * Turns every non-transparent pixel white in place, keeping its alpha.
     */
    Bitmap whitenBitmap(Bitmap original) {

        Bitmap output = original;
        if (original != null) {
            // Holds one int per pixel, with rows laid out one after another and a stride equal to
            // the width.
            int[] pixels = new int[original.getHeight() * original.getWidth()];
            original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(),
                    original.getHeight());
            for (int i = 0; i < pixels.length; i++) {
                // Fully transparent pixels stay as they are; every other pixel keeps its alpha, so
                // 0x80123456 becomes 0x80FFFFFF.
                if (Color.alpha(pixels[i]) != 0) {
                    pixels[i] = Color.argb(Color.alpha(pixels[i]), 255, 255, 255);
                }
            }
            // output is the same object as original, so the input bitmap itself is changed and
            // then returned.
            output.setPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(),
                    original.getHeight());
        }

        return output;
    }
}
