package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerApplication;

import java.util.List;

/**
 * Injectable PreferenceFragment using Dagger. Its host is a plain Activity, so the fragment graph
 * is built on the application graph.
 */
public abstract class DaggerPreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerApplication application = (DaggerApplication) getActivity().getApplication();
        application.getApplicationGraph().plus(getModules().toArray()).inject(this);
    }

    /**
     * Implemented by subclasses to list the dagger modules used to plus the application's
     * object graph for injection.
     *
     * @return List of dagger Modules
     */
    protected abstract List<Object> getModules();
}
