/*
 * Registers ResultsContainerFragmentModule's provider methods with the Dagger 1 object graph so
 * that ResultsContainerFragment can be member-injected. getBindings contributes one
 * ProvidesBinding per provided type, keyed by that type's fully qualified class name. Each binding
 * holds the module instance and forwards get() to the matching module method. Bindings whose
 * module method takes parameters request those types from the Linker in attach, report them in
 * getDependencies and resolve them on each get(), so attach must run before get. Parameter types
 * that are not provided here, such as WeatherCache, LocationProvider and Locale, have to come from
 * the graph this module is added to.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ResultsContainerFragmentModule.
 */
@SuppressWarnings("unchecked")
public final class ResultsContainerFragmentModule$$ModuleAdapter extends ModuleAdapter<ResultsContainerFragmentModule> {
  /**
   * Members-injection keys carry the "members/" prefix; this one lets the graph inject
   * ResultsContainerFragment's fields, matching the injects list of the module annotation.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ResultsContainerFragmentModule$$ModuleAdapter() {
    // The boolean arguments mirror the module annotation's defaults for overrides, complete and
    // library, since the annotation sets none of them.
    super(ResultsContainerFragmentModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, false /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, ResultsContainerFragmentModule module) {
    // Keys are the fully qualified names of the return types, so any binding that requests one of
    // these types must use the same string to reach the provider registered here.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionResultPagerAdapter", new ProvideDetectionResultPagerAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.FragmentProvider", new ProvideFragmentProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.IconProvider", new ProvideIconProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider", new ProvideHeroDataProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", new ProvideWeatherHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.PriorityProvider", new ProvidePriorityProviderProvidesAdapter(module));
    // The key is WeatherLoadingTask even though the module method is named
    // detectionWeatherCachingTask; only the return type decides the key.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask", new DetectionWeatherCachingTaskProvidesAdapter(module));
  }

  /**
   * A {@code Binding<DetectionResultPagerAdapter>} for an {@code @Provides} method.
   */
  public static final class ProvideDetectionResultPagerAdapterProvidesAdapter
      extends ProvidesBinding<DetectionResultPagerAdapter>
      implements Provider<DetectionResultPagerAdapter> {
    /**
     * Module instance whose provider method this binding calls; the same instance is passed to
     * every adapter built in getBindings.
     */
    private final ResultsContainerFragmentModule module;
    /**
     * Set in attach and null until then, so get() fails if it runs before linking.
     */
    private Binding<FragmentProvider> fragmentProvider;
    private Binding<IconProvider> iconProvider;

    public ProvideDetectionResultPagerAdapterProvidesAdapter(ResultsContainerFragmentModule module) {
      // Arguments are the provision key, singleton false, and the module class and method name
      // that describe where this binding comes from.
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionResultPagerAdapter", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "provideDetectionResultPagerAdapter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The requiredBy argument names the module, so a missing FragmentProvider or IconProvider
      // can be traced back to it; this adapter's class loader is used to find the requested type.
      fragmentProvider = (Binding<FragmentProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.FragmentProvider", ResultsContainerFragmentModule.class, getClass().getClassLoader());
      iconProvider = (Binding<IconProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.IconProvider", ResultsContainerFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Added to getBindings rather than injectMembersBindings because these values are needed to
      // build the result in get(), not to inject fields.
      getBindings.add(fragmentProvider);
      getBindings.add(iconProvider);
    }

    @Override
    public DetectionResultPagerAdapter get() {
      // Because the binding is not a singleton, each call fetches both dependencies again and runs
      // the module method, which builds a new pager adapter.
      return module.provideDetectionResultPagerAdapter(fragmentProvider.get(), iconProvider.get());
    }
  }

  /**
   * A {@code Binding<FragmentProvider>} for an {@code @Provides} method.
   */
  public static final class ProvideFragmentProviderProvidesAdapter
      extends ProvidesBinding<FragmentProvider>
      implements Provider<FragmentProvider> {
    private final ResultsContainerFragmentModule module;

    public ProvideFragmentProviderProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.FragmentProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "provideFragmentProvider");
      this.module = module;
      setLibrary(false);
    }

    /**
     * No parameters, so there is no attach or getDependencies override and get() simply forwards
     * to the module.
     */
    @Override
    public FragmentProvider get() {
      return module.provideFragmentProvider();
    }
  }

