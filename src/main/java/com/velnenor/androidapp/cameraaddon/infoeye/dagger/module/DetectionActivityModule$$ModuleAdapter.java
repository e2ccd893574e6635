/*
 * Registers the bindings of DetectionActivityModule with the Dagger 1 object graph so that
 * DetectionActivity can be injected. getBindings hands the BindingsGroup one nested
 * ProvidesBinding for each @Provides method. Each is keyed by its result type's name, with a
 * qualifier prefix where one applies. Each nested adapter keeps the module instance. During
 * linking, attach asks the Linker for one binding per method parameter, and getDependencies
 * reports those bindings so the graph can be checked. get then fetches each dependency and calls
 * the matching module method, so attach must run before get. The singleton flag each adapter
 * passes to its super call decides whether the graph reuses a result or calls get again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.DetectorFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;

/**
 * A Module adapter.
 *
 * Provides a way to initialize the dependency injection framework.
 */
public final class DetectionActivityModule$$ModuleAdapter extends ModuleAdapter<DetectionActivityModule> {
  /**
   * Members-injection key for DetectionActivity. The "members/" prefix asks for field injection
   * into an activity instance that already exists, matching the module's injects attribute.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionActivity", };
  /**
   * Empty, so no class gets static field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { GsonModule.class, ApiModule.class, NpamModule.class, };

  /**
   * Passes ModuleAdapter its flags in order: overrides false, so these bindings may not replace
   * existing ones; complete true; library false.
   */
  public DetectionActivityModule$$ModuleAdapter() {
    super(DetectionActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, DetectionActivityModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", new ProvideTileConfigurationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory", new EventIdFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", new ProvideDeviceIdFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", new ProvideDeviceInfoProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", new DataStoreFactoryProvidesAdapter(module));
    // The key is the result type Detector, not the method name theAllSeeingInfoEye. The method
    // name is carried only inside the adapter, for reporting.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector", new TheAllSeeingInfoEyeProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.DetectorFactory", new DetectorFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector", new OcrDetectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector", new BusinessCardDetectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector", new CorticaDetectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory", new SchedulerFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", new ProvideDataUsageWrapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", new ApplicationUpdateProvidesAdapter(module));
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#provideTileConfigurationProvider()
   */
  public static final class ProvideTileConfigurationProviderProvidesAdapter extends ProvidesBinding<TileConfigurationProvider> implements Provider<TileConfigurationProvider> {
    /**
     * The module instance shared by all adapters. get calls through it, so the module's
     * application field is read at each provide call.
     */
    private final DetectionActivityModule module;

    public ProvideTileConfigurationProviderProvidesAdapter(DetectionActivityModule module) {
      // Arguments are the key, the singleton flag, the declaring class and the method name. True
      // here matches @Singleton, so the graph calls get once and hands the same instance to every
      // later request.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "provideTileConfigurationProvider");
      this.module = module;
      // Matches the library flag of false given to the outer adapter.
      setLibrary(false);
    }

    @Override
    public TileConfigurationProvider get() {
      // Runs only on the first request because of the singleton flag. Whatever
      // provideTileConfigurationProvider reads from the application at that moment is what the
      // cached provider keeps.
      return module.provideTileConfigurationProvider();
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#eventIdFactory()
   */
  public static final class EventIdFactoryProvidesAdapter extends ProvidesBinding<EventIdFactory> implements Provider<EventIdFactory> {
    private final DetectionActivityModule module;

    public EventIdFactoryProvidesAdapter(DetectionActivityModule module) {
      // Singleton true, so every history event shares one EventIdFactory per graph.
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "eventIdFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public EventIdFactory get() {
      // The module builds the factory with fresh DateFactory, DateFormatter, SHA1Hasher and
      // Base64Encoder instances. These are not shared with DeviceIdFactory, which gets its own
      // hasher and encoder.
      return module.eventIdFactory();
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#provideDeviceIdFactory()
   */
  public static final class ProvideDeviceIdFactoryProvidesAdapter extends ProvidesBinding<DeviceIdFactory> implements Provider<DeviceIdFactory> {
    private final DetectionActivityModule module;

    public ProvideDeviceIdFactoryProvidesAdapter(DetectionActivityModule module) {
      // Also singleton. DeviceInfo requests this same key, so DeviceInfo and any other consumer
      // receive the one cached instance.
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "provideDeviceIdFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DeviceIdFactory get() {
      // Takes no graph dependencies, so this adapter needs no attach or getDependencies.
      return module.provideDeviceIdFactory();
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#provideDeviceInfo(ContentResolver ,LocationTracker ,String ,Locale ,DeviceIdFactory ,TelephonyManager )
   */
  public static final class ProvideDeviceInfoProvidesAdapter extends ProvidesBinding<DeviceInfo> implements Provider<DeviceInfo> {
    private final DetectionActivityModule module;
    /**
     * All six binding fields stay null until attach runs. Calling get before linking would throw a
     * NullPointerException on the first dependency.
     */
    private Binding<ContentResolver> contentResolver;
    private Binding<LocationTracker> locationTracker;
    private Binding<String> appVersion;
    private Binding<Locale> locale;
    private Binding<DeviceIdFactory> deviceIdFactory;
    private Binding<TelephonyManager> telephonyManager;

    public ProvideDeviceInfoProvidesAdapter(DetectionActivityModule module) {
      // Singleton true, so all six dependencies below are fetched only once, on the first
      // DeviceInfo request.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "provideDeviceInfo");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Of these six keys, only DeviceIdFactory is provided by this module. The others must
      // resolve from included or parent modules, or linking fails with this module named as the
      // requester.
      contentResolver = (Binding<ContentResolver>) linker.requestBinding("android.content.ContentResolver", DetectionActivityModule.class, getClass().getClassLoader());
      locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", DetectionActivityModule.class, getClass().getClassLoader());
      // Qualified key format is "@annotation()/type". A plain java.lang.String binding would not
      // satisfy it, so renaming the annotation means changing this text too.
      appVersion = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", DetectionActivityModule.class, getClass().getClassLoader());
      locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", DetectionActivityModule.class, getClass().getClassLoader());
      // Same key as ProvideDeviceIdFactoryProvidesAdapter, so the linker returns that singleton
      // binding here.
      deviceIdFactory = (Binding<DeviceIdFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory", DetectionActivityModule.class, getClass().getClassLoader());
      telephonyManager = (Binding<TelephonyManager>) linker.requestBinding("android.telephony.TelephonyManager", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports every parameter binding as a get-dependency. injectMembersBindings stays untouched
      // because provider methods take arguments only.
      getBindings.add(contentResolver);
      getBindings.add(locationTracker);
      getBindings.add(appVersion);
      getBindings.add(locale);
      getBindings.add(deviceIdFactory);
      getBindings.add(telephonyManager);
    }

    @Override
    public DeviceInfo get() {
      // Arguments are fetched left to right in the module signature's order. The module calls
      // locationTracker.get() while building, so with singleton caching that value is taken once,
      // at first request.
      return module.provideDeviceInfo(contentResolver.get(), locationTracker.get(), appVersion.get(), locale.get(), deviceIdFactory.get(), telephonyManager.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#dataStoreFactory()
   */
  public static final class DataStoreFactoryProvidesAdapter extends ProvidesBinding<DataStoreFactory> implements Provider<DataStoreFactory> {
    private final DetectionActivityModule module;

    public DataStoreFactoryProvidesAdapter(DetectionActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "dataStoreFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DataStoreFactory get() {
      return module.dataStoreFactory();
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#theAllSeeingInfoEye(DetectorFactory )
   */
  public static final class TheAllSeeingInfoEyeProvidesAdapter extends ProvidesBinding<Detector> implements Provider<Detector> {
    private final DetectionActivityModule module;
    /**
     * Null until attach resolves it against the DetectorFactory key provided further down in this
     * module.
     */
    private Binding<DetectorFactory> detectorFactory;

    public TheAllSeeingInfoEyeProvidesAdapter(DetectionActivityModule module) {
      // Singleton false, so each injection of Detector runs get again and builds a new one.
      super("com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "theAllSeeingInfoEye");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      detectorFactory = (Binding<DetectorFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.DetectorFactory", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(detectorFactory);
    }

    @Override
    public Detector get() {
      // Two injections of Detector call detectorFactory.get() twice. DetectorFactory, OCR, BCR,
      // Cortica and SchedulerFactory bindings all pass false for singleton, so that yields two
      // factories, two scheduler factories and six detectors. The DeviceInfo inside both Cortica
      // detectors is the one singleton.
      return module.theAllSeeingInfoEye(detectorFactory.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#detectorFactory(SchedulerFactory ,AbbyyBCRDetector ,AbbyyOCRDetector ,CorticaDetector )
   */
  public static final class DetectorFactoryProvidesAdapter extends ProvidesBinding<DetectorFactory> implements Provider<DetectorFactory> {
    private final DetectionActivityModule module;
    private Binding<SchedulerFactory> schedulerFactory;
    private Binding<AbbyyBCRDetector> businessCardDetector;
    private Binding<AbbyyOCRDetector> ocrDetector;
    private Binding<CorticaDetector> corticaDetector;

    public DetectorFactoryProvidesAdapter(DetectionActivityModule module) {
      // Not singleton, so each request creates a new ProductionDetectorFactory with its own
      // detectors.
      super("com.velnenor.androidapp.cameraaddon.infoeye.detection.DetectorFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "detectorFactory");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // SchedulerFactory resolves to this module's schedulerFactory binding. The three detector
      // keys also resolve to bindings registered in getBindings above.
      schedulerFactory = (Binding<SchedulerFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory", DetectionActivityModule.class, getClass().getClassLoader());
      businessCardDetector = (Binding<AbbyyBCRDetector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector", DetectionActivityModule.class, getClass().getClassLoader());
      ocrDetector = (Binding<AbbyyOCRDetector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector", DetectionActivityModule.class, getClass().getClassLoader());
      corticaDetector = (Binding<CorticaDetector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The order of reported dependencies need not match get's order. The set is only used for
      // checking the graph.
      getBindings.add(schedulerFactory);
      getBindings.add(businessCardDetector);
      getBindings.add(ocrDetector);
      getBindings.add(corticaDetector);
    }

    @Override
    public DetectorFactory get() {
      // Argument order follows the module signature: scheduler, then business card, OCR and
      // Cortica detectors. Each call fetches a fresh instance of all four.
      return module.detectorFactory(schedulerFactory.get(), businessCardDetector.get(), ocrDetector.get(), corticaDetector.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#ocrDetector(AssetManager ,OcrDictionaryHelper ,ApplicationSettings )
   */
  public static final class OcrDetectorProvidesAdapter extends ProvidesBinding<AbbyyOCRDetector> implements Provider<AbbyyOCRDetector> {
    private final DetectionActivityModule module;
    private Binding<AssetManager> assetManager;
    private Binding<OcrDictionaryHelper> ocrDictionaryHelper;
    private Binding<ApplicationSettings> applicationSettings;

    public OcrDetectorProvidesAdapter(DetectionActivityModule module) {
      // Not singleton, so each DetectorFactory built gets its own OCR detector.
      super("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "ocrDetector");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Same three keys as the business card adapter. The linker returns the same underlying
      // bindings to both adapters.
      assetManager = (Binding<AssetManager>) linker.requestBinding("android.content.res.AssetManager", DetectionActivityModule.class, getClass().getClassLoader());
      ocrDictionaryHelper = (Binding<OcrDictionaryHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper", DetectionActivityModule.class, getClass().getClassLoader());
      applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(assetManager);
      getBindings.add(ocrDictionaryHelper);
      getBindings.add(applicationSettings);
    }

    @Override
    public AbbyyOCRDetector get() {
      // The module reads applicationSettings.getAppLanguage().getLanguageIndex() while
      // constructing. Because the binding is not cached, a detector created after the app language
      // changes gets the new index, while an existing one keeps the old.
      return module.ocrDetector(assetManager.get(), ocrDictionaryHelper.get(), applicationSettings.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#businessCardDetector(AssetManager ,OcrDictionaryHelper ,ApplicationSettings )
   */
  public static final class BusinessCardDetectorProvidesAdapter extends ProvidesBinding<AbbyyBCRDetector> implements Provider<AbbyyBCRDetector> {
    private final DetectionActivityModule module;
    private Binding<AssetManager> assetManager;
    private Binding<OcrDictionaryHelper> ocrDictionaryHelper;
    private Binding<ApplicationSettings> applicationSettings;

    public BusinessCardDetectorProvidesAdapter(DetectionActivityModule module) {
      // Separate key and adapter from the OCR detector even though the dependencies are identical,
      // so each gets its own instance.
      super("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "businessCardDetector");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      assetManager = (Binding<AssetManager>) linker.requestBinding("android.content.res.AssetManager", DetectionActivityModule.class, getClass().getClassLoader());
      ocrDictionaryHelper = (Binding<OcrDictionaryHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper", DetectionActivityModule.class, getClass().getClassLoader());
      applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(assetManager);
      getBindings.add(ocrDictionaryHelper);
      getBindings.add(applicationSettings);
    }

    @Override
    public AbbyyBCRDetector get() {
      // Same language-index read at construction as the OCR adapter, so the two can differ if the
      // setting changes between their creations.
      return module.businessCardDetector(assetManager.get(), ocrDictionaryHelper.get(), applicationSettings.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#corticaDetector(Context ,DeviceInfo ,Lazy<X509TrustManager> ,Endpoint ,NpToket ,Analytics ,Bus )
   */
  public static final class CorticaDetectorProvidesAdapter extends ProvidesBinding<CorticaDetector> implements Provider<CorticaDetector> {
    private final DetectionActivityModule module;
    private Binding<Context> context;
    private Binding<DeviceInfo> deviceInfo;
    /**
     * Requesting a dagger.Lazy key lets the trust manager's own construction wait until
     * CorticaDetector first calls Lazy.get.
     */
    private Binding<Lazy<X509TrustManager>> trustManagerLazy;
    private Binding<Endpoint> endpoint;
    private Binding<NpToket> npToket;
    private Binding<Analytics> analytics;
    private Binding<Bus> bus;

    public CorticaDetectorProvidesAdapter(DetectionActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "corticaDetector");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // Only a Context bound with the ForApplication qualifier matches this key. The
      // provideDataUsageWrapper adapter requests the same key.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", DetectionActivityModule.class, getClass().getClassLoader());
      deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo", DetectionActivityModule.class, getClass().getClassLoader());
      trustManagerLazy = (Binding<Lazy<X509TrustManager>>) linker.requestBinding("dagger.Lazy<javax.net.ssl.X509TrustManager>", DetectionActivityModule.class, getClass().getClassLoader());
      // The CorticaEndpoint qualifier selects one Endpoint binding. An unqualified Endpoint
      // binding elsewhere would not satisfy this key.
      endpoint = (Binding<Endpoint>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint()/retrofit.Endpoint", DetectionActivityModule.class, getClass().getClassLoader());
      npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", DetectionActivityModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", DetectionActivityModule.class, getClass().getClassLoader());
      // Same key as eventBus in the DataUsageWrapper adapter, so both resolve through the one Bus
      // binding.
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(deviceInfo);
      getBindings.add(trustManagerLazy);
      getBindings.add(endpoint);
      getBindings.add(npToket);
      getBindings.add(analytics);
      getBindings.add(bus);
    }

    @Override
    public CorticaDetector get() {
      // trustManagerLazy.get() returns the Lazy wrapper itself, not the trust manager.
      // deviceInfo.get() returns the cached singleton, so all Cortica detectors share it.
      return module.corticaDetector(context.get(), deviceInfo.get(), trustManagerLazy.get(), endpoint.get(), npToket.get(), analytics.get(), bus.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#schedulerFactory()
   */
  public static final class SchedulerFactoryProvidesAdapter extends ProvidesBinding<SchedulerFactory> implements Provider<SchedulerFactory> {
    private final DetectionActivityModule module;

    public SchedulerFactoryProvidesAdapter(DetectionActivityModule module) {
      // Not singleton, so each DetectorFactory receives a new ProductionSchedulerFactory.
      super("com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "schedulerFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SchedulerFactory get() {
      // No parameters, so there is no attach or getDependencies override and nothing needs
      // linking.
      return module.schedulerFactory();
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#provideDataUsageWrapper(ApplicationSettings ,Bus ,GooglePlayUtil ,Context )
   */
  public static final class ProvideDataUsageWrapperProvidesAdapter extends ProvidesBinding<DataUsageWrapper> implements Provider<DataUsageWrapper> {
    private final DetectionActivityModule module;
    /**
     * The four binding fields are filled by attach and read by get, in the order of the module
     * method's parameters.
     */
    private Binding<ApplicationSettings> settings;
    private Binding<Bus> eventBus;
    private Binding<GooglePlayUtil> googlePlayUtil;
    private Binding<Context> context;

    public ProvideDataUsageWrapperProvidesAdapter(DetectionActivityModule module) {
      // Not singleton, so each request builds a new wrapper with its own DataUsageDialog and
      // listener.
      super("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "provideDataUsageWrapper");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      // ApplicationSettings is not provided by this module. It must resolve from an included or
      // parent module.
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", DetectionActivityModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DetectionActivityModule.class, getClass().getClassLoader());
      googlePlayUtil = (Binding<GooglePlayUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", DetectionActivityModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(eventBus);
      getBindings.add(googlePlayUtil);
      getBindings.add(context);
    }

    @Override
    public DataUsageWrapper get() {
      // The module creates a new DataUsageDialog and an AcceptanceListener with empty onAccept and
      // onDecline on every call, so wrappers share nothing but the injected settings, bus and
      // GooglePlayUtil.
      return module.provideDataUsageWrapper(settings.get(), eventBus.get(), googlePlayUtil.get(), context.get());
    }
  }

  /**
   * A provider adapter.
   * @see DetectionActivityModule#applicationUpdate(ApplicationConfiguration ,InfoEyeApplication ,String )
   */
  public static final class ApplicationUpdateProvidesAdapter extends ProvidesBinding<ApplicationUpdate> implements Provider<ApplicationUpdate> {
    private final DetectionActivityModule module;
    private Binding<ApplicationConfiguration> configuration;
    private Binding<InfoEyeApplication> application;
    private Binding<String> appUpdateCountry;

    public ApplicationUpdateProvidesAdapter(DetectionActivityModule module) {
      // Not singleton, so each request builds a new ApplicationUpdate.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule", "applicationUpdate");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
      configuration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", DetectionActivityModule.class, getClass().getClassLoader());
      // This InfoEyeApplication comes from the graph, not from the module's stored field. In the
      // module method the parameter of the same name shadows that field.
      application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", DetectionActivityModule.class, getClass().getClassLoader());
      // @Named keys carry the value in the text, so only a String bound as
      // @Named("AppUpdateCountry") matches.
      appUpdateCountry = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=AppUpdateCountry)/java.lang.String", DetectionActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configuration);
      getBindings.add(application);
      getBindings.add(appUpdateCountry);
    }

    @Override
    public ApplicationUpdate get() {
      // The module reads application.getPackageInfo() at each call, so every ApplicationUpdate
      // gets the package info current at its creation.
      return module.applicationUpdate(configuration.get(), application.get(), appUpdateCountry.get());
    }
  }
}
