package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import dagger.ObjectGraph;

import java.util.List;

public abstract class DaggerFrameLayout extends FrameLayout {

    public DaggerFrameLayout(Context context) {
        super(context);
    }

    public DaggerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflate the layout into the DaggerFrameLayout and inject dependencies into the view
     * using Dagger and ButterKnife.
     *
     * @param layoutResId The layout resource that will be inflated into the frame layout
     */
    public final void inflate(int layoutResId) {
        // Views are inflated and bound by ButterKnife before Dagger runs, so view fields exist
        // when injection happens.
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        ButterKnife.inject(this);

        // The context must be the DaggerActivity itself; a wrapped context throws
        // ClassCastException.
        DaggerActivity activity = (DaggerActivity) getContext();
        // The graph is local and rebuilt on every inflate call; it is not kept.
        ObjectGraph objectGraph = activity.getActivityGraph().plus(getModules().toArray());
        objectGraph.inject(this);
    }

    /**
     * Implemented by classes extending this class to list dagger modules used in the
     * construction of the current object graph for injection. These modules must contain
     * the needed injection points for the built {@link ObjectGraph} to work.
     *
     * @return List of dagger Modules
     */
    protected abstract List<Object> getModules();
}
