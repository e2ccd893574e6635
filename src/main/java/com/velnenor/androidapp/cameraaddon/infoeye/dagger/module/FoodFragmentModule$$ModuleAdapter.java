/*
 * Registers each provider method of FoodFragmentModule with Dagger's runtime graph, under a string
 * key, as a ProvidesBinding that the graph calls when that key is needed. getBindings gives the
 * graph one adapter per key. The Linker then calls attach on each adapter, which looks up the
 * bindings for its parameters by key. getDependencies reports those bindings so the graph can be
 * validated, and get passes their current values to the module method. All eleven adapters share
 * the one module instance handed to getBindings, and several of them depend on keys that are
 * contributed here.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.location.Location;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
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

public final class FoodFragmentModule$$ModuleAdapter extends ModuleAdapter<FoodFragmentModule> {
  /**
   * The single members-injection key for FoodFragment mirrors injects = FoodFragment.class on the
   * module, so the graph built with this module can inject that fragment's fields.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment", };
  /**
   * No static injections and no included modules, so every binding this module adds comes from
   * getBindings below.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FoodFragmentModule$$ModuleAdapter() {
    // The positional flags are overrides = false, complete = true and library = false. Because
    // overrides is false, these bindings are not marked as overriding bindings of the same key
    // elsewhere in the graph.
    super(FoodFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, FoodFragmentModule module) {
    map.contributeProvidesBinding("android.location.Location", new LocationProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.FoodInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new BrandInfoViewProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.ForRecipes()/rx.Observable<javax.inject.Provider<android.view.View>>", new RecipesViewProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.RestaurantsNearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", new DetectionCategoryProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsTileProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ShoppingTileProvidesAdapter(module));
    // The Named qualifier is written into the key as value=SearchTerms, and
    // TextSearchViewObservableProvidesAdapter requests exactly this string for its first argument.
    map.contributeProvidesBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", new SearchTermsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@link android.location.Location}
   */
  public static final class LocationProvidesAdapter extends ProvidesBinding<Location>
      implements Provider<Location> {
    /**
     * The same module object is shared by every adapter, so the configuration and FoodResult it
     * was built with decide what every get() returns.
     */
    private final FoodFragmentModule module;
    /**
     * Stays null until attach runs, so get() must not be called before the Linker has attached
     * this binding.
     */
    private Binding<LocationTracker> locationTracker;

    public LocationProvidesAdapter(FoodFragmentModule module) {
      // The second argument is true only for this adapter, matching @Singleton on the provider
      // method. The graph caches the first Location returned, and every later request, including
      // the one from the restaurants adapter, receives that same object.
      super("android.location.Location", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "location");
      this.module = module;
      setLibrary(false);
    }

    /**
     * The unchecked cast is needed because requestBinding returns a raw Binding; the key string
     * alone decides which binding comes back.
     */
    @Override public void attach(Linker linker) {
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", FoodFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Only getBindings is filled, because a provided value needs no member injection; the second
     * set is left untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(locationTracker);
    }

    @Override public Location get() {
      // Because the binding is a singleton, the tracker is read for the first injection of
      // Location in this graph, not again for later ones.
      return module.location(locationTracker.get());
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class BrandInfoViewProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * Holds the resolved Analytics binding, which is not contributed by this module and so must
     * come from the graph this module is added to.
     */
    private Binding<Analytics> analytics;

    public BrandInfoViewProviderProvidesAdapter(FoodFragmentModule module) {
      // Not a singleton, so each request runs brandInfoViewProvider again and builds a fresh
      // Observable.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.FoodInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "brandInfoViewProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
    }

    @Override public Observable<Provider<View>> get() {
      // The Analytics instance is fetched at the moment of the call, so a scoped parent binding
      // decides whether it is shared.
      return module.brandInfoViewProvider(analytics.get());
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class RecipesViewProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;

    public RecipesViewProviderProvidesAdapter(FoodFragmentModule module) {
      // Not a singleton; every injection of the ForRecipes key re-reads the recipes setting and
      // the recipe list from the module.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.ForRecipes()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "recipesViewProvider");
      this.module = module;
      setLibrary(false);
    }

    /**
     * The two lookups are independent, so their order does not matter here. The order that matters
     * is the argument order in get().
     */
    @Override public void attach(Linker linker) {
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
    }

    @Override public Observable<Provider<View>> get() {
      // The arguments are positional and must stay in the parameter order of recipesViewProvider,
      // which is analytics then elapsedTimer.
      return module.recipesViewProvider(analytics.get(), elapsedTimer.get());
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class ViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * DisplayHelper is requested even though only one branch of the module's viewObservable uses
     * it. The binding must therefore exist in the graph whatever the restaurants setting is.
     */
    private Binding<DisplayHelper> displayHelper;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Location> location;

    public ViewObservableProvidesAdapter(FoodFragmentModule module) {
      // The method-name argument is viewObservable, the provider method's own name, although the
      // key carries the RestaurantsNearbyView qualifier.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.RestaurantsNearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "viewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", FoodFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", FoodFragmentModule.class, getClass().getClassLoader());
      // This resolves to the singleton Location binding contributed at the top of getBindings, so
      // the restaurants tile uses the cached location.
      location = (Binding<Location>) linker.requestBinding("android.location.Location", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(displayHelper);
      getBindings.add(analytics);
      getBindings.add(locale);
      // All four bindings are reported, so graph validation fails if any of the four keys has no
      // binding, even the ones an unused branch ignores.
      getBindings.add(location);
    }

    @Override public Observable<Provider<View>> get() {
      // The four values are passed in the order displayHelper, analytics, locale, location,
      // matching the module method's parameters.
      return module.viewObservable(displayHelper.get(), analytics.get(), locale.get(), location.get());
    }
  }

  /**
   * Provides an instance of {@link com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory}
   */
  public static final class DetectionCategoryProvidesAdapter extends ProvidesBinding<DetectionCategory>
      implements Provider<DetectionCategory> {
    /**
     * This adapter needs no attach or getDependencies override because the provider method takes
     * no parameters, so the base class behaviour is enough.
     */
    private final FoodFragmentModule module;

    public DetectionCategoryProvidesAdapter(FoodFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "detectionCategory");
      this.module = module;
      setLibrary(false);
    }

    @Override public DetectionCategory get() {
      // Returns whatever the module's detectionCategory method returns, which the similar-products
      // and shopping adapters then receive through their category binding.
      return module.detectionCategory();
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class SimilarProductsTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * Resolved from the unqualified DetectionCategory key, which this module binds itself.
     */
    private Binding<DetectionCategory> category;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public SimilarProductsTileProvidesAdapter(FoodFragmentModule module) {
      // Not a singleton, so similarProductsTile is rerun on each request and re-checks the
      // similar-products list each time.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "similarProductsTile");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", FoodFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", FoodFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(category);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    @Override public Observable<Provider<View>> get() {
      // The order is category, elapsedTimer, analytics, which differs from
      // RecipesViewProviderProvidesAdapter's analytics-first order and must track the module
      // method's signature.
      return module.similarProductsTile(category.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class ShoppingTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * Same three dependencies as the similar-products adapter. The two differ only in their key
     * and in which module method they call.
     */
    private Binding<DetectionCategory> category;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public ShoppingTileProvidesAdapter(FoodFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "shoppingTile");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Shares the DetectionCategory binding with SimilarProductsTileProvidesAdapter, so both
      // tiles receive the same category value.
      category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", FoodFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", FoodFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(category);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    @Override public Observable<Provider<View>> get() {
      // Forwards to shoppingTile, which checks the shopping setting and shopping list on each
      // call.
      return module.shoppingTile(category.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * Provides an instance of {@link java.lang.String}
   */
  public static final class SearchTermsProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    /**
     * Holds no dependency fields because searchTerms takes no arguments.
     */
    private final FoodFragmentModule module;

    public SearchTermsProvidesAdapter(FoodFragmentModule module) {
      super("@javax.inject.Named(value=SearchTerms)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "searchTerms");
      this.module = module;
      setLibrary(false);
    }

    @Override public String get() {
      // The value is not cached here, so each request reads the title from the module's FoodResult
      // again.
      return module.searchTerms();
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * A String binding told apart from the DeviceId String only by the qualifier part of its key.
     */
    private Binding<String> searchTerms;
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Internet> internet;

    public TextSearchViewObservableProvidesAdapter(FoodFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "textSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Requests the Named key contributed in getBindings, so the text-search tile's terms come
      // from the same module instance.
      searchTerms = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", FoodFragmentModule.class, getClass().getClassLoader());
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", FoodFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", FoodFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", FoodFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(searchTerms);
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      // Five dependencies are reported. Internet and ApplicationSettings must resolve in the graph
      // even when the text-search setting turns the tile off.
      getBindings.add(internet);
    }

    @Override public Observable<Provider<View>> get() {
      // The argument order searchTerms, settings, elapsedTimer, analytics, internet must match
      // textSearchViewObservable's parameter list.
      return module.textSearchViewObservable(searchTerms.get(), settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
    }
  }

  /**
   * Provides an instance of {@link com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType}
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType>
      implements Provider<FeedbackDetectionType> {
    private final FoodFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(FoodFragmentModule module) {
      // Not a singleton, but the module method takes no input, so repeated calls go back to the
      // same provider method each time.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override public FeedbackDetectionType get() {
      return module.feedbackDetectionType();
    }
  }

  /**
   * Provides an instance of {@link rx.Observable<javax.inject.Provider<android.view.View>>}
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final FoodFragmentModule module;
    /**
     * Resolves to the FeedbackDetectionType binding contributed by this module, so the feedback
     * tile is tagged with the module's own value.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(FoodFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", FoodFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", FoodFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", FoodFragmentModule.class, getClass().getClassLoader());
      // The DeviceId qualifier keeps this String key separate from the SearchTerms String key.
      // Without it, both would share the plain java.lang.String key.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", FoodFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", FoodFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FoodFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Seven bindings are reported, making this the widest dependency set in the module. Every one
     * of them must resolve for the graph to validate.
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
      // Each value is fetched when the feedback Observable is requested, in the seven-parameter
      // order of getFeedbackView.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }
}
