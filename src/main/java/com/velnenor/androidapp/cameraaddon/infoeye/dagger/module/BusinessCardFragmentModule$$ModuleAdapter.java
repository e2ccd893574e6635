/*
 * Adapts BusinessCardFragmentModule to Dagger 1's graph by registering six provider bindings under
 * string keys, one per @Provides method. Each nested adapter follows the same lifecycle. Dagger
 * first calls attach to look up the bindings it needs, then getDependencies so the graph can check
 * that they exist. Only after that does get call into the module, passing the resolved values. Two
 * bindings depend on others declared here: LinkedInAuthentication needs the linkedin_callback
 * String, and the feedback view needs FeedbackDetectionType. The remaining dependencies must come
 * from elsewhere in the graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;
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
 * A {@code Module} adapter for {@link com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule}.
 *
 */
public final class BusinessCardFragmentModule$$ModuleAdapter extends ModuleAdapter<BusinessCardFragmentModule> {
  /**
   * Entry-point key for BusinessCardFragment's injected members, matching the module's injects
   * list; graph validation starts from here to check that everything the fragment needs can be
   * satisfied.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment", };
  /**
   * Empty because the module has no static injections and includes no other modules; its parent
   * module is named through addsTo on the module class instead.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  /**
   * The flags passed are overrides = false, complete = true and library = false. No newModule
   * override is supplied, so the caller must construct the module with its activity, configuration
   * and result and hand that instance to the graph.
   */
  public BusinessCardFragmentModule$$ModuleAdapter() {
    super(BusinessCardFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, BusinessCardFragmentModule module) {
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=linkedin_callback)/java.lang.String", new ProvideLinkedInCallbackUrlProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", new ProvideLinkedInAuthenticationProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Observable<Provider<View>>>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    /**
     * Holds the caller-supplied instance, so every get reads that instance's activity,
     * configuration and result.
     */
    private final BusinessCardFragmentModule module;
    /**
     * Null until attach runs; calling get before attach would throw a NullPointerException.
     */
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> timer;

    public ViewObservableProvidesAdapter(BusinessCardFragmentModule module) {
      // The second argument, false, marks the binding as not singleton, so each get builds a new
      // Observable. The last two arguments name the module class and method for diagnostics.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "viewObservable");
      this.module = module;
      // Marks this binding as non-library, so the graph does not treat it as optional when
      // checking for unused bindings.
      setLibrary(false);
    }

    /**
     * Resolves each dependency by key, passing the module class as the requester and this class's
     * loader so the linker can load the keyed types.
     */
    @Override
    public void attach(Linker linker) {
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BusinessCardFragmentModule.class, getClass().getClassLoader());
      timer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BusinessCardFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Reports only provision dependencies; nothing here needs members injection, so
     * injectMembersBindings is left untouched.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(analytics);
      getBindings.add(timer);
    }

