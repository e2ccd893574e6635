/*
 * Dagger module that extends the detection activity's graph and builds, on each request, an
 * OpenglRenderer whose animation object is made from the application's resources and its active
 * detection types.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ProgressAnimationView;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.DetectionAnimationObject;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroActiveDetectionTypes;

import dagger.Module;
import dagger.Provides;

/**
 * Object graph module for progress animation.
 */
@Module(addsTo = DetectionActivityModule.class,
        injects = ProgressAnimationView.class)
public class ProgressAnimationViewModule {

    /**
     * Source of both the resources and the active detection types; openglRenderer reads them from
     * it on every call, not when the module is constructed.
     */
    private final InfoEyeApplication application;

    /**
     * Constructor.
     * @param application InfoEyeApplication
     */
    public ProgressAnimationViewModule(InfoEyeApplication application) {
        this.application = application;
    }

    /**
     * Provides the opengl renderer for the progress animation.
     * @return the renderer.
     */
    @Provides
    OpenglRenderer openglRenderer() {
        RroActiveDetectionTypes activeDetectionTypes = application.getRroActiveDetectionTypes();
        return new OpenglRenderer(new DetectionAnimationObject(application.getResources(),
                activeDetectionTypes));
    }
}
