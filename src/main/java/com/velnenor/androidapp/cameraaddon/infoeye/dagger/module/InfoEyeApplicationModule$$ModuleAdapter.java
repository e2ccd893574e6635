/*
 * Registers InfoEyeApplicationModule's nineteen provider methods as the application-level Dagger 1
 * graph that activity modules add to. getBindings creates one adapter per method, keyed by
 * type-name strings, and adds qualifier prefixes for the Context and the two String bindings. Most
 * adapters only delegate get to the module. DeviceId, ApplicationSettings and
 * DecodeLocationCachingTask first resolve their arguments in attach and list them in
 * getDependencies, so attach must come before get. Only ApplicationSettings and LocationTracker
 * are marked singleton, so the graph keeps one instance of each while every other request calls
 * the module method again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class InfoEyeApplicationModule$$ModuleAdapter extends ModuleAdapter<InfoEyeApplicationModule> {
  /**
   * InfoEyeApplication is the only type this module declares for members injection.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The bindings of these twelve included modules join the same graph as this module's own.
   */
  private static final Class<?>[] INCLUDES = { AnalyticsModule.class, ApplicationInfoModule.class, CacheModule.class, ConfigurationModule.class, ElapsedTimerModule.class, EndpointsModule.class, EventBusModule.class, GlobalUtilsModule.class, SnapshotCacheModule.class, VersionModule.class, com.velnenor.androidapp.cameraaddon.infoeye.ui.UiModule.class, com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserModule.class, };

  public InfoEyeApplicationModule$$ModuleAdapter() {
    // Here the last argument, library, is true, so bindings nobody injects are not reported as
    // unused. complete=true still requires every requested dependency to resolve.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * All nineteen adapters receive the same module instance, so they read the same module state.
   * Each key must match the requested type string exactly, including any qualifier prefix.
   */
  @Override
  public void getBindings(BindingsGroup map, InfoEyeApplicationModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", new ApplicationProvidesAdapter(module));
    // Because of the qualifier prefix, this Context binding only satisfies requests that carry
    // @ForApplication, such as the one HistoryActivityModule's factory adapter makes.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", new ApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.res.Resources", new ResourcesProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.res.AssetManager", new AssetManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.ContentResolver", new ContentResolverProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageManager", new PackageManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new SharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("android.hardware.SensorManager", new SensorManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.ConnectivityManager", new ConnectivityManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.wifi.WifiManager", new WifiManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.telephony.TelephonyManager", new TelephonyManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.WindowManager", new WindowManagerProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.Locale", new LocaleProvidesAdapter(module));
    // The two String bindings share a raw type and differ only by their DeviceId and
    // ApplicationVersionNumber qualifier prefixes. An unqualified String request would match
    // neither of them.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", new DeviceIdProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", new ApplicationVersionNumberProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", new ApplicationSettingsProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", new GooglePlayUtilProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", new LocationTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask", new DecodeLocationCachingTaskProvidesAdapter(module));
  }

  public static final class ApplicationProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication> {
    private final InfoEyeApplicationModule module;

    public ApplicationProvidesAdapter(InfoEyeApplicationModule module) {
      // singleton is false, so every request for the application calls module.application() again.
      // Whether that returns one object is up to the module method.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "application");
      this.module = module;
      // Every adapter in this class calls setLibrary(true), which matches the module's library
      // flag and keeps unused bindings from being flagged.
      setLibrary(true);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication get() {
      return module.application();
    }
  }

  public static final class ApplicationContextProvidesAdapter extends ProvidesBinding<android.content.Context>
      implements Provider<android.content.Context> {
    private final InfoEyeApplicationModule module;

    public ApplicationContextProvidesAdapter(InfoEyeApplicationModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "applicationContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.Context get() {
      return module.applicationContext();
    }
  }

  /**
   * Resources is also an argument of applicationSettings, which
   * ApplicationSettingsProvidesAdapter.attach requests under this same key.
   */
  public static final class ResourcesProvidesAdapter extends ProvidesBinding<android.content.res.Resources>
      implements Provider<android.content.res.Resources> {
    private final InfoEyeApplicationModule module;

    public ResourcesProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.content.res.Resources", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "resources");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.res.Resources get() {
      return module.resources();
    }
  }

  /**
   * A no-argument delegate. Because the binding is not singleton, the graph caches nothing and
   * each injection calls module.assetManager().
   */
  public static final class AssetManagerProvidesAdapter extends ProvidesBinding<android.content.res.AssetManager>
      implements Provider<android.content.res.AssetManager> {
    private final InfoEyeApplicationModule module;

    public AssetManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.content.res.AssetManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "assetManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.res.AssetManager get() {
      return module.assetManager();
    }
  }

  /**
   * DeviceIdProvidesAdapter requests this ContentResolver binding by the same key string to
   * compute the device id.
   */
  public static final class ContentResolverProvidesAdapter extends ProvidesBinding<android.content.ContentResolver>
      implements Provider<android.content.ContentResolver> {
    private final InfoEyeApplicationModule module;

    public ContentResolverProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.content.ContentResolver", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "contentResolver");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.ContentResolver get() {
      return module.contentResolver();
    }
  }

  /**
   * A no-argument delegate to module.packageManager(), called again on each request.
   */
  public static final class PackageManagerProvidesAdapter extends ProvidesBinding<android.content.pm.PackageManager>
      implements Provider<android.content.pm.PackageManager> {
    private final InfoEyeApplicationModule module;

    public PackageManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.content.pm.PackageManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "packageManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.pm.PackageManager get() {
      return module.packageManager();
    }
  }

  /**
   * SharedPreferences is the other argument that ApplicationSettingsProvidesAdapter resolves for
   * applicationSettings.
   */
  public static final class SharedPreferencesProvidesAdapter extends ProvidesBinding<android.content.SharedPreferences>
      implements Provider<android.content.SharedPreferences> {
    private final InfoEyeApplicationModule module;

    public SharedPreferencesProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.content.SharedPreferences", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "sharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.content.SharedPreferences get() {
      return module.sharedPreferences();
    }
  }

  /**
   * Like the other system-service adapters here, it takes no dependencies and delegates straight
   * to the module.
   */
  public static final class SensorManagerProvidesAdapter extends ProvidesBinding<android.hardware.SensorManager>
      implements Provider<android.hardware.SensorManager> {
    private final InfoEyeApplicationModule module;

    public SensorManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.hardware.SensorManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "sensorManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.hardware.SensorManager get() {
      return module.sensorManager();
    }
  }

  /**
   * get returns whatever module.connectivityManager() returns. There is no graph-side caching
   * because singleton is false.
   */
  public static final class ConnectivityManagerProvidesAdapter extends ProvidesBinding<android.net.ConnectivityManager>
      implements Provider<android.net.ConnectivityManager> {
    private final InfoEyeApplicationModule module;

    public ConnectivityManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.net.ConnectivityManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "connectivityManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.net.ConnectivityManager get() {
      return module.connectivityManager();
    }
  }

  /**
   * A no-argument delegate to module.wifiManager().
   */
  public static final class WifiManagerProvidesAdapter extends ProvidesBinding<android.net.wifi.WifiManager>
      implements Provider<android.net.wifi.WifiManager> {
    private final InfoEyeApplicationModule module;

    public WifiManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.net.wifi.WifiManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "wifiManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.net.wifi.WifiManager get() {
      return module.wifiManager();
    }
  }

  /**
   * A no-argument delegate to module.telephonyManager(), called again on each request.
   */
  public static final class TelephonyManagerProvidesAdapter extends ProvidesBinding<android.telephony.TelephonyManager>
      implements Provider<android.telephony.TelephonyManager> {
    private final InfoEyeApplicationModule module;

    public TelephonyManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.telephony.TelephonyManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "telephonyManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.telephony.TelephonyManager get() {
      return module.telephonyManager();
    }
  }

  /**
   * A no-argument delegate to module.windowManager().
   */
  public static final class WindowManagerProvidesAdapter extends ProvidesBinding<android.view.WindowManager>
      implements Provider<android.view.WindowManager> {
    private final InfoEyeApplicationModule module;

    public WindowManagerProvidesAdapter(InfoEyeApplicationModule module) {
      super("android.view.WindowManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "windowManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public android.view.WindowManager get() {
      return module.windowManager();
    }
  }

  /**
   * DecodeLocationCachingTaskProvidesAdapter also requests this Locale binding. Because it is not
   * singleton, each such request calls module.locale() again.
   */
  public static final class LocaleProvidesAdapter extends ProvidesBinding<java.util.Locale>
      implements Provider<java.util.Locale> {
    private final InfoEyeApplicationModule module;

    public LocaleProvidesAdapter(InfoEyeApplicationModule module) {
      super("java.util.Locale", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "locale");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public java.util.Locale get() {
      return module.locale();
    }
  }

  /**
   * Resolves the ContentResolver binding in attach and passes its value to module.deviceId on
   * every get. The binding is not singleton, so the id is produced again on each injection.
   */
  public static final class DeviceIdProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    private final InfoEyeApplicationModule module;
    /**
     * This field is null until attach runs, so get must not be called before linking.
     */
    private Binding<android.content.ContentResolver> contentResolver;

    public DeviceIdProvidesAdapter(InfoEyeApplicationModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "deviceId");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // This is the unqualified ContentResolver key, which this same module contributes in
      // getBindings.
      contentResolver = (Binding<android.content.ContentResolver>) linker.requestBinding("android.content.ContentResolver", InfoEyeApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the ContentResolver binding lets validation check it before this binding is used.
      getBindings.add(contentResolver);
    }

    @Override
    public String get() {
      return module.deviceId(contentResolver.get());
    }
  }

  /**
   * A qualified String with no dependencies. Each request calls module.applicationVersionNumber().
   */
  public static final class ApplicationVersionNumberProvidesAdapter extends ProvidesBinding<String>
      implements Provider<String> {
    private final InfoEyeApplicationModule module;

    public ApplicationVersionNumberProvidesAdapter(InfoEyeApplicationModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "applicationVersionNumber");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public String get() {
      return module.applicationVersionNumber();
    }
  }

  /**
   * The only adapter here that both has dependencies and is singleton.
   */
  public static final class ApplicationSettingsProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings> {
    private final InfoEyeApplicationModule module;
    private Binding<android.content.SharedPreferences> sharedPreferences;
    private Binding<android.content.res.Resources> resources;

    public ApplicationSettingsProvidesAdapter(InfoEyeApplicationModule module) {
      // singleton=true makes the graph call module.applicationSettings at most once per graph, and
      // every injection site receives that same settings object.
      super("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "applicationSettings");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both requested keys are contributed by this module, so the settings depend only on
      // bindings declared in this class.
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", InfoEyeApplicationModule.class, getClass().getClassLoader());
      resources = (Binding<android.content.res.Resources>) linker.requestBinding("android.content.res.Resources", InfoEyeApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sharedPreferences);
      getBindings.add(resources);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings get() {
      // The arguments follow applicationSettings' parameter order: SharedPreferences, then
      // Resources.
      return module.applicationSettings(sharedPreferences.get(), resources.get());
    }
  }

  /**
   * A no-argument delegate that is not singleton, so module.googlePlayUtil() runs on each request.
   */
  public static final class GooglePlayUtilProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil> {
    private final InfoEyeApplicationModule module;

    public GooglePlayUtilProvidesAdapter(InfoEyeApplicationModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "googlePlayUtil");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil get() {
      return module.googlePlayUtil();
    }
  }

  public static final class LocationTrackerProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker> {
    private final InfoEyeApplicationModule module;

    public LocationTrackerProvidesAdapter(InfoEyeApplicationModule module) {
      // singleton=true, so one LocationTracker is shared by all injection sites in this graph and
      // in graphs built on top of it.
      super("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "locationTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker get() {
      return module.locationTracker();
    }
  }

  /**
   * Resolves four dependencies and builds the task through module.decodeLocationCachingTask.
   * Because the binding is not singleton, each injection gets whatever that method returns for
   * that call.
   */
  public static final class DecodeLocationCachingTaskProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask> {
    private final InfoEyeApplicationModule module;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache> locationDecodeCache;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider> locationProvider;
    private Binding<java.util.Locale> locale;
    private Binding<com.squareup.otto.Bus> eventBus;

    public DecodeLocationCachingTaskProvidesAdapter(InfoEyeApplicationModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule", "decodeLocationCachingTask");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // LocationDecodeCache, LocationProvider and Bus are not contributed in this class, so they
      // have to be found elsewhere in the graph for complete validation to pass.
      locationDecodeCache = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", InfoEyeApplicationModule.class, getClass().getClassLoader());
      locationProvider = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider", InfoEyeApplicationModule.class, getClass().getClassLoader());
      locale = (Binding<java.util.Locale>) linker.requestBinding("java.util.Locale", InfoEyeApplicationModule.class, getClass().getClassLoader());
      // The Bus type is the Otto event bus, requested without a qualifier.
      eventBus = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", InfoEyeApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four bindings are listed so validation covers every argument that get passes on.
      getBindings.add(locationDecodeCache);
      getBindings.add(locationProvider);
      getBindings.add(locale);
      getBindings.add(eventBus);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask get() {
      // The arguments follow the module method's order: decode cache, location provider, locale,
      // then event bus.
      return module.decodeLocationCachingTask(locationDecodeCache.get(), locationProvider.get(), locale.get(), eventBus.get());
    }
  }
}
