/*
 * Registers with Dagger 1's runtime the six @Provides methods of QrCodeFragmentModule, so the QR
 * code fragment's graph can be built without reflection. getBindings adds one binding per method
 * under its key string. For bindings with dependencies, the linker calls attach to look up each
 * dependency's binding, and getDependencies reports them for graph checks. get then fetches every
 * dependency and passes them to the module method. The bindings form a chain: the tag sender needs
 * DeviceInfo, which needs the DeviceIdFactory, and both of those are produced here as singletons.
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
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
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

/**
 * A manifest of {@code Module}s loaded from {@code QrCodeFragmentModule}.
 */
public final class QrCodeFragmentModule$$ModuleAdapter extends ModuleAdapter<QrCodeFragmentModule> {


  /**
   * Lists QRCodeFragment as a members-injection target; the members/ prefix separates this key
   * from a plain provider key for the same type.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment",
       };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
        com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule.class,
        com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CorticaApiModule.class,
    };

  public QrCodeFragmentModule$$ModuleAdapter() {
    // Flags as labeled inline: this module does not override existing bindings, and it is marked
    // complete rather than a library.
    super(QrCodeFragmentModule.class, INJECTS, STATIC_INJECTIONS, 
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, QrCodeFragmentModule module) {
  // Keys must equal, character for character, the keys that consumers request; an unqualified type
  // name is the plain binding for that class.
  map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender", new CorticaTagSenderProvidesAdapter(module));
  map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", new ProvideDeviceIdFactoryProvidesAdapter(module));
  map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", new ProvideDeviceInfoProvidesAdapter(module));
  // Both view observables share the type Observable<Provider<View>>; the @QRInfoView() and
  // @FeedbackView() prefixes make them separate keys, so a consumer gets whichever qualifier it
  // asks for.
  map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ProvidesQRInfoViewObservableProvidesAdapter(module));
  map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
  // The FeedbackView qualifier lives in the landmark package, so this key names that package even
  // though the binding serves the QR fragment.
  map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));  }

  /**
   * Provides a Observable<Provider<View>> using @Provides method in QrCodeFragmentModule
   */
  public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final QrCodeFragmentModule module;
    /**
     * Binding handles for the seven dependencies; they stay null until attach runs, so get must
     * not be called before linking.
     */
    private Binding<FeedbackDetectionType> detectionType;
    private Binding<ActiveDetectionTypes> categories;
    private Binding<ElapsedTimer> elapsedTimer;
    private Binding<String> deviceId;
    private Binding<Analytics> analytics;
    private Binding<Locale> locale;
    private Binding<Bus> eventBus;

    public GetFeedbackViewProvidesAdapter(QrCodeFragmentModule module) {
      // false marks the binding unscoped, so each get calls getFeedbackView again and yields a new
      // observable.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "getFeedbackView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each lookup names QrCodeFragmentModule as the requester, which the linker can cite in its
      // error if the key has no binding, and uses this class's loader to load the key's type.
      detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", QrCodeFragmentModule.class, getClass().getClassLoader());
      categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", QrCodeFragmentModule.class, getClass().getClassLoader());
      elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", QrCodeFragmentModule.class, getClass().getClassLoader());
      // deviceId and appVersion are both Strings; the @DeviceId() and @ApplicationVersionNumber()
      // key prefixes keep them from resolving to the same binding.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", QrCodeFragmentModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", QrCodeFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", QrCodeFragmentModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", QrCodeFragmentModule.class, getClass().getClassLoader());
    }

    /**
     * Reports every handle from attach as needed by get, so graph validation can flag any that is
     * missing; nothing is added to injectMembersBindings because the module method takes all its
     * values as arguments.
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

    @Override
    public Observable<Provider<View>> get() {
      // Every dependency is fetched before the module method runs, even when the feedback config
      // is "off" and the module returns Observable.empty(). The arguments must follow the method's
      // parameter order.
      return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
    }
  }

  /**
   * Provides a FeedbackDetectionType using @Provides method in QrCodeFragmentModule
   */
  public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType>
      implements Provider<FeedbackDetectionType> {
    private final QrCodeFragmentModule module;

    public FeedbackDetectionTypeProvidesAdapter(QrCodeFragmentModule module) {
      // Unscoped, but the module returns the same FeedbackDetectionType.QR_CODE constant each
      // time, which feeds the detectionType dependency above.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "feedbackDetectionType");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FeedbackDetectionType get() {
      return module.feedbackDetectionType();
    }
  }

