package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code SenPromoDialogModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class SenPromoDialogModule$$ModuleAdapter extends ModuleAdapter<SenPromoDialogModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public SenPromoDialogModule$$ModuleAdapter() {
        super(SenPromoDialogModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public SenPromoDialogModule newModule() {
        return new SenPromoDialogModule();
    }
}
