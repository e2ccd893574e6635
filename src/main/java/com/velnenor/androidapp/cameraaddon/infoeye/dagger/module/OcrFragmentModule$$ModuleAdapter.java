/*
 * Registers the OCR fragment module's five provider methods with a Dagger 1 object graph, each
 * under a string key that joins an optional qualifier to a type, and declares OCRFragment as a
 * members-injection target. getBindings gives the graph one adapter per key. Each adapter keeps
 * the module instance it was built with and calls the matching module method from get(). Adapters
 * whose method takes parameters resolve them in attach, report them in getDependencies for graph
 * validation and read them in get, so attach must run before get. The feedback view adapter
 * depends on the FeedbackDetectionType binding contributed here; its other parameters must come
 * from elsewhere in the graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.view.View;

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
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class OcrFragmentModule$$ModuleAdapter extends ModuleAdapter<OcrFragmentModule> {
  /**
   * The "members/" prefix is Dagger 1's key for field injection, so a graph built with this module
   * can inject OCRFragment's fields.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OCRFragment", };
  /**
   * Both arrays are empty: no class receives static injection, and no other module is pulled in
   * through includes.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public OcrFragmentModule$$ModuleAdapter() {
    // The flags mark the module as not overriding other bindings, complete and not a library. No
    // newModule is defined because OcrFragmentModule only has a constructor with arguments, so
    // whoever builds the graph must supply the module instance.
    super(OcrFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, OcrFragmentModule module) {
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OcrInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ProvideOcrInfoTileProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject.Provider<android.view.View>>", new ImageSearchViewObservableProvidesAdapter(module));
    // This key has no qualifier, so every FeedbackDetectionType request in this graph resolves
    // here, including the detectionType parameter linked by the feedback view adapter.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies a Dagger binding from a method in a
   * module.  This implementation delegates to {@link OcrFragmentModule#getFeedbackView}
   * and can be referenced directly to inject this method's parameters as Dagger dependencies.
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    /**
     * The shared module instance; get() calls getFeedbackView on it again on every call.
     */
    private final OcrFragmentModule module;
    /**
     * Null until attach runs. Each field holds the linked binding for one parameter of
     * getFeedbackView, kept in the method's parameter order.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(OcrFragmentModule module) {
      // false means not a singleton, so each get() calls the module method again and returns a new
      // Observable. The last two strings identify the module class and method that back this
      // binding.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule", "getFeedbackView");
      this.module = module;
      // Clears the library flag, which Dagger 1 consults when judging bindings that nothing uses.
      setLibrary(false);
    }

    /**
     * Looks up each parameter's binding by key through the linker and names OcrFragmentModule as
     * the requester. Any key that no module in the graph provides cannot be satisfied here.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", OcrFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", OcrFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", OcrFragmentModule.class, getClass().getClassLoader());
      // This key carries the DeviceId qualifier, so an unqualified String binding would not
      // satisfy it.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", OcrFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", OcrFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", OcrFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", OcrFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the same seven bindings resolved in attach so the graph can check them.
     * injectMembersBindings stays empty because get() injects no fields.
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

    /**
     * Reads every dependency at call time and passes them in getFeedbackView's parameter order. If
     * attach has not run, the binding fields are still null and this call fails.
     */
    @Override public Observable<Provider<View>> get() {
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies a Dagger binding from a method in a
   * module.  This implementation delegates to {@link OcrFragmentModule#feedbackDetectionType}
   * and can be referenced directly to inject this method's parameters as Dagger dependencies.
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
    private final OcrFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(OcrFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    /**
     * feedbackDetectionType takes no parameters, so this adapter needs neither attach nor
     * getDependencies. Because it is not a singleton, each call runs the module method again.
     */
    @Override public FeedbackDetectionType get() {
      return module.feedbackDetectionType();
    }
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies a Dagger binding from a method in a
   * module.  This implementation delegates to {@link OcrFragmentModule#imageSearchViewObservable}
   * and can be referenced directly to inject this method's parameters as Dagger dependencies.
   */
  public static final class ImageSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final OcrFragmentModule module;
    /**
     * Linked in attach and read in get. The module uses settings only for the Google branch, yet
     * get resolves it for every branch.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<Analytics> analytics;

    public ImageSearchViewObservableProvidesAdapter(OcrFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule", "imageSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Links the two bindings in the same order as the parameters of imageSearchViewObservable.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", OcrFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", OcrFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(analytics);
    }

    /**
     * Both values are obtained before the module method runs, so they are resolved even when the
     * configuration turns the tile off and the result is an empty Observable.
     */
    @Override public Observable<Provider<View>> get() {
      return module.imageSearchViewObservable(settings.get(), analytics.get());
    }
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies a Dagger binding from a method in a
   * module.  This implementation delegates to {@link OcrFragmentModule#textSearchViewObservable}
   * and can be referenced directly to inject this method's parameters as Dagger dependencies.
   */
  public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final OcrFragmentModule module;
    /**
     * One binding per parameter of textSearchViewObservable; all stay null until attach.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Internet> internet;

    public TextSearchViewObservableProvidesAdapter(OcrFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule", "textSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", OcrFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", OcrFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", OcrFragmentModule.class, getClass().getClassLoader());
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", OcrFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(internet);
    }

    /**
     * All four dependencies are read before the module chooses a search engine. The IP lookup
     * object and the other values are therefore fetched even when only Baidu or no engine is used.
     */
    @Override public Observable<Provider<View>> get() {
      return module.textSearchViewObservable(settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
    }
  }

  /**
   * A {@code ProvidesBinding} implementation which satisfies a Dagger binding from a method in a
   * module.  This implementation delegates to {@link OcrFragmentModule#provideOcrInfoTile}
   * and can be referenced directly to inject this method's parameters as Dagger dependencies.
   */
  public static final class ProvideOcrInfoTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final OcrFragmentModule module;

    public ProvideOcrInfoTileProvidesAdapter(OcrFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OcrInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule", "provideOcrInfoTile");
      this.module = module;
      setLibrary(false);
    }

    /**
     * The OCR info tile needs only state held by the module, so no bindings are linked.
     */
    @Override public Observable<Provider<View>> get() {
      return module.provideOcrInfoTile();
    }
  }
}
