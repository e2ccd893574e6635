/*
 * Supplies objects for the camera activity's graph. It adds to InfoEyeApplicationModule, so
 * parameters such as Bus, SensorManager and ApplicationSettings come from that parent graph or
 * from NpamModule. The Activity passed to the constructor is shared by every provider that needs
 * it. The module must be built with that activity and handed to the graph, because the module has
 * no no-argument constructor.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.CategoryGridLayout;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Named;

/**
 * Provides dependencies scoped to camera addon's camera activity
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {
                NpamModule.class
        },
        injects = {
                CameraActivity.class,
                CategoryGridLayout.class
        }
)
public class CameraActivityModule {

    // Set once in the constructor. It is later passed to the strategy factory and the sensors
    // listener, so those two objects keep a reference to the activity.
    Activity cameraActivity;

    /**
     * Constructor for the activity module
     *
     * @param cameraActivity the camera activity to provide dependencies for
     */
    public CameraActivityModule(Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    // Takes no dependencies and returns a new helper each time it is called.
    @Provides
    SystemUiVisibilityHelper systemUiVisibilityHelper() {
        return new SystemUiVisibilityHelper();
    }

    @Provides
    CameraKeyHandler cameraKeyHandler(Bus eventBus) {
        return new CameraKeyHandler(eventBus);
    }

    @Provides
    public PictureCallbackHandler pictureCallbackHandler(FileHelper fileHelper,
            SnapshotCache snapShotCache, @ForApplication Context context) {
        return new PictureCallbackHandler(fileHelper, snapShotCache, context);
    }

    @Provides
    NpamCameraStrategyFactory provideNpamStrategyFactory(ApplicationSettings settings,
            Analytics analytics, Bus eventBus, DateFactory dateFactory) {
        // Four values come from the graph, and the activity is added from this module's field.
        return new NpamCameraStrategyFactory(settings, analytics, eventBus, cameraActivity,
                dateFactory);
    }

    @Provides
    DataUsageWrapper provideDataUsageWrapper(ApplicationSettings settings, Bus eventBus,
            GooglePlayUtil googlePlayUtil, @ForApplication Context context) {
        // A new DataUsageDialog is created for each wrapper. The listener's accept and decline
        // callbacks are empty, so nothing is triggered through this listener.
        return new DataUsageWrapper(settings, new DataUsageDialog(), new AcceptanceListener() {

            @Override
            public void onAccept() {

            }

            @Override
            public void onDecline() {

            }
        }, eventBus, googlePlayUtil);
    }

    @Provides
    ApplicationUpdate applicationUpdate(ApplicationConfiguration configuration,
            InfoEyeApplication application,
            @Named("AppUpdateCountry") String appUpdateCountry) {
        // Only the package info is taken from the application. The country string is the one bound
        // under @Named("AppUpdateCountry").
        return new ApplicationUpdate(configuration, application.getPackageInfo(), appUpdateCountry);
    }

    @Provides
    SensorsListener sensorsListener(Bus bus, SensorManager sensorManager) {
        // The activity is passed alongside the bus and sensor manager.
        return new SensorsListener(bus, sensorManager, cameraActivity);
    }
}
