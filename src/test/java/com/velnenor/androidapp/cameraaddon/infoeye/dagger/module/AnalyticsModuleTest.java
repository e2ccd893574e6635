package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.analytics.tracking.android.EasyTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TCAcceptEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Analytics: the events the app records reach the analytics service.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsModuleTest {

    @Test
    public void eventsReachAnalyticsService() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsModule module = new AnalyticsModule();
        Analytics analytics = module.provideAnalytics(module.getGaHelper(app), module.getEasyTracker(),
                module.getTracker(app));

        analytics.event(new TCAcceptEvent("2"), 5L);

        List<String> sent = EasyTracker.getTracker().getSentEvents();
        assertEquals(new TCAcceptEvent("2").getCategory() + "/Accept_Click/Start_Page_2/5",
                sent.get(sent.size() - 1));
    }
}
