package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code SnapshotCacheModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class SnapshotCacheModule$$ModuleAdapter extends ModuleAdapter<SnapshotCacheModule> {
    private static final String[] INJECTS = {  };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public SnapshotCacheModule$$ModuleAdapter() {
        super(SnapshotCacheModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                true /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup bindings, SnapshotCacheModule module) {
        bindings.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", new SnapshotCacheProvidesAdapter(module));
    }

    @Override
    public SnapshotCacheModule newModule() {
        return new SnapshotCacheModule();
    }

    /**
     * Provides implementation of the method with {@code @Provides} annotation
     * of the module {@code com/velnenor/androidapp/cameraaddon/infoeye/dagger/module/SnapshotCacheModule}
     */
    public static final class SnapshotCacheProvidesAdapter
            extends ProvidesBinding<SnapshotCache>
            implements Provider<SnapshotCache> {
        private final SnapshotCacheModule module;

        public SnapshotCacheProvidesAdapter(SnapshotCacheModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.SnapshotCacheModule", "snapshotCache");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public SnapshotCache get() {
            return module.snapshotCache();
        }
    }
}
