package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters
 * used to create arrays of ObjectGraphs, Modules, and Adapters.
 * This class uses the {@code ShareFragmentAModule} to satisfy
 * the {@code injects} and {@code includes} elements in
 * the {@code Module} annotation.
 *
 * @see ModuleAdapter
 */
public final class ShareFragmentAModule$$ModuleAdapter extends ModuleAdapter<ShareFragmentAModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentA", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public ShareFragmentAModule$$ModuleAdapter() {
        super(ShareFragmentAModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true /*complete*/,
                false /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup bindings, ShareFragmentAModule module) {
        bindings.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", new WeatherHelperProvidesAdapter(module));
    }

    /**
     * Provides implementation of the method with {@code @Provides} annotation
     * of the module {@code com/velnenor/androidapp/cameraaddon/infoeye/dagger/module/ShareFragmentAModule}
     */
    public static final class WeatherHelperProvidesAdapter
            extends ProvidesBinding<WeatherHelper>
            implements Provider<WeatherHelper> {
        private final ShareFragmentAModule module;

        public WeatherHelperProvidesAdapter(ShareFragmentAModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentAModule", "weatherHelper");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public WeatherHelper get() {
            return module.weatherHelper();
        }
    }
}
