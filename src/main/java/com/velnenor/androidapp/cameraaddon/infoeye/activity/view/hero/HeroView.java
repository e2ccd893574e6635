/*
 * A vertical scalable layout showing an optional title and subtitle, a weather block, a divider
 * and a date-time line, which slides up and fades as its owner reports scroll progress. The
 * constructor inflates hero_view into itself and binds the children. populate stores the helper
 * and data, then sets texts and visibilities. onConfigurationChanged throws away the children,
 * re-inflates and repopulates from the stored pair. onScroll works relative to the translation
 * captured at construction.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ScalableLinearLayout;
import com.velnenor.common.util.StringUtil;

import java.util.List;

/**
 * HeroView class consist of two stackable views
 * Top view shows title, subtitle and weather
 * At the bottom, show date time
 */
public class HeroView extends ScalableLinearLayout {


    @InjectView(R.id.titleText)
    TextView titleText;

    @InjectView(R.id.subtitleText)
    TextView subtitleText;

    @InjectView(R.id.currentTemp)
    TextView currentTemp;

    @InjectView(R.id.highLowTemp)
    TextView highLowTemp;

    @InjectView(R.id.weatherIcon)
    ImageView weatherIcon;

    @InjectView(R.id.weatherLayout)
    RelativeLayout weatherLayout;

    @InjectView(R.id.dividerView)
    View dividerView;

    @InjectView(R.id.dateTime)
    TextView dateTimeView;

    /**
     * Kept so onConfigurationChanged can rebuild the content; both stay null until populate is
     * called with non-null data.
     */
    private WeatherHelper weatherHelper;
    private HeroData heroData;

    /**
     * Distance in dp the view moves up when fully scrolled.
     */
    private static final int MAX_SCROLL_DISTANCE_DP = 90;
    /**
     * Scales scroll progress so full travel and full transparency are reached at two thirds of the
     * scroll, e.g. 0.67 * 1.5 ≈ 1.
     */
    private static final float SCROLL_SCALE_FACTOR = 1.5f;
    private final int maxDy;
    /**
     * onScroll always offsets from this value, so translation set on the view after construction
     * is overwritten on the next scroll.
     */
    private final float originalTranslationY;

