/*
 * Builds the dependency-graph bindings for CannotDetectModule and exposes them to the injector
 * under string keys. The injector calls getBindings with a module instance, and each nested
 * adapter is registered under the key its consumers ask for. Before any get(), the linker calls
 * attach, and each adapter looks up the bindings for its module method's parameters.
 * getDependencies then reports those bindings so the graph can be checked for missing or circular
 * links. get() fetches each dependency and passes it, in parameter order, to the matching
 * CannotDetectModule method. The Location binding is the only singleton here, so every tile that
 * asks for a Location shares the first one resolved.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.location.Location;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A manager of modules and provides type-safe access to the provider methods of a module.
 */
public final class CannotDetectModule$$ModuleAdapter extends ModuleAdapter<CannotDetectModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment" };
  /**
   * Both arrays are empty, so this module does no static injection and includes no other modules.
   * Any binding that getBindings does not contribute must come from the graph this module is added
   * to.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CannotDetectModule$$ModuleAdapter() {
    // The flags after STATIC_INJECTIONS and INCLUDES are overrides=false, complete=true and
    // library=false. Because the module is complete, its bindings plus the parent graph's must
    // satisfy every dependency when the graph is validated.
    super(CannotDetectModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, CannotDetectModule module) {
    // A key must match the requested key character for character. The four qualified keys use the
    // "@Qualifier()/type" form, so the WeatherView key and the NearbyView key name different
    // bindings even though both provide Observable<Provider<View>>.
    bindings.contributeProvidesBinding("android.location.Location", new LocationProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", new WeatherTileProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", new NearbyTileProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.ForCaptureTips()/rx.Observable<javax.inject.Provider<android.view.View>>", new CaptureTipsViewObservableProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#location}.
   */
  public static final class LocationProvidesAdapter extends ProvidesBinding<Location> implements Provider<Location> {
    private final CannotDetectModule module;
    /**
     * Holds null until attach runs, so calling get() before linking would throw a
     * NullPointerException.
     */
    private Binding<LocationTracker> locationTracker;

    public LocationProvidesAdapter(CannotDetectModule module) {
      // The second argument, true, marks this binding as a singleton, matching @Singleton on
      // CannotDetectModule.location. The linker caches the first result, so the weather and nearby
      // adapters both receive the same Location object.
      super("android.location.Location", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "location");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Passing CannotDetectModule.class as the requiring class means a missing LocationTracker
      // binding is reported against this module. The class loader lets the linker find the binding
      // for that key.
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", CannotDetectModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets graph validation flag an absent LocationTracker binding, or
      // a cycle, before any value is requested.
      getBindings.add(locationTracker);
    }

    @Override
    public Location get() {
      // Each call asks the tracker again. Caching comes only from the singleton flag set in the
      // constructor.
      return module.location(locationTracker.get());
    }
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#weatherTile}.
   */
  public static final class WeatherTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final CannotDetectModule module;
    private Binding<LocationTracker> locationTracker;
    private Binding<Analytics> analytics;
    private Binding<WeatherCache> cache;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Location> location;
    private Binding<Locale> locale;

    public WeatherTileProvidesAdapter(CannotDetectModule module) {
      // The flag is false, so every request runs weatherTile again and builds a new Observable
      // instead of reusing an earlier one.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "weatherTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The bindings are requested here in the same order as weatherTile's parameters, but get()
      // decides which value goes to which argument, so the requests could be reordered.
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", CannotDetectModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CannotDetectModule.class, getClass().getClassLoader());
      cache = (Binding<WeatherCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", CannotDetectModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", CannotDetectModule.class, getClass().getClassLoader());
      // This resolves to the singleton Location binding contributed by this same module, not to a
      // fresh fix from the tracker.
      location = (Binding<Location>) linker.requestBinding("android.location.Location", CannotDetectModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", CannotDetectModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(locationTracker);
      getBindings.add(analytics);
      getBindings.add(cache);
      getBindings.add(elapsedTimer);
      // All six bindings must be listed, otherwise validation could pass while get() fails on an
      // unresolved dependency.
      getBindings.add(location);
      getBindings.add(locale);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The values are passed positionally in the module method's parameter order: tracker,
      // analytics, cache, timer, location, locale.
      return module.weatherTile(locationTracker.get(), analytics.get(), cache.get(), elapsedTimer.get(), location.get(), locale.get());
    }
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#nearbyTile}.
   */
  public static final class NearbyTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final CannotDetectModule module;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<DisplayHelper> displayHelper;
    private Binding<Location> location;
    private Binding<Locale> locale;

    public NearbyTileProvidesAdapter(CannotDetectModule module) {
      // The binding is not a singleton, so each request for the NearbyView key produces a new
      // Observable from nearbyTile.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "nearbyTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", CannotDetectModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CannotDetectModule.class, getClass().getClassLoader());
      displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", CannotDetectModule.class, getClass().getClassLoader());
      // This shares the singleton Location with the weather adapter, so both tiles work from one
      // position.
      location = (Binding<Location>) linker.requestBinding("android.location.Location", CannotDetectModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", CannotDetectModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(displayHelper);
      getBindings.add(location);
      getBindings.add(locale);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The five values follow nearbyTile's parameter order, with the timer and analytics first.
      return module.nearbyTile(elapsedTimer.get(), analytics.get(), displayHelper.get(), location.get(), locale.get());
    }
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#captureTipsViewObservable}.
   */
  public static final class CaptureTipsViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final CannotDetectModule module;
    private Binding<ActiveDetectionTypes> activeDetectionTypes;
    private Binding<DisplayHelper> displayHelper;
    private Binding<Configuration> config;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;

    public CaptureTipsViewObservableProvidesAdapter(CannotDetectModule module) {
      // This adapter is registered under the ForCaptureTips qualifier key, so only injection
      // points with that qualifier receive this Observable.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.ForCaptureTips()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "captureTipsViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      activeDetectionTypes = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", CannotDetectModule.class, getClass().getClassLoader());
      displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", CannotDetectModule.class, getClass().getClassLoader());
      // The app-wide Configuration is requested here, which is separate from the tile
      // configuration the module holds in its constructor.
      config = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", CannotDetectModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", CannotDetectModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CannotDetectModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", CannotDetectModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(activeDetectionTypes);
      getBindings.add(displayHelper);
      getBindings.add(config);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(locale);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The six dependencies are passed to captureTipsViewObservable in its parameter order, and
      // each call builds a new Observable.
      return module.captureTipsViewObservable(activeDetectionTypes.get(), displayHelper.get(), config.get(), elapsedTimer.get(), analytics.get(), locale.get());
    }
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#feedbackDetectionType}.
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
    /**
     * There is no attach or getDependencies override because feedbackDetectionType takes no
     * parameters, so this binding has nothing to link.
     */
    private final CannotDetectModule module;

    public FeedbackDetectionTypeProvidesAdapter(CannotDetectModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FeedbackDetectionType get() {
      // Returns whatever the module method yields, which is a fixed constant there.
      return module.feedbackDetectionType();
    }
  }

  /**
   * A {@link Binding} implementation which satisfies a Dagger
   * dependency and delegates to {@link CannotDetectModule#getFeedbackView}.
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final CannotDetectModule module;
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    /**
     * Declared as Binding<String>, but it is bound to the DeviceId-qualified key. A plain String
     * binding would be a different key and would not satisfy this request.
     */
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(CannotDetectModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // This resolves to the FeedbackDetectionType binding contributed by this same module through
      // FeedbackDetectionTypeProvidesAdapter.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", CannotDetectModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", CannotDetectModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", CannotDetectModule.class, getClass().getClassLoader());
      // The "@...DeviceId()/java.lang.String" key must match the qualifier on the module method's
      // deviceId parameter, or linking fails for this binding.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", CannotDetectModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CannotDetectModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", CannotDetectModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CannotDetectModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(detectionType);
      getBindings.add(categories);
      getBindings.add(elapsedTimer);
      getBindings.add(deviceId);
      getBindings.add(analytics);
      getBindings.add(locale);
      // The event bus is reported with the other six, so all seven parameters of getFeedbackView
      // are checked during validation.
      getBindings.add(eventBus);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The seven values are passed to getFeedbackView in its declared order, with deviceId fourth
      // and the bus last.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }
}
