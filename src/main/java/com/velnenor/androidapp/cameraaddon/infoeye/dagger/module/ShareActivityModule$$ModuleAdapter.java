package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ShareActivityModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ShareActivityModule$$ModuleAdapter extends ModuleAdapter<ShareActivityModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ShareActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ShareActivityModule$$ModuleAdapter() {
        super(ShareActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public ShareActivityModule newModule() {
        return new ShareActivityModule();
    }
}
