package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ScrubbingViewModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ScrubbingViewModule$$ModuleAdapter extends ModuleAdapter<ScrubbingViewModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ScrubbingView", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ScrubbingViewModule$$ModuleAdapter() {
        super(ScrubbingViewModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public ScrubbingViewModule newModule() {
        return new ScrubbingViewModule();
    }
}
