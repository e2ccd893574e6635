package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import dagger.ObjectGraph;

import java.util.List;

/**
 * Injectable Activity using Dagger.
 */
public abstract class DaggerActivity extends Activity implements Injector {

    private ObjectGraph activityGraph;

    /**
     * Builds the activity graph on top of the application graph and injects class dependencies
     * before subclass code runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerApplication application = (DaggerApplication) getApplication();
        activityGraph = application.getApplicationGraph().plus(getModules().toArray());
        inject(this);
    }

    @Override
    public void inject(Object object) {
        activityGraph.inject(object);
    }

    public ObjectGraph getActivityGraph() {
        return activityGraph;
    }

    protected Fragment findFragmentByTag(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    @Override
    protected void onDestroy() {
        // The graph is dropped so it is not held past destroy.
        activityGraph = null;
        super.onDestroy();
    }

    /**
     * Implemented by subclasses to list the dagger modules used to plus the application's
     * object graph for injection.
     *
     * @return List of dagger Modules
     */
    public abstract List<Object> getModules();
}
