/*
 * Registers each provider method of BookFragmentModule with Dagger under a string key, and wraps
 * each one in a binding object that the object graph can link and call. getBindings hands one
 * adapter per provider method to the BindingsGroup. When the graph links, each adapter's attach
 * asks the Linker for the bindings of that method's parameters by key, and getDependencies reports
 * those bindings for validation. Its get then pulls their values and forwards them to the module
 * method. Several adapters consume keys that other adapters here supply: the book view adapters
 * depend on the data agent and tile provider adapters, and the shopping, similar-products and
 * feedback adapters depend on the category and feedback type adapters. attach has to run before
 * get, because the dependency fields stay null until it assigns them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A manager of modules and provides a way to locate and instantiate modules.
 */
@SuppressWarnings("ALL")
public final class BookFragmentModule$$ModuleAdapter extends ModuleAdapter<BookFragmentModule> {
  /**
   * Only BookFragment can have its members injected from this module; the "members/" prefix marks
   * a members-injection key rather than the key of a provided type.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * There are no static injections and no included modules, so every binding contributed here
   * comes from the single module instance given to getBindings. Keys that no adapter below
   * supplies, such as Analytics, ElapsedTimer or Locale, have to be bound elsewhere in the graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public BookFragmentModule$$ModuleAdapter() {
    // The flags after INCLUDES are, in Dagger's order, overrides, complete and library. These
    // bindings do not override others, every dependency must resolve during validation, and the
    // module is not treated as a library.
    super(BookFragmentModule.class, INJECTS, STATIC_INJECTIONS, false  , INCLUDES, true  , false );
  }

  /**
   * Registers one adapter per provider method, all wrapping the same module instance. Each key
   * string must match, character for character, the key that other adapters request, so changing a
   * generic argument or qualifier on one side without the other leaves the dependency unresolved.
   */
  @Override
  public void getBindings(BindingsGroup map, BookFragmentModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult>", new BookInfoTileProviderProvidesAdapter(module));
    // Qualified keys take the form "@Annotation()/type"; the six Observable<Provider<View>>
    // bindings share one type and are kept apart only by their qualifiers.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new BookInfoViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", new BookReviewsDataAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", new BookReviewsTileProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookReviewsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new BookReviewsViewProvidesAdapter(module));
    // The nested type is written with its binary name GoodReadsResponse$Book, which is the same
    // text ViewProviderProvidesAdapter requests.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", new DataAgentProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", new TileProviderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarBooksView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ViewProviderProvidesAdapter(module));
    // DetectionCategory and, below, FeedbackDetectionType need no dependencies; they feed the
    // shopping, similar-products and feedback adapters in this same module.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", new DetectionCategoryProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsTileProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ShoppingTileProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    // The feedback qualifier is declared in the landmark package, so this key carries that package
    // name.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    /**
     * Shared module instance; every get() calls its getFeedbackView afresh.
     */
    private final BookFragmentModule module;
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    /**
     * Resolved under the DeviceId-qualified String key, so an unqualified String binding does not
     * satisfy it.
     */
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(BookFragmentModule module) {
      // The false argument makes the binding non-singleton, so every injection of this key calls
      // getFeedbackView again and builds a new Observable. The module and method names identify
      // the binding in error messages.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "getFeedbackView");
      this.module = module;
      // Not a library binding, so the graph's unused-binding checks still apply to it.
      setLibrary(false);
    }

    /**
     * Runs during linking and must happen before get(), since the seven dependency fields stay
     * null until it assigns them. Each lookup uses the exact key its provider registered, names
     * BookFragmentModule as the requester and loads types with this class's loader.
     */
    @Override
    public void attach(Linker linker) {
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", BookFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", BookFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BookFragmentModule.class, getClass().getClassLoader());
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", BookFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BookFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BookFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Lists each binding obtained in attach so graph validation can see what this binding needs;
     * injectMembersBindings is left untouched because this binding injects no members.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(detectionType);
      getBindings.add(categories);
      getBindings.add(elapsedTimer);
      getBindings.add(deviceId);
      getBindings.add(analytics);
      getBindings.add(locale);
      getBindings.add(eventBus);
    }