    public HeroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);
        inflate(context);
        // Computed once from display density, e.g. 90 dp at density 2.0 gives 180 px.
        maxDy = dipsToPixels(MAX_SCROLL_DISTANCE_DP);
        originalTranslationY = getTranslationY();
    }

    public HeroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeroView(Context context) {
        this(context, null, 0);
    }

    /**
     * Inflate layout and inject views
     * @param context
     */
    private void inflate(Context context) {
        // attachToRoot is true, so the layout's children are added directly to this view; the
        // injection that follows needs them present.
        LayoutInflater.from(context).inflate(R.layout.hero_view, this, true);
        ButterKnife.inject(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Without clearing first, inflating again would append a second copy of the children, and
        // binding could pick ids from either copy.
        removeAllViews();
        inflate(getContext());
        // If populate never received data, heroData is null here and populate returns at once,
        // leaving the fresh layout as inflated.
        populate(weatherHelper, heroData);
    }

    /**
     * Populate data to the view. Set visibility for the views which not used
     * @param weatherHelper
     * @param heroData
     * @return this view
     */
    public HeroView populate(WeatherHelper weatherHelper, HeroData heroData) {

        // Null data changes neither the stored pair nor any view, so the previous content remains.
        if (heroData == null) {
            return this;
        }

        this.weatherHelper = weatherHelper;
        this.heroData = heroData;

        String title = heroData.getPrimaryText();
        String subTitle = heroData.getSecondaryText();


        // Empty strings hide their TextView with GONE, so it takes no space in the stack.
        titleText.setVisibility(StringUtil.isNotEmpty(title) ? View.VISIBLE : View.GONE);
        titleText.setText(title);
        subtitleText.setVisibility(StringUtil.isNotEmpty(subTitle) ? View.VISIBLE : View.GONE);
        subtitleText.setText(subTitle);


        Weather weather = heroData.getWeather();
        // When weather is missing or empty, only the block is hidden; its old texts and icon stay
        // on the hidden views.
        boolean isWeatherEmpty = weather == null || weather.isEmpty();
        weatherLayout.setVisibility(isWeatherEmpty ? View.GONE : View.VISIBLE);
        if (!isWeatherEmpty) {
            Weather.Units units = weather.getUnits();
            Weather.CurrentConditions currentConditions = weather.getCurrentConditions();
            Weather.Forecast forecast = weather.getForecast();
            List<Weather.Day> days = forecast.getDays();
            //display live data
            int temperature = (int) currentConditions.getTemperature();
            String unitTemp = units.getTemp();

            currentTemp.setText(weatherHelper.temperature(temperature, unitTemp));
            // The first forecast day is treated as today; an empty day list makes get(0) throw
            // IndexOutOfBoundsException.
            Weather.TimeOfDay todayDayTime = days.get(0).getDaytime();
            String high = weatherHelper.getHighTemperature(todayDayTime, unitTemp);
            String low = weatherHelper.getLowTemperature(todayDayTime, unitTemp);
            // The two strings are joined with no separator, so any spacing between them has to
            // come from the helper's output.
            highLowTemp.setText(high + low);


            BitmapDrawable bitmapIcon;
            bitmapIcon = weatherHelper.getWeatherIconWhite(
                    currentConditions.getWeatherIcon(),
                    WeatherHelper.IconSize.SMALL);
            // A null icon leaves the drawable already in the ImageView, which may belong to
            // earlier data.
            if (bitmapIcon != null) {
                weatherIcon.setImageDrawable(bitmapIcon);
            }
        }
        String lastUpdated = heroData.getDateTime();
        dateTimeView.setText(heroData.getDateTime());
        dateTimeView.setVisibility(StringUtil.isEmpty(lastUpdated) ? View.GONE : View.VISIBLE);

        // The divider follows the other visibilities, so it must be computed after them from the
        // same values.
        dividerView.setVisibility(shouldShowDivider(title, subTitle, weather, lastUpdated) ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * True only when both halves have content: the top needs a title, subtitle or non-empty
     * weather, and the bottom needs a date-time.
     */
    private boolean shouldShowDivider(String title, String subTitle, Weather weather, String lastUpdated) {
        boolean isTopHeroDataNotAvailable = isTopHeroDataNotAvailable(title, subTitle, weather);
        boolean isBottomHeroDataNotAvailable = isBottomHeroDataNotAvailable(lastUpdated);
        return !(isTopHeroDataNotAvailable || isBottomHeroDataNotAvailable);
    }

    private boolean isTopHeroDataNotAvailable(String title, String subTitle, Weather weather) {
        return StringUtil.isEmpty(title)
                && StringUtil.isEmpty(subTitle)
                && (weather == null || weather.isEmpty());
    }

    private boolean isBottomHeroDataNotAvailable(String lastUpdated) {
        return StringUtil.isEmpty(lastUpdated);
    }

    /**
     * Example: 0.4 becomes 0.6, moving the view up by 0.6 * maxDy with alpha 0.4. Input 0.8
     * becomes 1.2 and is capped at 1, moving it up by maxDy at alpha 0.
     */
    public void onScroll(float percentage) {

        percentage = percentage * SCROLL_SCALE_FACTOR;
        percentage = Math.min(percentage, 1);

        setTranslationY(originalTranslationY - maxDy * percentage);
        setAlpha(1 - percentage);

    }

    /**
     * Multiplies by display density and rounds to the nearest pixel, e.g. 90 dp at 1.5 gives 135.
     */
    int dipsToPixels(int dps) {
        float scale = getResources().getDisplayMetrics().density;
        return Math.round(dps * scale);
    }
}