  /**
   * A {@code Binding<IconProvider>} for an {@code @Provides} method.
   */
  public static final class ProvideIconProviderProvidesAdapter
      extends ProvidesBinding<IconProvider>
      implements Provider<IconProvider> {
    private final ResultsContainerFragmentModule module;

    public ProvideIconProviderProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.IconProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "provideIconProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IconProvider get() {
      return module.provideIconProvider();
    }
  }

  /**
   * A {@code Binding<HeroDataProvider>} for an {@code @Provides} method.
   */
  public static final class ProvideHeroDataProviderProvidesAdapter
      extends ProvidesBinding<HeroDataProvider>
      implements Provider<HeroDataProvider> {
    private final ResultsContainerFragmentModule module;
    /**
     * The four bindings below are requested in attach and passed to provideHeroDataProvider in
     * this same order.
     */
    private Binding<LocationProvider> locationProvider;
    private Binding<LocationDecodeCache> locationDecodeCache;
    private Binding<WeatherCache> weatherCache;
    private Binding<DateTimeProvider> dateTimeProvider;

    public ProvideHeroDataProviderProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "provideHeroDataProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      locationProvider = (Binding<LocationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider", ResultsContainerFragmentModule.class, getClass().getClassLoader());
      locationDecodeCache = (Binding<LocationDecodeCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", ResultsContainerFragmentModule.class, getClass().getClassLoader());
      weatherCache = (Binding<WeatherCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", ResultsContainerFragmentModule.class, getClass().getClassLoader());
      dateTimeProvider = (Binding<DateTimeProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", ResultsContainerFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(locationProvider);
      getBindings.add(locationDecodeCache);
      getBindings.add(weatherCache);
      getBindings.add(dateTimeProvider);
    }

    @Override
    public HeroDataProvider get() {
      // Argument order must match the module method's parameters: location provider, decode cache,
      // weather cache, date-time provider.
      return module.provideHeroDataProvider(locationProvider.get(), locationDecodeCache.get(), weatherCache.get(), dateTimeProvider.get());
    }
  }

  /**
   * A {@code Binding<WeatherHelper>} for an {@code @Provides} method.
   */
  public static final class ProvideWeatherHelperProvidesAdapter
      extends ProvidesBinding<WeatherHelper>
      implements Provider<WeatherHelper> {
    private final ResultsContainerFragmentModule module;

    public ProvideWeatherHelperProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "provideWeatherHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public WeatherHelper get() {
      // The module builds the helper from the application's resources, so nothing has to be linked
      // first.
      return module.provideWeatherHelper();
    }
  }

  /**
   * A {@code Binding<PriorityProvider>} for an {@code @Provides} method.
   */
  public static final class ProvidePriorityProviderProvidesAdapter
      extends ProvidesBinding<PriorityProvider>
      implements Provider<PriorityProvider> {
    private final ResultsContainerFragmentModule module;

    public ProvidePriorityProviderProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.PriorityProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "providePriorityProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public PriorityProvider get() {
      return module.providePriorityProvider();
    }
  }

  /**
   * A {@code Binding<WeatherLoadingTask>} for an {@code @Provides} method.
   */
  public static final class DetectionWeatherCachingTaskProvidesAdapter
      extends ProvidesBinding<WeatherLoadingTask>
      implements Provider<WeatherLoadingTask> {
    private final ResultsContainerFragmentModule module;
    /**
     * Bindings for the WeatherCache and Locale parameters of detectionWeatherCachingTask.
     */
    private Binding<WeatherCache> wc;
    private Binding<Locale> locale;

    public DetectionWeatherCachingTaskProvidesAdapter(ResultsContainerFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragmentModule", "detectionWeatherCachingTask");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      wc = (Binding<WeatherCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", ResultsContainerFragmentModule.class, getClass().getClassLoader());
      // Locale is requested by its plain class name, so some module in the graph must provide
      // java.util.Locale itself.
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", ResultsContainerFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(wc);
      getBindings.add(locale);
    }

    @Override
    public WeatherLoadingTask get() {
      // The module may return a do-nothing task when Google Play is absent, so the concrete class
      // of the result can vary even though the key stays the same.
      return module.detectionWeatherCachingTask(wc.get(), locale.get());
    }
  }
}
