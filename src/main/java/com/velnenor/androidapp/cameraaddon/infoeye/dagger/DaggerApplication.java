package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.app.Application;

import dagger.ObjectGraph;

import java.util.List;

/**
 * Injectable Application using Dagger. Holds the root graph that every activity, service and
 * fragment graph is built on.
 */
public abstract class DaggerApplication extends Application implements Injector {

    private ObjectGraph applicationGraph;

    /**
     * Builds the root graph from {@link #getModules()} and injects the application.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        applicationGraph = ObjectGraph.create(getModules().toArray());
        inject(this);
    }

    @Override
    public void inject(Object object) {
        applicationGraph.inject(object);
    }

    public ObjectGraph getApplicationGraph() {
        return applicationGraph;
    }

    /**
     * Implemented by subclasses to list the dagger modules of the root graph.
     *
     * @return List of dagger Modules
     */
    public abstract List<Object> getModules();
}
