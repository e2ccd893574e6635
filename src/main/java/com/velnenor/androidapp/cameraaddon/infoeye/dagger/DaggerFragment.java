package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import dagger.ObjectGraph;

import java.util.List;

/**
 * Injectable Fragment using Dagger.
 */
public abstract class DaggerFragment extends Fragment implements Injector {

    private ObjectGraph fragmentGraph;

    /**
     * Builds the fragment graph on top of the activity graph and injects class dependencies
     * with Dagger.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DaggerActivity activity = (DaggerActivity) getActivity();
        // Each fragment gets its own child graph; getModules must list this subclass in injects or
        // injection fails.
        fragmentGraph = activity.getActivityGraph().plus(getModules().toArray());
        inject(this);

    }

    /**
     * Valid only between onActivityCreated and onDestroy; outside that window the graph is null.
     */
    @Override
    public void inject(Object object) {
        fragmentGraph.inject(object);
    }

    /**
     * Calls ButterKnife injection on views injected through ButterKnife.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroy() {
        // The graph is dropped so it is not held past destroy.
        fragmentGraph = null;
        super.onDestroy();
    }

    /**
     * Implemented by subclasses to list the dagger modules used to plus the activity's
     * object graph for injection. These modules must contain the needed injection points
     * for the built {@link ObjectGraph} to work.
     *
     * @return List  of dagger Modules
     */
    public abstract List<Object> getModules();
}
