/*
 * Registers the seven provider methods of ProductFragmentModule with the Dagger 1 object graph
 * under string keys, and wraps each method in a Provider. getBindings hands over one adapter per
 * key. Adapters whose module method takes arguments ask the linker for those dependencies in
 * attach, report them in getDependencies so the graph can be validated, and in get resolve each
 * one and pass it to the module method. A key is a type name, optionally prefixed by a qualifier
 * annotation, so two String bindings differ only by their qualifier prefix. attach must run before
 * get, because the dependency fields stay null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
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
 * Holds no state of its own: each getBindings call creates new adapter objects tied to the module
 * instance it is given.
 */
public final class ProductFragmentModule$$ModuleAdapter extends ModuleAdapter<ProductFragmentModule> {
  /**
   * The "members/" prefix marks a members-injection key, so a graph built with this module may
   * inject the fields of ProductFragment; it mirrors the injects entry on the module annotation.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product.ProductFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProductFragmentModule$$ModuleAdapter() {
    // The boolean flags say, in order, that the module does not override other bindings, that it
    // is complete (every dependency must resolve in the graph it joins), and that it is not a
    // library module.
    super(ProductFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, ProductFragmentModule module) {
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ProductInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new BrandInfoTileProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", new DetectionCategoryProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsTileProvidesAdapter(module));
    // The SearchTerms qualifier is part of the key, so this String is a separate binding from a
    // plain java.lang.String or from the DeviceId String.
    map.contributeProvidesBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", new SearchTermsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * Supplies the feedback tile observable and depends on seven bindings, one per parameter of
   * ProductFragmentModule.getFeedbackView.
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final ProductFragmentModule module;
    /**
     * Dependency bindings are assigned in attach and stay null until the linker calls it.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(ProductFragmentModule module) {
      // The false argument means the binding is not a singleton, so every get() calls the module
      // method again and builds a fresh observable.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "getFeedbackView");
      this.module = module;
      // Marks the binding as non-library, matching the module-level library flag passed in the
      // adapter constructor.
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Each request names the dependency by key and gives ProductFragmentModule as the class that
      // requires it; the class loader is the one used to find an adapter for the requested type.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", ProductFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", ProductFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", ProductFragmentModule.class, getClass().getClassLoader());
      // The device id is looked up under the DeviceId qualifier rather than plain
      // java.lang.String, which keeps it apart from the SearchTerms String.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", ProductFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", ProductFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", ProductFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ProductFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing every requested binding lets the graph check, before any get() call, that all
      // seven resolve.
      getBindings.add(detectionType);
      getBindings.add(categories);
      getBindings.add(elapsedTimer);
      getBindings.add(deviceId);
      getBindings.add(analytics);
      getBindings.add(locale);
      getBindings.add(eventBus);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The arguments follow the module method's parameter order. Each .get() resolves its
      // dependency at call time, so a non-singleton dependency gives a new instance on each call.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * Has no dependencies, so it needs neither attach nor getDependencies.
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
    private final ProductFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(ProductFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FeedbackDetectionType get() {
      return module.feedbackDetectionType(); 
    }
  }

  /**
   * Supplies the text search observable from the search terms, settings, timer, analytics and
   * network helper.
   */
  public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final ProductFragmentModule module;
    private Binding<String> searchTerms;
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Internet> internet;

    public TextSearchViewObservableProvidesAdapter(ProductFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "textSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Depends on the SearchTerms String contributed by SearchTermsProvidesAdapter in this same
      // module, so this key must equal the one registered in getBindings.
      searchTerms = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", ProductFragmentModule.class, getClass().getClassLoader());
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", ProductFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", ProductFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", ProductFragmentModule.class, getClass().getClassLoader());
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", ProductFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(searchTerms);
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(internet);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The module method decides on each call which search backend, if any, backs the observable.
      return module.textSearchViewObservable(searchTerms.get(), settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
    }
  }

  /**
   * Exposes the result's title under the SearchTerms qualifier. The binding is not a singleton, so
   * each get reads the title again through the module.
   */
  public static final class SearchTermsProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final ProductFragmentModule module;

    public SearchTermsProvidesAdapter(ProductFragmentModule module) {
      super("@javax.inject.Named(value=SearchTerms)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "searchTerms");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      return module.searchTerms(); 
    }
  }

  /**
   * Supplies the similar products observable. Its DetectionCategory dependency is met by
   * DetectionCategoryProvidesAdapter in this module.
   */
  public static final class SimilarProductsTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final ProductFragmentModule module;
    private Binding<DetectionCategory> category;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public SimilarProductsTileProvidesAdapter(ProductFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "similarProductsTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // This category binding comes from this module, not from the graph it is added to.
      category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", ProductFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", ProductFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", ProductFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(category);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The argument order here is category, timer, analytics, which differs from brandInfoTile's
      // order of analytics, timer.
      return module.similarProductsTile(category.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * Contributes the fixed category that the similar products adapter asks for.
   */
  public static final class DetectionCategoryProvidesAdapter extends ProvidesBinding<DetectionCategory> implements Provider<DetectionCategory> {
    private final ProductFragmentModule module;

    public DetectionCategoryProvidesAdapter(ProductFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "detectionCategory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DetectionCategory get() {
      return module.detectionCategory(); 
    }
  }

  /**
   * The key uses the ProductInfoView qualifier even though the adapter is named after
   * brandInfoTile; injection sites request the key, not the class name.
   */
  public static final class BrandInfoTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final ProductFragmentModule module;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;

    public BrandInfoTileProvidesAdapter(ProductFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ProductInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule", "brandInfoTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", ProductFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", ProductFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The module method decides from the configuration whether this observable is empty.
      return module.brandInfoTile(analytics.get(), elapsedTimer.get());
    }
  }
}
