package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ShareFragmentEModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ShareFragmentEModule$$ModuleAdapter extends ModuleAdapter<ShareFragmentEModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentE", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ShareFragmentEModule$$ModuleAdapter() {
        super(ShareFragmentEModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup bindings, ShareFragmentEModule module) {
        bindings.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", new DateTimeProviderProvidesAdapter(module));
    }

    /**
     * Provides implementation of the method with {@code @Provides} annotation
     * of the module {@code com/velnenor/androidapp/cameraaddon/infoeye/dagger/module/ShareFragmentEModule}
     */
    public static final class DateTimeProviderProvidesAdapter
            extends ProvidesBinding<DateTimeProvider>
            implements Provider<DateTimeProvider> {
        private final ShareFragmentEModule module;

        public DateTimeProviderProvidesAdapter(ShareFragmentEModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentEModule", "dateTimeProvider");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public DateTimeProvider get() {
            return module.dateTimeProvider();
        }
    }
}
