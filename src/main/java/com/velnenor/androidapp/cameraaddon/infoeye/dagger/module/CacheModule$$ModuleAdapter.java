package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and factory for method contributions
 * for loaded bindings of {@link com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CacheModule}.
 */
public final class CacheModule$$ModuleAdapter extends ModuleAdapter<CacheModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CacheModule$$ModuleAdapter() {
    // The last two flags are complete=true and library=true, matching @Module(library = true).
    super(CacheModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The no-arg constructor lets the graph create this module itself when it is given only the
   * class.
   */
  @Override
  public CacheModule newModule() {
    return new CacheModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CacheModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", new ProvideLocationDecodeCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", new ProvideWeatherCacheProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LocationDecodeCache>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ProvideLocationDecodeCacheProvidesAdapter extends ProvidesBinding<LocationDecodeCache> implements Provider<LocationDecodeCache> {
    private final CacheModule module;

    public ProvideLocationDecodeCacheProvidesAdapter(CacheModule module) {
      // true mirrors @Singleton. The first LocationDecodeCache is kept and reused, so all lookups
      // share its stored entries.
      super("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CacheModule", "provideLocationDecodeCache");
      this.module = module;
      // Library binding, so there is no error if nothing in the graph injects it.
      setLibrary(true);
    }

    @Override
    public LocationDecodeCache get() {
      return module.provideLocationDecodeCache();
    }
  }

  /**
   * A {@code Binding<WeatherCache>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ProvideWeatherCacheProvidesAdapter extends ProvidesBinding<WeatherCache> implements Provider<WeatherCache> {
    private final CacheModule module;

    public ProvideWeatherCacheProvidesAdapter(CacheModule module) {
      // Also a singleton. The first call builds the cache with a new Clock, and later calls return
      // that same instance.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CacheModule", "provideWeatherCache");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public WeatherCache get() {
      return module.provideWeatherCache();
    }
  }
}
