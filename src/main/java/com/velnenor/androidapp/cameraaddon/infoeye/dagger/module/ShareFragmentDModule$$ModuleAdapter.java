package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ShareFragmentDModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ShareFragmentDModule$$ModuleAdapter extends ModuleAdapter<ShareFragmentDModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentD", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ShareFragmentDModule$$ModuleAdapter() {
        super(ShareFragmentDModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup bindings, ShareFragmentDModule module) {
        bindings.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", new DateTimeProviderProvidesAdapter(module));
    }

    /**
     * Provides implementation of the method with {@code @Provides} annotation
     * of the module {@code com/velnenor/androidapp/cameraaddon/infoeye/dagger/module/ShareFragmentDModule}
     */
    public static final class DateTimeProviderProvidesAdapter
            extends ProvidesBinding<DateTimeProvider>
            implements Provider<DateTimeProvider> {
        private final ShareFragmentDModule module;

        public DateTimeProviderProvidesAdapter(ShareFragmentDModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentDModule", "dateTimeProvider");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public DateTimeProvider get() {
            return module.dateTimeProvider();
        }
    }
}
