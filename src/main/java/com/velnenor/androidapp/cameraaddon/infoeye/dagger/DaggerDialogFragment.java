package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import dagger.ObjectGraph;

import java.util.List;

/**
 * Injectable DialogFragment using Dagger.
 */
public abstract class DaggerDialogFragment extends DialogFragment implements Injector {

    private ObjectGraph objectGraph;

    /**
     * The host activity must be a DaggerActivity; any other host throws ClassCastException here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DaggerActivity activity = (DaggerActivity) getActivity();
        objectGraph = activity.getActivityGraph()
                .plus(getModules().toArray());
        // Fields are injected only after the child graph exists, so injected members are unset
        // before onActivityCreated.
        inject(this);
    }

    @Override
    public void inject(Object object) {
        objectGraph.inject(object);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroy() {
        // The graph is released here, so inject after onDestroy throws NullPointerException.
        objectGraph = null;
        super.onDestroy();
    }

    /**
     * Shows only for a live activity that is not mid configuration change, and only if this dialog
     * is not already added; otherwise the call is skipped.
     */
    public void show(final FragmentManager fragmentManager, final String tag,
            Activity activity) {
        if (activity != null && !activity.isFinishing()
                && !activity.isChangingConfigurations() && !isAdded()) {
            super.show(fragmentManager, tag);
        }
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
