/*
 * Binds the seven view fields of an AccuweatherTile to views found by id in a source object, and
 * clears them again. inject looks up each id through the given ButterKnife.Finder. When a lookup
 * returns null it fails at once with an IllegalStateException naming the field; otherwise it casts
 * the view to the field's type. reset sets every bound field back to null. The tile reads these
 * fields in onAttachedToWindow, so inject has to have run on it before then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class AccuweatherTile$$ViewInjector {
    /**
     * Lookups run in a fixed order and stop at the first missing view, so the fields after it are
     * left as they were.
     */
    public static void inject(ButterKnife.Finder finder, final AccuweatherTile target, Object source) {
        View view;
        view = finder.findById(source, R.id.currentTemperature);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362252' for field 'mCurrentTemperatureView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout holds something other than a TextView
        // under this id.
        target.mCurrentTemperatureView = (TextView) view;
        view = finder.findById(source, R.id.currentConditions);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362251' for field 'mCurrentConditionsView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCurrentConditionsView = (TextView) view;
        view = finder.findById(source, R.id.viewForecastButton);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362254' for field 'mViewForecastButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The forecast button is kept as a plain View, so no cast is made and any view type with
        // this id is accepted.
        target.mViewForecastButton = view;
        view = finder.findById(source, R.id.todayHigh);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362248' for field 'mTodayHighView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTodayHighView = (TextView) view;
        view = finder.findById(source, R.id.todayLow);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362253' for field 'mTodayLowView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTodayLowView = (TextView) view;
        view = finder.findById(source, R.id.cityState);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362249' for field 'mCityStateView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCityStateView = (TextView) view;
        view = finder.findById(source, R.id.todayIcon);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362247' for field 'mTodayIconView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTodayIconView = (ImageView) view;
    }

    /**
     * Drops the references so the tile no longer holds these views; the fields then stay null
     * until inject runs again.
     */
    public static void reset(AccuweatherTile target) {
        target.mCurrentTemperatureView = null;
        target.mCurrentConditionsView = null;
        target.mViewForecastButton = null;
        target.mTodayHighView = null;
        target.mTodayLowView = null;
        target.mCityStateView = null;
        target.mTodayIconView = null;
    }
}
