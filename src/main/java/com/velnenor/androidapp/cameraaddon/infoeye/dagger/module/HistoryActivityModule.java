/*
 * Supplies the history screen's graph with a Clock, a HistoryLocalService built on the
 * @History-qualified Gson, and an NpamHistoryStrategyFactory tied to one HistoryActivity. The
 * module extends the application graph and includes NpamModule and GsonModule, whose bindings can
 * fill the provider arguments here. Because the constructor takes the activity, whoever builds
 * this graph must construct the module with that activity.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import dagger.Provides;

/**
 * Provides dependencies scoped to the history activity.
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {
                NpamModule.class,
                GsonModule.class
        },
        injects = HistoryActivity.class
)
public class HistoryActivityModule {

    // The strategy factory reports the sign in behaviors back to this activity.
    private final HistoryActivity historyActivity;

    // A graph built from this module keeps the activity reachable for as long as the graph lives.
    public HistoryActivityModule(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Provides
    Clock clock() {
        // The binding is not singleton, so every injection gets a new Clock.
        return new Clock();
    }

    // The History Gson writes the delete events the sync service reads back.
    @Provides
    HistoryLocalService historyLocalService(FileHelper fileHelper, @History Gson gson, DateFactory dateFactory) {
        // Each request creates a new service from the three graph-supplied arguments.
        return new HistoryLocalService(fileHelper, gson, dateFactory);
    }

    @Provides
    NpamHistoryStrategyFactory npamHistoryStrategyFactory(MemoryUtil memoryUtil, Analytics analytics,
            @ForApplication Context context, NpToket npToket) {
        // historyActivity comes from the field, which is why the graph arguments of this method
        // leave it out.
        return new NpamHistoryStrategyFactory(memoryUtil, historyActivity, analytics, context, npToket);
    }
}
