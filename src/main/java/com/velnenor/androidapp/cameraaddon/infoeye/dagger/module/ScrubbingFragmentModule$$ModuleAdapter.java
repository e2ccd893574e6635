package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ScrubbingFragmentModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ScrubbingFragmentModule$$ModuleAdapter extends ModuleAdapter<ScrubbingFragmentModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.ScrubbingFragment", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ScrubbingFragmentModule$$ModuleAdapter() {
        super(ScrubbingFragmentModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public ScrubbingFragmentModule newModule() {
        return new ScrubbingFragmentModule();
    }
}
