/*
 * Binds the five child views of a weather row to the fields of an AccuViewHolder. inject looks up
 * each view by resource id through the given finder and casts it to the field's type. If a view is
 * absent, it throws IllegalStateException naming the id and the field. reset sets all five fields
 * back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * {@code ButterKnife} generated class, not to be edited.
 */
public class AccuViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AccuViewHolder target, Object source) {
        View view;
        view = finder.findById(source, R.id.divider);
        // The checks run in field order, so a layout missing several ids reports only the first
        // one, and any fields assigned before it stay set.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.divider + "' for field 'mDivider' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDivider = (View) view;
        view = finder.findById(source, R.id.weatherIcon);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.weatherIcon + "' for field 'mWeatherIconView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view with this id is not an ImageView; the
        // null check does not cover a wrong type.
        target.mWeatherIconView = (ImageView) view;
        view = finder.findById(source, R.id.dayOfTheWeek);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.dayOfTheWeek + "' for field 'mDayOfTheWeekView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDayOfTheWeekView = (TextView) view;
        view = finder.findById(source, R.id.todayHigh);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.todayHigh + "' for field 'mWeatherHighView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mWeatherHighView = (TextView) view;
        view = finder.findById(source, R.id.todayLow);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.todayLow + "' for field 'mWeatherLowView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mWeatherLowView = (TextView) view;
    }

    /**
     * Sets all five fields to null, so the holder no longer keeps references to those views.
     */
    public static void reset(AccuViewHolder target) {
        target.mDivider = null;
        target.mWeatherIconView = null;
        target.mDayOfTheWeekView = null;
        target.mWeatherHighView = null;
        target.mWeatherLowView = null;
    }
}
