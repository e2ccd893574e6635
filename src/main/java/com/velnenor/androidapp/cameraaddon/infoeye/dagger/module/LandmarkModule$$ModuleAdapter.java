/*
 * Registers the landmark screen's provides methods with a Dagger 1 object graph, one nested
 * binding per LandmarkModule method, each keyed by a string made of an optional qualifier and a
 * type. The graph first calls getBindings to collect the bindings, then attach on each so it can
 * look up its dependencies by key, then getDependencies to record those edges, and finally get.
 * Each get pulls every dependency's value and forwards them to the matching module method. Keys
 * must match exactly between contributeProvidesBinding and requestBinding, so the Location,
 * SearchTerms and FeedbackDetectionType bindings contributed here are also consumed by other
 * bindings here.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.location.Location;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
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
 * Wraps one LandmarkModule instance; every nested binding keeps a reference to that same instance,
 * so the module's activity, configuration and result are shared by all tiles built from one graph.
 */
public final class LandmarkModule$$ModuleAdapter extends ModuleAdapter<LandmarkModule> {
  /**
   * The members key lets this graph inject the fields of LandmarkFragment, matching the injects
   * attribute on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment", };
  /**
   * Empty arrays: this module declares no static injections and includes no other modules, so any
   * key it does not contribute must be bound elsewhere in the graph it extends.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LandmarkModule$$ModuleAdapter() {
    // In ModuleAdapter's argument order the flags mark this module as not overriding other
    // bindings, as complete, and as not a library.
    super(LandmarkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false );
  }

  /**
   * Contributes eleven bindings, each constructed with the module instance so its get can call the
   * matching provides method; nothing is resolved yet, as lookups wait until attach.
   */
  @Override public void getBindings(BindingsGroup map, LandmarkModule module) {
    // Location is the only binding here whose singleton flag is true, so the weather and nearby
    // bindings, which both request this key, receive the same Location computed once.
    map.contributeProvidesBinding("android.location.Location", new LocationProvidesAdapter(module));
    // Every tile key has the same type, Observable<Provider<View>>; only the qualifier annotation
    // in front of the slash tells the graph which provides method serves a request.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new LandmarkInfoTileProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", new NearbyTileProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.ForRecommendedAppsTile()/rx.Observable<javax.inject.Provider<android.view.View>>", new RecommendedAppsTileProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", new WeatherTileProvidesAdapter(module));
    // Requested again, with this exact key, by TextSearchViewObservableProvidesAdapter.attach.
    map.contributeProvidesBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", new SearchTermsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsViewProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ShoppingTileProviderProvidesAdapter(module));
    // Unqualified key, so every request for FeedbackDetectionType in this graph gets the constant
    // the module returns, including the one made by the feedback binding below.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * A Provides method binding for {@link LandmarkModule#getFeedbackView}
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    /**
     * The module whose getFeedbackView this binding calls; set once in the constructor.
     */
    private final LandmarkModule module;
    /**
     * The binding fields start null and are filled only by attach, so get needs attach to have run
     * first.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(LandmarkModule module) {
      // The false argument marks this binding as not a singleton, so each get calls
      // getFeedbackView again and builds a new observable; the last two strings identify the
      // module class and the method this binding stands for.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Looks up all seven dependency keys, passing LandmarkModule.class as the requester so an
     * unresolved key can be traced to this module; the unchecked casts rely on each key naming the
     * type the field declares.
     */
    @Override public void attach(Linker linker) {
      // Resolved by FeedbackDetectionTypeProvidesAdapter in this same module, not by the parent
      // graph.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", LandmarkModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      // The DeviceId qualifier is part of the key, so a plain java.lang.String binding would not
      // satisfy this request.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", LandmarkModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LandmarkModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the same seven bindings attach obtained, so the graph can check and link them; a
     * provides method has no member injection, so the second set stays untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(detectionType);
      getBindings.add(categories);
      getBindings.add(elapsedTimer);
      getBindings.add(deviceId);
      getBindings.add(analytics);
      getBindings.add(locale);
      getBindings.add(eventBus);
    }

    @Override public Observable<Provider<View>> get() {
      // Arguments are fetched left to right in the order of getFeedbackView's parameters; all
      // seven are fetched even when the module's feedback config is off and the result is an empty
      // observable.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#feedbackDetectionType}
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType>
      implements Provider<FeedbackDetectionType> {
    /**
     * This binding has no dependencies, so it overrides neither attach nor getDependencies.
     */
    private final LandmarkModule module;

    public FeedbackDetectionTypeProvidesAdapter(LandmarkModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override public FeedbackDetectionType get() {
      // Not a singleton, but the module returns the same enum constant on every call, so each
      // caller sees the same value.
      return module.feedbackDetectionType();
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#shoppingTileProvider}
   */
  public static final class ShoppingTileProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;

    public ShoppingTileProviderProvidesAdapter(LandmarkModule module) {
      // The qualifier ForShoppingView is what separates this key from the similar products key
      // below; both take the same two dependencies.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "shoppingTileProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Both keys are bound outside this module and come from the graph it extends.
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
    }

    @Override public Observable<Provider<View>> get() {
      // Analytics comes before the timer here; the module method decides from its configuration
      // and the result's shopping list whether the observable emits a tile or is empty.
      return module.shoppingTileProvider(analytics.get(), elapsedTimer.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#similarProductsViewProvider}
   */
  public static final class SimilarProductsViewProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;

    public SimilarProductsViewProviderProvidesAdapter(LandmarkModule module) {
      // Same two dependencies as the shopping binding; only the qualifier and the called method
      // differ.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "similarProductsViewProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Looks up analytics and the timer by their unqualified type keys.
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
    }

    @Override public Observable<Provider<View>> get() {
      // The module checks the similar products config and list on every call, since this binding
      // is not a singleton.
      return module.similarProductsViewProvider(analytics.get(), elapsedTimer.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#textSearchViewObservable}
   */
  public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<String> searchTerms;
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Internet> internet;

    public TextSearchViewObservableProvidesAdapter(LandmarkModule module) {
      // Five dependencies, one of them the SearchTerms string from this module and the rest from
      // the parent graph.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "textSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Resolves to SearchTermsProvidesAdapter; its key carries the Named qualifier with value
      // SearchTerms, so it cannot be confused with the DeviceId string.
      searchTerms = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", LandmarkModule.class, getClass().getClassLoader());
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      // Internet is needed only by one of the text search sources, but it is requested and fetched
      // for every call regardless of the configured source.
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", LandmarkModule.class, getClass().getClassLoader());
    }

    /**
     * Order inside the set carries no meaning; it only records which bindings this one depends on.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(searchTerms);
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(internet);
    }

    @Override public Observable<Provider<View>> get() {
      // searchTerms.get calls the module's searchTerms again each time because that binding is not
      // a singleton, so the name is read from the result anew.
      return module.textSearchViewObservable(searchTerms.get(), settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#searchTerms}
   */
  public static final class SearchTermsProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    private final LandmarkModule module;

    public SearchTermsProvidesAdapter(LandmarkModule module) {
      // No dependencies; the string comes from the detection result the module holds.
      super("@javax.inject.Named(value=SearchTerms)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "searchTerms");
      this.module = module;
      setLibrary(false);
    }

    @Override public String get() {
      // Nothing is cached here; repeated calls return whatever the result's name is at that
      // moment.
      return module.searchTerms();
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#weatherTile}
   */
  public static final class WeatherTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<LocationTracker> locationTracker;
    private Binding<Analytics> analytics;
    private Binding<WeatherCache> cache;
    private Binding<ElapsedTimer> elapsedTimer;
    /**
     * Same Location key as the nearby binding, so both tiles work from the singleton position.
     */
    private Binding<Location> location;
    private Binding<Locale> locale;

    public WeatherTileProvidesAdapter(LandmarkModule module) {
      // Not a singleton, so each request builds a new weather observable, though the Location
      // inside it is shared.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "weatherTile");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Requests both the tracker and the Location derived from it; the Location binding itself also
     * depends on the tracker, so the tracker is reached by two paths.
     */
    @Override public void attach(Linker linker) {
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      cache = (Binding<WeatherCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      location = (Binding<Location>) linker.requestBinding("android.location.Location", LandmarkModule.class, getClass().getClassLoader());
      // Locale is bound by the parent graph and passed to the weather data agent.
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(locationTracker);
      getBindings.add(analytics);
      getBindings.add(cache);
      getBindings.add(elapsedTimer);
      getBindings.add(location);
      getBindings.add(locale);
    }

    @Override public Observable<Provider<View>> get() {
      // Six values in the order of weatherTile's parameters; after the first call location.get
      // returns the cached singleton rather than asking the tracker again.
      return module.weatherTile(locationTracker.get(), analytics.get(), cache.get(), elapsedTimer.get(), location.get(), locale.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#recommendedAppsTileProvider}
   */
  public static final class RecommendedAppsTileProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public RecommendedAppsTileProviderProvidesAdapter(LandmarkModule module) {
      // The qualifier ForRecommendedAppsTile is the only part of this key that differs from the
      // other tile keys.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.ForRecommendedAppsTile()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "recommendedAppsTileProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Looks up the timer first and analytics second, the reverse of the shopping binding's
      // order.
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    @Override public Observable<Provider<View>> get() {
      // Timer before analytics, matching recommendedAppsTileProvider's parameter order; swapping
      // them would not compile because the types differ.
      return module.recommendedAppsTileProvider(elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#nearbyTile}
   */
  public static final class NearbyTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<DisplayHelper> displayHelper;
    private Binding<Location> location;
    private Binding<Locale> locale;

    public NearbyTileProvidesAdapter(LandmarkModule module) {
      // Five dependencies; DisplayHelper and Location are used only by the module's second nearby
      // source.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "nearbyTile");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
      displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", LandmarkModule.class, getClass().getClassLoader());
      // Same key as the weather binding's Location request, so both tiles use the one Location
      // instance.
      location = (Binding<Location>) linker.requestBinding("android.location.Location", LandmarkModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(displayHelper);
      getBindings.add(location);
      getBindings.add(locale);
    }

    @Override public Observable<Provider<View>> get() {
      // All five values are fetched even when the module's nearby config disables the tile and it
      // returns an empty observable.
      return module.nearbyTile(elapsedTimer.get(), analytics.get(), displayHelper.get(), location.get(), locale.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#landmarkInfoTile}
   */
  public static final class LandmarkInfoTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final LandmarkModule module;
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public LandmarkInfoTileProvidesAdapter(LandmarkModule module) {
      // Three dependencies, all bound outside this module.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "landmarkInfoTile");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", LandmarkModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", LandmarkModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    @Override public Observable<Provider<View>> get() {
      // The module returns an empty observable without using these values when the landmark info
      // config is exactly off.
      return module.landmarkInfoTile(settings.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * A Provides method binding for {@link LandmarkModule#location}
   */
  public static final class LocationProvidesAdapter extends ProvidesBinding<Location>
      implements Provider<Location> {
    private final LandmarkModule module;
    private Binding<LocationTracker> locationTracker;

    public LocationProvidesAdapter(LandmarkModule module) {
      // true marks this binding as a singleton, mirroring @Singleton on LandmarkModule.location,
      // so the graph keeps the first Location produced and hands it to every later request.
      super("android.location.Location", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule", "location");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Needs only the tracker; the module combines it with the stored detection result to produce
      // the Location.
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", LandmarkModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(locationTracker);
    }

    @Override public Location get() {
      // Runs only on the first request because of the singleton flag; later requests get the
      // stored value.
      return module.location(locationTracker.get());
    }
  }
}
