/*
 * Provides the analytics helpers as singletons: GaHelper and Tracker need the ForApplication
 * Context, EasyTracker is the shared instance, and Analytics combines all three. complete = false
 * lets the Context come from another module.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

import gahelper.GaHelper;

import javax.inject.Singleton;

/**
 * This module is responsible for providing Google Analytics tools.
 */
@Module(complete = false, library = true)
public class AnalyticsModule {

    @Singleton
    @Provides
    Analytics provideAnalytics(
            GaHelper gaHelper,
            EasyTracker easyTracker,
            Tracker tracker) {
        return new Analytics(gaHelper, easyTracker, tracker);
    }

    @Singleton
    @Provides
    public GaHelper getGaHelper(@ForApplication Context context) {
        GaHelper gaHelper = new GaHelper(context);
        // Reads the enabled setting before returning, so consumers get a configured helper.
        gaHelper.readAndSetGaEnabled();
        return gaHelper;
    }

    @Singleton
    @Provides
    public EasyTracker getEasyTracker() {
        return EasyTracker.getInstance();
    }

    @Singleton
    @Provides
    public Tracker getTracker(@ForApplication Context context) {
        // Gives the shared tracker its Context before the Tracker is fetched.
        EasyTracker.getInstance().setContext(context);
        return EasyTracker.getTracker();
    }
}