    /**
     * Resolves analytics and timer at call time and forwards them in the same order as the module
     * method's parameters.
     */
    @Override
    public Observable<Provider<View>> get() {
      return module.viewObservable(analytics.get(), timer.get());
    }
  }

  /**
   * A {@code Binding<String>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ProvideLinkedInCallbackUrlProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final BusinessCardFragmentModule module;
    /**
     * Resolved in attach and read on every get, so each call reads the strings again from the
     * current Resources.
     */
    private Binding<Resources> resources;

    public ProvideLinkedInCallbackUrlProvidesAdapter(BusinessCardFragmentModule module) {
      // Unqualified type String plus the @Named qualifier forms the key; without the qualifier
      // prefix it would collide with any plain String binding.
      super("@javax.inject.Named(value=linkedin_callback)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "provideLinkedInCallbackUrl");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", BusinessCardFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(resources);
    }

    @Override
    public String get() {
      // Not cached: each call rebuilds the callback URL by concatenation.
      return module.provideLinkedInCallbackUrl(resources.get());
    }
  }

  /**
   * A {@code Binding<LinkedInAuthentication>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ProvideLinkedInAuthenticationProvidesAdapter extends ProvidesBinding<LinkedInAuthentication> implements Provider<LinkedInAuthentication> {
    private final BusinessCardFragmentModule module;
    private Binding<SharedPreferences> sharedPreferences;
    private Binding<String> linkedInCallback;

    public ProvideLinkedInAuthenticationProvidesAdapter(BusinessCardFragmentModule module) {
      // true makes this binding a singleton, matching @Singleton on the module method. The graph
      // keeps the first LinkedInAuthentication it builds and hands that same instance to every
      // consumer, including ObservableProvidesAdapter.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "provideLinkedInAuthentication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", BusinessCardFragmentModule.class, getClass().getClassLoader());
      linkedInCallback = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=linkedin_callback)/java.lang.String", BusinessCardFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sharedPreferences);
      getBindings.add(linkedInCallback);
    }

    @Override
    public LinkedInAuthentication get() {
      // The argument order must follow provideLinkedInAuthentication's signature: preferences
      // first, then the callback URL.
      return module.provideLinkedInAuthentication(sharedPreferences.get(), linkedInCallback.get());
    }
  }

  /**
   * A {@code Binding<Observable<Provider<View>>>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class ObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final BusinessCardFragmentModule module;
    /**
     * Because its binding is a singleton, the same LinkedInAuthentication instance is shared with
     * every other consumer in the graph.
     */
    private Binding<LinkedInAuthentication> authentication;
    private Binding<Analytics> analytics;
    private Binding<ElapsedTimer> elapsedTimer;
    /**
     * Resolved from the enclosing graph; no binding for Bus is contributed by this module.
     */
    private Binding<Bus> bus;

    public ObservableProvidesAdapter(BusinessCardFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "observable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      authentication = (Binding<LinkedInAuthentication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", BusinessCardFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BusinessCardFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BusinessCardFragmentModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BusinessCardFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authentication);
      getBindings.add(analytics);
      getBindings.add(elapsedTimer);
      getBindings.add(bus);
    }

    @Override
    public Observable<Provider<View>> get() {
      // Builds a new Observable on each call, but passes in the one shared LinkedInAuthentication.
      return module.observable(authentication.get(), analytics.get(), elapsedTimer.get(), bus.get());
    }
  }

  /**
   * A {@code Binding<FeedbackDetectionType>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
    private final BusinessCardFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(BusinessCardFragmentModule module) {
      // No attach or getDependencies override is needed because the module method takes no
      // parameters.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FeedbackDetectionType get() {
      // Returns the constant chosen by the module, which GetFeedbackViewProvidesAdapter then
      // consumes through the graph.
      return module.feedbackDetectionType();
    }
  }

  /**
   * A {@code Binding<Observable<Provider<View>>>} implementation which satisfies
   * Dagger's infrastructure requirements including: Injecting the Module's enclosing scope,
   * satisfying the Binding's dependencies, and upholding the contract between
   * {@link javax.inject.Provider#get()} and {@link dagger.Module} method.
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final BusinessCardFragmentModule module;
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    /**
     * Shared event bus from the enclosing graph, handed on to FeedbackTileProvider.
     */
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(BusinessCardFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Seven lookups in total, one for each parameter of getFeedbackView; adding a parameter
      // there requires a matching field, lookup, dependency entry and argument here.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", BusinessCardFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", BusinessCardFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BusinessCardFragmentModule.class, getClass().getClassLoader());
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", BusinessCardFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BusinessCardFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BusinessCardFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BusinessCardFragmentModule.class, getClass().getClassLoader());
    }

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

    @Override
    public Observable<Provider<View>> get() {
      // Arguments follow getFeedbackView's parameter order exactly; swapping two of the same type
      // would compile but pass the wrong values.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }
}