    /**
     * Resolves every dependency on each call, because nothing here caches a result; the arguments
     * are passed in the order of getFeedbackView's parameters.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType>
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType>
      implements Provider<FeedbackDetectionType> {
    private final BookFragmentModule module;

    /**
     * No dependencies, so attach and getDependencies keep the inherited behaviour.
     */
    public FeedbackDetectionTypeProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Delegates to feedbackDetectionType(), which returns BOOK; that value is then injected into
     * the feedback adapter's getFeedbackView call.
     */
    @Override
    public FeedbackDetectionType get() {
      return module.feedbackDetectionType();
    }
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class ShoppingTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final BookFragmentModule module;
    /**
     * Supplied by DetectionCategoryProvidesAdapter from this module, which yields
     * DetectionCategory.BOOK.
     */
    private Binding<DetectionCategory> category;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public ShoppingTileProvidesAdapter(BookFragmentModule module) {
      // Registered under the ForShoppingView qualifier, separate from the other five view
      // Observables.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "shoppingTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests DetectionCategory, ElapsedTimer and Analytics in the same order that get() passes
      // them to shoppingTile.
      category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", BookFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BookFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(category);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    /**
     * Forwards the three values to shoppingTile, which returns an empty Observable unless the
     * shopping setting is "on" and the result has shopping entries.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.shoppingTile(category.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class SimilarProductsTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final BookFragmentModule module;
    /**
     * The same DetectionCategory binding the shopping adapter uses, so both tiles report the same
     * category.
     */
    private Binding<DetectionCategory> category;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;

    public SimilarProductsTileProvidesAdapter(BookFragmentModule module) {
      // Non-singleton like the rest, so each injection re-reads the similar-products setting
      // inside similarProductsTile.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "similarProductsTile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // The same three keys the shopping adapter requests, so both tiles share the category
      // binding from this module.
      category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", BookFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BookFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(category);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
    }

    /**
     * The module method builds a TileProvider that creates a SimilarProductsTile from these
     * values. It returns an empty Observable instead when the setting is not "on" or the result
     * has no similar products.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.similarProductsTile(category.get(), elapsedTimer.get(), analytics.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory>
   */
  public static final class DetectionCategoryProvidesAdapter extends ProvidesBinding<DetectionCategory>
      implements Provider<DetectionCategory> {
    private final BookFragmentModule module;

    public DetectionCategoryProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "detectionCategory");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Returns DetectionCategory.BOOK on each call; this is the value the shopping and
     * similar-products adapters receive.
     */
    @Override
    public DetectionCategory get() {
      return module.detectionCategory();
    }
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class ViewProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final BookFragmentModule module;
    /**
     * Similar-books data agent, filled by DataAgentProvidesAdapter in this module.
     */
    private Binding<DataAgent<List<GoodReadsResponse.Book>>> dataAgent;
    /**
     * Similar-books tile provider, filled by TileProviderProvidesAdapter, which in turn needs
     * Analytics.
     */
    private Binding<TileProvider<List<GoodReadsResponse.Book>>> tileProvider;

    public ViewProviderProvidesAdapter(BookFragmentModule module) {
      // Qualified with SimilarBooksView; the method name viewProvider is recorded only to identify
      // the binding.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarBooksView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "viewProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the very keys getBindings registered for DataAgentProvidesAdapter and
      // TileProviderProvidesAdapter, so linking this binding also links those two adapters.
      dataAgent = (Binding<DataAgent<List<GoodReadsResponse.Book>>>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", BookFragmentModule.class, getClass().getClassLoader());
      tileProvider = (Binding<TileProvider<List<GoodReadsResponse.Book>>>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataAgent);
      getBindings.add(tileProvider);
    }

    /**
     * Both dependencies are built fresh on each call, since neither they nor this binding are
     * singletons. viewProvider returns an empty Observable unless the similar-books setting is
     * "goodreads", ignoring case.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.viewProvider(dataAgent.get(), tileProvider.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>>
   */
  public static final class TileProviderProvidesAdapter extends ProvidesBinding<TileProvider<List<GoodReadsResponse.Book>>>
      implements Provider<TileProvider<List<GoodReadsResponse.Book>>> {
    private final BookFragmentModule module;
    /**
     * The only dependency; the tile provider's timer is created inside the module method rather
     * than injected.
     */
    private Binding<Analytics> analytics;

    public TileProviderProvidesAdapter(BookFragmentModule module) {
      // Keyed by TileProvider with the List<GoodReadsResponse$Book> argument, which keeps it
      // distinct from the BookReviews and BookResult tile providers that share the raw type.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "tileProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Analytics is the only dependency; no other adapter's output is needed.
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
    }

    /**
     * Calls tileProvider(analytics), which returns a new SimilarBooksTileProvider with its own
     * ElapsedTimer each time.
     */
    @Override
    public TileProvider<List<GoodReadsResponse.Book>> get() {
      return module.tileProvider(analytics.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>>
   */
  public static final class DataAgentProvidesAdapter extends ProvidesBinding<DataAgent<List<GoodReadsResponse.Book>>>
      implements Provider<DataAgent<List<GoodReadsResponse.Book>>> {
    private final BookFragmentModule module;

    public DataAgentProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<java.util.List<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse$Book>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "dataAgent");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Calls dataAgent(), which creates a new SimilarBooksDataAgent bound to the module's
     * BookResult on every call.
     */
    @Override
    public DataAgent<List<GoodReadsResponse.Book>> get() {
      return module.dataAgent();
    }
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class BookReviewsViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final BookFragmentModule module;
    /**
     * Book reviews data agent, supplied by BookReviewsDataAgentProvidesAdapter.
     */
    private Binding<DataAgent<BookReviews>> dataAgent;
    /**
     * Book reviews tile provider, supplied by BookReviewsTileProviderProvidesAdapter.
     */
    private Binding<TileProvider<BookReviews>> tileProvider;

    public BookReviewsViewProvidesAdapter(BookFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookReviewsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "bookReviewsView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the reviews data agent and tile provider by the keys registered in getBindings; a
      // mismatch in either string would leave the dependency unresolved at validation.
      dataAgent = (Binding<DataAgent<BookReviews>>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", BookFragmentModule.class, getClass().getClassLoader());
      tileProvider = (Binding<TileProvider<BookReviews>>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataAgent);
      getBindings.add(tileProvider);
    }

    /**
     * Passes both to bookReviewsView, which builds the view Observable only when the reviews
     * setting is "goodreads", ignoring case; otherwise the Observable is empty.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.bookReviewsView(dataAgent.get(), tileProvider.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>>
   */
  public static final class BookReviewsTileProviderProvidesAdapter extends ProvidesBinding<TileProvider<BookReviews>>
      implements Provider<TileProvider<BookReviews>> {
    private final BookFragmentModule module;
    private Binding<Analytics> analytics;

    public BookReviewsTileProviderProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "bookReviewsTileProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
    }

    /**
     * Returns a new BookReviewsTileProvider wrapping the Analytics instance on every call.
     */
    @Override
    public TileProvider<BookReviews> get() {
      return module.bookReviewsTileProvider(analytics.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>>
   */
  public static final class BookReviewsDataAgentProvidesAdapter extends ProvidesBinding<DataAgent<BookReviews>>
      implements Provider<DataAgent<BookReviews>> {
    private final BookFragmentModule module;

    public BookReviewsDataAgentProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "bookReviewsDataAgent");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Returns a new BookReviewsDataAgent that reads the module's BookResult with a fresh XML
     * parser on every call.
     */
    @Override
    public DataAgent<BookReviews> get() {
      return module.bookReviewsDataAgent();
    }
  }

  /**
   * Provides dagger.internal.Binding<rx.Observable<javax.inject.Provider<android.view.View>>>
   */
  public static final class BookInfoViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final BookFragmentModule module;
    /**
     * Filled by BookInfoTileProviderProvidesAdapter, so building the book info view also pulls in
     * the settings, analytics and elapsed timer.
     */
    private Binding<TileProvider<BookResult>> tileProvider;

    public BookInfoViewProvidesAdapter(BookFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "bookInfoView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Depends on the TileProvider<BookResult> binding contributed by this same module rather
      // than on a binding from elsewhere.
      tileProvider = (Binding<TileProvider<BookResult>>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult>", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(tileProvider);
    }

    /**
     * bookInfoView emits views only when the book info setting is "on", ignoring case. The tile
     * provider is built either way, because it is resolved before the module method runs.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.bookInfoView(tileProvider.get());
    }
  }

  /**
   * Provides dagger.internal.Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult>>
   */
  public static final class BookInfoTileProviderProvidesAdapter extends ProvidesBinding<TileProvider<BookResult>>
      implements Provider<TileProvider<BookResult>> {
    private final BookFragmentModule module;
    /**
     * These three are not contributed by this module's adapters and must come from the graph the
     * module is added to.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;

    public BookInfoTileProviderProvidesAdapter(BookFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider<com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult>", false, "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragmentModule", "bookInfoTileProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // ApplicationSettings, Analytics and ElapsedTimer are requested by type only, with no
      // qualifier, so any unqualified binding of each type in the graph satisfies them.
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", BookFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BookFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
    }

    /**
     * Calls bookInfoTileProvider, which at that point uses the shopping setting and the result's
     * shopping list to choose whether the tile embeds a shopping view or a blank one.
     */
    @Override
    public TileProvider<BookResult> get() {
      return module.bookInfoTileProvider(settings.get(), analytics.get(), elapsedTimer.get());
    }
  }
}