  /**
   * Provides a Observable<Provider<View>> using @Provides method in QrCodeFragmentModule
   */
  public static final class ProvidesQRInfoViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>>
      implements Provider<Observable<Provider<View>>> {
    private final QrCodeFragmentModule module;

    public ProvidesQRInfoViewObservableProvidesAdapter(QrCodeFragmentModule module) {
      // This binding has no dependencies, so there is no attach or getDependencies override; the
      // module method uses only the configuration and result the module was built with.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "providesQRInfoViewObservable");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Observable<Provider<View>> get() {
      // Returns Observable.empty() when the QR info tile config equals "off"; otherwise it returns
      // an observable for a tile built from the fragment's result.
      return module.providesQRInfoViewObservable();
    }
  }

  /**
   * Provides a DeviceInfo using @Provides method in QrCodeFragmentModule
   */
  public static final class ProvideDeviceInfoProvidesAdapter extends ProvidesBinding<DeviceInfo>
      implements Provider<DeviceInfo> {
    private final QrCodeFragmentModule module;
    /**
     * Six dependency handles for provideDeviceInfo, filled in by attach.
     */
    private Binding<ContentResolver> contentResolver;
    private Binding<LocationTracker> locationTracker;
    private Binding<String> appVersion;
    private Binding<Locale> locale;
    private Binding<DeviceIdFactory> deviceIdFactory;
    private Binding<TelephonyManager> telephonyManager;

    public ProvideDeviceInfoProvidesAdapter(QrCodeFragmentModule module) {
      // true marks this binding as singleton, matching @Singleton on provideDeviceInfo; the graph
      // caches the first DeviceInfo, so CorticaTagSender and any other consumer share one
      // instance.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "provideDeviceInfo");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      contentResolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", QrCodeFragmentModule.class, getClass().getClassLoader());
      // provideDeviceInfo passes locationTracker.get() into the DeviceInfo constructor, and
      // because the binding is singleton, that call happens only when the single instance is
      // created.
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", QrCodeFragmentModule.class, getClass().getClassLoader());
      appVersion = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", QrCodeFragmentModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", QrCodeFragmentModule.class, getClass().getClassLoader());
      // Resolves to the singleton DeviceIdFactory binding registered by this same module.
      deviceIdFactory = (Binding<DeviceIdFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", QrCodeFragmentModule.class, getClass().getClassLoader());
      telephonyManager = (Binding<TelephonyManager>) linker.requestBinding("android.telephony.TelephonyManager", QrCodeFragmentModule.class, getClass().getClassLoader());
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
      // Runs when the singleton cache is still empty; later requests return the cached DeviceInfo
      // without touching these dependencies.
      return module.provideDeviceInfo(contentResolver.get(), locationTracker.get(), appVersion.get(), locale.get(), deviceIdFactory.get(), telephonyManager.get());
    }
  }

  /**
   * Provides a DeviceIdFactory using @Provides method in QrCodeFragmentModule
   */
  public static final class ProvideDeviceIdFactoryProvidesAdapter extends ProvidesBinding<DeviceIdFactory>
      implements Provider<DeviceIdFactory> {
    private final QrCodeFragmentModule module;

    public ProvideDeviceIdFactoryProvidesAdapter(QrCodeFragmentModule module) {
      // Singleton: one DeviceIdFactory, built from a SHA-1 hasher and a Base64 encoder, serves
      // every DeviceInfo request in the graph.
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "provideDeviceIdFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DeviceIdFactory get() {
      return module.provideDeviceIdFactory();
    }
  }

  /**
   * Provides a CorticaTagSender using @Provides method in QrCodeFragmentModule
   */
  public static final class CorticaTagSenderProvidesAdapter extends ProvidesBinding<CorticaTagSender>
      implements Provider<CorticaTagSender> {
    private final QrCodeFragmentModule module;
    private Binding<Cortica> cortica;
    private Binding<NpToket> npToket;
    private Binding<DeviceInfo> deviceInfo;

    public CorticaTagSenderProvidesAdapter(QrCodeFragmentModule module) {
      // Unscoped, so each request builds a new tag sender, though all of them share the singleton
      // DeviceInfo.
      super("com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule", "corticaTagSender");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Cortica and NpToket are not provided by this module; they must come from the parent graph
      // or the included modules.
      cortica = (Binding<Cortica>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica", QrCodeFragmentModule.class, getClass().getClassLoader());
      npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", QrCodeFragmentModule.class, getClass().getClassLoader());
      deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", QrCodeFragmentModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cortica);
      getBindings.add(npToket);
      getBindings.add(deviceInfo);
    }

    @Override
    public CorticaTagSender get() {
      // The module adds the hosting activity and reorders these arguments into CorticaTagSender's
      // constructor.
      return module.corticaTagSender(cortica.get(), npToket.get(), deviceInfo.get());
    }
  }
}
