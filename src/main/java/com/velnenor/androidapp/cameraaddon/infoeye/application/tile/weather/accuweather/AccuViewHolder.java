/*
 * Keeps the views of one weather row for a FastAdapter list: a divider, an icon, and the day name
 * with its high and low temperatures. AccuViewHolder$$ViewInjector.inject fills the fields; until
 * it has run, or after reset, the getters return null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.adapter.FastAdapter;

class AccuViewHolder extends FastAdapter.ViewHolder {

    /**
     * The fields are package-private so that AccuViewHolder$$ViewInjector, in the same package,
     * can assign them directly.
     */
    @InjectView(R.id.divider)
    View mDivider;

    @InjectView(R.id.weatherIcon)
    ImageView mWeatherIconView;

    @InjectView(R.id.dayOfTheWeek)
    TextView mDayOfTheWeekView;

    @InjectView(R.id.todayHigh)
    TextView mWeatherHighView;

    @InjectView(R.id.todayLow)
    TextView mWeatherLowView;

    public AccuViewHolder(final View view) {
        super(view);
    }

    public ImageView getWeatherIconView() {
        return mWeatherIconView;
    }

    public TextView getDayOfTheWeekView() {
        return mDayOfTheWeekView;
    }

    public TextView getWeatherHighView() {
        return mWeatherHighView;
    }

    public TextView getWeatherLowView() {
        return mWeatherLowView;
    }

    public View getDivider() {
        return mDivider;
    }

}
