/*
 * A tile that shows the current weather for one place from a Weather snapshot given at
 * construction. The superclass inflates the weather_tile layout, and its views are bound to the
 * annotated fields. Each time the tile is attached to a window, it fills in city and state, the
 * conditions text, the current temperature, today's high and low and a large icon, formatting them
 * through WeatherHelper. The forecast button logs an analytics event and opens the forecast page,
 * and accept hands the tile to a TileVisitor.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.WeatherEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;

import java.util.List;

public class AccuweatherTile extends TileView {

    private final Weather weather;
    private final Analytics analytics;
    private final WeatherHelper weatherHelper;
    private final ElapsedTimer elapsedTimer;

    /**
     * Package-private rather than private so AccuweatherTile$$ViewInjector can assign it; the same
     * holds for the other annotated fields below.
     */
    @InjectView(R.id.currentTemperature)
    TextView mCurrentTemperatureView;

    @InjectView(R.id.currentConditions)
    TextView mCurrentConditionsView;

    @InjectView(R.id.viewForecastButton)
    View mViewForecastButton;

    @InjectView(R.id.todayHigh)
    TextView mTodayHighView;

    @InjectView(R.id.todayLow)
    TextView mTodayLowView;

    @InjectView(R.id.cityState)
    TextView mCityStateView;

    @InjectView(R.id.todayIcon)
    ImageView mTodayIconView;

    /**
     * City first, then state, joined by a comma and a space.
     */
    private static final String CITY_STATE_FORMAT = "%s, %s";

    public AccuweatherTile(final Context context, final Weather weather, final Analytics analytics,
            final WeatherHelper weatherHelper, final ElapsedTimer elapsedTimer) {
        super(context, R.layout.weather_tile);
        this.analytics = analytics;
        this.weather = weather;
        this.weatherHelper = weatherHelper;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Weather.Units units = weather.getUnits();
        final Weather.Local local = weather.getLocal();
        final Weather.CurrentConditions currentConditions = weather.getCurrentConditions();
        final Weather.Forecast forecast = weather.getForecast();
        // The list must hold at least one day, because its first entry is read below; an empty
        // list throws.
        final List<Weather.Day> days = forecast.getDays();

        mCityStateView.setText(String.format(CITY_STATE_FORMAT, local.getCity(), local.getState()));

        mCurrentConditionsView.setText(currentConditions.getWeatherText());

        // The cast drops any fraction instead of rounding, so 72.8 shows as 72 and -3.7 as -3.
        final int tmp = (int) currentConditions.getTemperature();
        final String unit = units.getTemp();
        mCurrentTemperatureView.setText(weatherHelper.temperature(tmp, unit));

        final Weather.TimeOfDay today = days.get(0).getDaytime();
        mTodayHighView.setText(weatherHelper.getHighTemperature(today, unit));
        mTodayLowView.setText(weatherHelper.getLowTemperature(today, unit));
        final int accuWeatherIcon = currentConditions.getWeatherIcon();
        // The icon follows the current conditions code, not today's forecast.
        mTodayIconView.setImageDrawable(weatherHelper.getWeatherIcon(accuWeatherIcon, WeatherHelper.IconSize.LARGE));

        // A new listener is set on every attach and replaces the one from the previous attach.
        mViewForecastButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(final View v) {
                analytics.event(WeatherEvent.WEATHER_EXTENDED);
                // The forecast used here is the one read during this attach.
                IntentLauncher.launchActionView(getContext(), getUrl(forecast));
            }
        });
    }

    /**
     * Replace any space in the URL with '%20' (HTTP escaped space).
     * 
     * @param forecast
     */
    String getUrl(final Weather.Forecast forecast) {
        // Only spaces are replaced, so "a b" becomes "a%20b"; all other characters pass through
        // unchanged.
        return forecast.getUrl().replaceAll(" ", "%20");
    }

    @Override
    public void accept(final TileVisitor visitor) {
        // Passing this from here lets the visitor choose its handling for this tile type.
        visitor.visit(this);
    }
}
