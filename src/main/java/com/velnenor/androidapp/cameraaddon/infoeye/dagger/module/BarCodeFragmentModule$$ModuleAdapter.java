/*
 * Registers nine provider bindings backed by BarCodeFragmentModule with a Dagger 1 object graph.
 * Each binding has a string key, either a plain type name or "@Qualifier()/type". getBindings
 * hands the graph one adapter per provider method. The linker then calls each adapter's attach to
 * look up its parameter bindings, reads them back through getDependencies for graph checks, and at
 * injection time calls get, which passes the resolved values to the module method in its parameter
 * order. Every adapter holds the same module instance, so every value reflects that module's
 * activity, configuration and scan result. Some bindings feed others here: the shopping view needs
 * CorticaTagSender, which needs DeviceInfo, which needs DeviceIdFactory.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.ContentResolver;
import android.telephony.TelephonyManager;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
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

public final class BarCodeFragmentModule$$ModuleAdapter extends ModuleAdapter<BarCodeFragmentModule> {
  /**
   * Member-injection key for the fragment. The "members/" prefix marks BarCodeFragment as a class
   * whose fields this module's graph injects, not a value it provides.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment", };
  /**
   * Empty, so installing this module injects no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] { };
  /**
   * Modules whose bindings join the graph together with this one. This list matches the includes
   * of the module's own annotation, and the two must stay in step.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      NpamModule.class,
      CorticaApiModule.class,
  };

  public BarCodeFragmentModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, static injections, overrides false,
    // included modules, complete true, library false. With overrides false, a second binding for
    // any key below is reported as a duplicate instead of replacing the first.
    super(BarCodeFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Each call adds one adapter under its key. The key text must exactly match what consumers
   * request: for example, changing the ForBarcodeShoppingView qualifier or the
   * Observable<Provider<View>> generic type on one side only makes the lookup fail.
   */
  @Override
  public void getBindings(BindingsGroup map, BarCodeFragmentModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender", new CorticaTagSenderProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ProductInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ProductInfoViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.ForBarcodeShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetShoppingViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", new ProvideDeviceIdFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", new ProvideDeviceInfoProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject.Provider<android.view.View>>", new ImageSearchViewObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class CorticaTagSenderProvidesAdapter extends ProvidesBinding<CorticaTagSender> implements Provider<CorticaTagSender> {
    /**
     * Module whose corticaTagSender method builds every value. The three Binding fields stay null
     * until attach runs.
     */
    private final BarCodeFragmentModule module;
    private Binding<NpToket> npToket;
    private Binding<Cortica> cortica;
    private Binding<DeviceInfo> deviceInfo;

    public CorticaTagSenderProvidesAdapter(BarCodeFragmentModule module) {
      // The singleton flag is false, so each get builds a new CorticaTagSender. Through the
      // DeviceInfo binding, which is also not a singleton, each get also builds a new DeviceInfo.
      super("com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "corticaTagSender");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up each parameter by key, with this module as the requiring class. The returned
      // bindings may not be linked yet, so get must not be called on them inside attach. Each
      // unchecked cast is correct only while its key names the field's type.
      npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", BarCodeFragmentModule.class, getClass().getClassLoader());
      cortica = (Binding<Cortica>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica", BarCodeFragmentModule.class, getClass().getClassLoader());
      deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed as provision dependencies, not member-injection ones, because the values become
      // method arguments. Leaving one out would hide it from the graph's dependency checks.
      getBindings.add(npToket);
      getBindings.add(cortica);
      getBindings.add(deviceInfo);
    }

    @Override
    public CorticaTagSender get() {
      // The argument order must match the module method: token, Cortica client, device info.
      return module.corticaTagSender(npToket.get(), cortica.get(), deviceInfo.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProductInfoViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    /**
     * Module whose productInfoViewObservable picks a product vendor on each call.
     */
    private final BarCodeFragmentModule module;
    private Binding<ApplicationSettings> applicationSettings;
    private Binding<LocationTracker> locationTracker;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public ProductInfoViewObservableProvidesAdapter(BarCodeFragmentModule module) {
      // This is one of five Observable<Provider<View>> bindings in this module, told apart only by
      // their qualifier annotations. The ProductInfoView qualifier in this key is what keeps it
      // distinct.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ProductInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "productInfoViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // One key per parameter. Locale and Bus are unqualified, so they bind to whichever plain
      // Locale and Bus the wider graph supplies.
      applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", BarCodeFragmentModule.class, getClass().getClassLoader());
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", BarCodeFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BarCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BarCodeFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(applicationSettings);
      getBindings.add(locationTracker);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(locale);
      getBindings.add(eventBus);
    }

    @Override
    public Observable<Provider<View>> get() {
      // Each call reruns the vendor choice, so a changed product-info setting or location takes
      // effect on the next injection.
      return module.productInfoViewObservable(applicationSettings.get(), locationTracker.get(), elapsedTimer.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class GetShoppingViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    /**
     * Its corticaTagSender field links to this module's own CorticaTagSender binding rather than
     * one from another module.
     */
    private final BarCodeFragmentModule module;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<CorticaTagSender> corticaTagSender;

    public GetShoppingViewProvidesAdapter(BarCodeFragmentModule module) {
      // Qualified by ForBarcodeShoppingView, and built from the module's getShoppingView method.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.ForBarcodeShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "getShoppingView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BarCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragmentModule.class, getClass().getClassLoader());
      // Resolves to the binding from CorticaTagSenderProvidesAdapter. Linking this adapter
      // therefore also links NpToket, Cortica and DeviceInfo, and through DeviceInfo reaches
      // DeviceIdFactory.
      corticaTagSender = (Binding<CorticaTagSender>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(corticaTagSender);
    }

    @Override
    public Observable<Provider<View>> get() {
      // The tag sender binding is not a singleton, so each call builds a fresh CorticaTagSender.
      // This happens even when the shopping state is off and the module returns an empty stream
      // without using it.
      return module.getShoppingView(elapsedTimer.get(), analytics.get(), corticaTagSender.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProvideDeviceIdFactoryProvidesAdapter extends ProvidesBinding<DeviceIdFactory> implements Provider<DeviceIdFactory> {
    /**
     * Has no parameters, so attach and getDependencies keep the base class behaviour and no other
     * binding is requested.
     */
    private final BarCodeFragmentModule module;

    public ProvideDeviceIdFactoryProvidesAdapter(BarCodeFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "provideDeviceIdFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DeviceIdFactory get() {
      // Returns a new factory on each call, each with its own hasher and encoder.
      return module.provideDeviceIdFactory();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProvideDeviceInfoProvidesAdapter extends ProvidesBinding<DeviceInfo> implements Provider<DeviceInfo> {
    private final BarCodeFragmentModule module;
    /**
     * Six parameter bindings, filled by attach in the same order as the module method's
     * parameters.
     */
    private Binding<ContentResolver> contentResolver;
    private Binding<LocationTracker> locationTracker;
    /**
     * The ApplicationVersionNumber qualifier keeps this string separate from any unqualified
     * String and from the DeviceId string the feedback adapter requests.
     */
    private Binding<String> appVersion;
    private Binding<Locale> locale;
    private Binding<DeviceIdFactory> deviceIdFactory;
    private Binding<TelephonyManager> telephonyManager;

    public ProvideDeviceInfoProvidesAdapter(BarCodeFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "provideDeviceInfo");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      contentResolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", BarCodeFragmentModule.class, getClass().getClassLoader());
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", BarCodeFragmentModule.class, getClass().getClassLoader());
      appVersion = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", BarCodeFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BarCodeFragmentModule.class, getClass().getClassLoader());
      // Resolves to ProvideDeviceIdFactoryProvidesAdapter in this module, which is why that
      // adapter must stay registered in getBindings.
      deviceIdFactory = (Binding<DeviceIdFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", BarCodeFragmentModule.class, getClass().getClassLoader());
      telephonyManager = (Binding<TelephonyManager>) linker.requestBinding("android.telephony.TelephonyManager", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(contentResolver);
      getBindings.add(locationTracker);
      getBindings.add(appVersion);
      getBindings.add(locale);
      getBindings.add(deviceIdFactory);
      getBindings.add(telephonyManager);
    }

    @Override
    public DeviceInfo get() {
      // The arguments follow the module method's signature. The module reorders them when it calls
      // the DeviceInfo constructor, so only the signature order matters here.
      return module.provideDeviceInfo(contentResolver.get(), locationTracker.get(), appVersion.get(), locale.get(), deviceIdFactory.get(), telephonyManager.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final BarCodeFragmentModule module;
    /**
     * Uses the same key as the product-info adapter's applicationSettings field, so both receive
     * the same binding despite the different field names.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<Analytics> analytics;
    private Binding<Internet> internet;

    public TextSearchViewObservableProvidesAdapter(BarCodeFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "textSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", BarCodeFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BarCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragmentModule.class, getClass().getClassLoader());
      // Internet is needed because one text-search branch reads the device IP address while the
      // provider runs.
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(elapsedTimer);
      getBindings.add(analytics);
      getBindings.add(internet);
    }

    @Override
    public Observable<Provider<View>> get() {
      // Each call rereads the text-search setting and may return an empty stream when it is turned
      // off.
      return module.textSearchViewObservable(settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ImageSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final BarCodeFragmentModule module;
    /**
     * Needs only settings, for the language code, and analytics. The scan value comes from the
     * module itself.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<Analytics> analytics;

    public ImageSearchViewObservableProvidesAdapter(BarCodeFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "imageSearchViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", BarCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(analytics);
    }

    @Override
    public Observable<Provider<View>> get() {
      // Each call rereads the image-search setting, so the vendor can change between injections.
      return module.imageSearchViewObservable(settings.get(), analytics.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
    /**
     * Has no parameters, so no attach or getDependencies override is needed.
     */
    private final BarCodeFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(BarCodeFragmentModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FeedbackDetectionType get() {
      // Returns the module's fixed detection type. The feedback adapter below consumes this value
      // through its detectionType binding.
      return module.feedbackDetectionType();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
    private final BarCodeFragmentModule module;
    /**
     * Links to FeedbackDetectionTypeProvidesAdapter in this module, so feedback from this graph is
     * tagged as barcode.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    /**
     * The string qualified with DeviceId, distinct from the application version string.
     */
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(BarCodeFragmentModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Seven lookups, one per module parameter. A key that nothing in the graph provides makes
      // linking fail.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", BarCodeFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", BarCodeFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BarCodeFragmentModule.class, getClass().getClassLoader());
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", BarCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BarCodeFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BarCodeFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BarCodeFragmentModule.class, getClass().getClassLoader());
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
      // The arguments are passed in the same order as the getFeedbackView signature. The module
      // ignores every one of them when the feedback setting is exactly "off".
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }
}
