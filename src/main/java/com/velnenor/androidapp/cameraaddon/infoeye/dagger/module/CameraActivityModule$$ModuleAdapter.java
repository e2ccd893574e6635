/*
 * Connects CameraActivityModule's provider methods to Dagger 1's object graph. When the graph is
 * built, getBindings registers one binding per method, keyed by the fully qualified name of the
 * type it returns. The Linker then calls attach on each binding to look up its dependency
 * bindings, and getDependencies reports those bindings for graph checks. After that, each get()
 * reads the current values from the dependency bindings and passes them to the matching method on
 * the module instance. The module instance is shared, so its Activity reaches every object that
 * needs it. attach must run before get(), because the dependency fields stay null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.hardware.SensorManager;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for CameraActivityModule.
 */
public final class CameraActivityModule$$ModuleAdapter extends ModuleAdapter<CameraActivityModule> {
  /**
   * Keys with the "members/" prefix mark the two classes whose fields this graph may inject. Here
   * those are the camera activity and its category grid view.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.view.CategoryGridLayout" };
  /**
   * Empty, so no static fields are injected through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  /**
   * NpamModule's bindings are installed together with this module's bindings, so the Npam types
   * can be resolved from this graph.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      NpamModule.class,
  };

  /**
   * There is no newModule override here, unlike CameraButtonsFragmentModule's adapter, because
   * CameraActivityModule can only be built with an Activity; the caller has to supply the
   * instance.
   */
  public CameraActivityModule$$ModuleAdapter() {
    // The arguments after INCLUDES are, in order, complete = true and library = false, and
    // overrides is false. With overrides false, these bindings cannot replace bindings of the same
    // type from other modules.
    super(CameraActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Each key is the fully qualified name of the provided type, with no qualifier, so consumers
   * must ask for exactly that type. For example, a NpamCameraStrategyFactory request is matched to
   * the adapter that calls provideNpamStrategyFactory.
   */
  @Override public void getBindings(BindingsGroup map, CameraActivityModule module) {
    map.contributeProvidesBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", new SystemUiVisibilityHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler", new CameraKeyHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler", new PictureCallbackHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory", new ProvideNpamStrategyFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", new ProvideDataUsageWrapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", new ApplicationUpdateProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener", new SensorsListenerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#sensorsListener(com.squareup.otto.Bus, android.hardware.SensorManager)}.
   */
  public static final class SensorsListenerProvidesAdapter extends ProvidesBinding<SensorsListener> implements Provider<SensorsListener> {
    /**
     * This is the same module instance for every adapter, which is how the activity it holds
     * reaches the SensorsListener.
     */
    private final CameraActivityModule module;
    /**
     * Stays null until attach runs, and get() dereferences it.
     */
    private Binding<Bus> bus;
    private Binding<SensorManager> sensorManager;

    public SensorsListenerProvidesAdapter(CameraActivityModule module) {
      // false marks the binding as not a singleton, so every get() builds a new SensorsListener.
      // The last two strings name the module class and method, which are used in diagnostics.
      super("com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "sensorsListener");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // CameraActivityModule.class is passed as the requester so that a missing Bus binding can be
      // reported against this module. The class loader is the one used to load the binding
      // adapters.
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraActivityModule.class, getClass().getClassLoader());
      sensorManager = (Binding<SensorManager>) linker.requestBinding("android.hardware.SensorManager", CameraActivityModule.class, getClass().getClassLoader());
    }

    /**
     * Only provision dependencies are reported. The second set stays empty because this binding
     * injects no members.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(sensorManager);
    }

    @Override public SensorsListener get() {
      // Arguments are read in the order of the method's parameters, so each get() resolves the bus
      // first and then the sensor manager.
      return module.sensorsListener(bus.get(), sensorManager.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#applicationUpdate(com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration, com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication, java.lang.String)}.
   */
  public static final class ApplicationUpdateProvidesAdapter extends ProvidesBinding<ApplicationUpdate> implements Provider<ApplicationUpdate> {
    /**
     * Like every adapter in this class, it keeps the shared module and calls into it on each
     * get().
     */
    private final CameraActivityModule module;
    private Binding<ApplicationConfiguration> configuration;
    private Binding<InfoEyeApplication> application;
    private Binding<String> appUpdateCountry;

    public ApplicationUpdateProvidesAdapter(CameraActivityModule module) {
      // Not a singleton, so each request produces a new ApplicationUpdate.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "applicationUpdate");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      configuration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", CameraActivityModule.class, getClass().getClassLoader());
      application = (Binding<InfoEyeApplication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", CameraActivityModule.class, getClass().getClassLoader());
      // The key includes the @Named("AppUpdateCountry") qualifier. An unqualified String binding
      // does not satisfy it; only a provider with exactly this qualifier does.
      appUpdateCountry = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=AppUpdateCountry)/java.lang.String", CameraActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configuration);
      getBindings.add(application);
      getBindings.add(appUpdateCountry);
    }

    @Override public ApplicationUpdate get() {
      // The application is resolved here, and the module method reads the package info from it.
      return module.applicationUpdate(configuration.get(), application.get(), appUpdateCountry.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#provideDataUsageWrapper(com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings, com.squareup.otto.Bus, com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil, android.content.Context)}.
   */
  public static final class ProvideDataUsageWrapperProvidesAdapter extends ProvidesBinding<DataUsageWrapper> implements Provider<DataUsageWrapper> {
    private final CameraActivityModule module;
    private Binding<ApplicationSettings> settings;
    private Binding<Bus> eventBus;
    private Binding<GooglePlayUtil> googlePlayUtil;
    private Binding<Context> context;

    public ProvideDataUsageWrapperProvidesAdapter(CameraActivityModule module) {
      // Not a singleton, so each injection point gets its own DataUsageWrapper.
      super("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "provideDataUsageWrapper");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", CameraActivityModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraActivityModule.class, getClass().getClassLoader());
      googlePlayUtil = (Binding<GooglePlayUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", CameraActivityModule.class, getClass().getClassLoader());
      // The key carries the @ForApplication qualifier. It therefore resolves to the
      // application-scoped Context, not to the activity the module holds.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", CameraActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(eventBus);
      getBindings.add(googlePlayUtil);
      getBindings.add(context);
    }

    @Override public DataUsageWrapper get() {
      // Four dependencies are resolved in order here. The module adds its own dialog and listener.
      return module.provideDataUsageWrapper(settings.get(), eventBus.get(), googlePlayUtil.get(), context.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#provideNpamStrategyFactory(com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings, com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics, com.squareup.otto.Bus, com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory)}.
   */
  public static final class ProvideNpamStrategyFactoryProvidesAdapter extends ProvidesBinding<NpamCameraStrategyFactory> implements Provider<NpamCameraStrategyFactory> {
    private final CameraActivityModule module;
    private Binding<ApplicationSettings> settings;
    private Binding<Analytics> analytics;
    private Binding<Bus> eventBus;
    private Binding<DateFactory> dateFactory;

    public ProvideNpamStrategyFactoryProvidesAdapter(CameraActivityModule module) {
      // The key is the factory's type, even though the method is named provideNpamStrategyFactory.
      // Only the key matters for matching.
      super("com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "provideNpamStrategyFactory");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Only four values come from the graph. The activity comes from the module's own field
     * instead.
     */
    @Override public void attach(Linker linker) {
      settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", CameraActivityModule.class, getClass().getClassLoader());
      analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", CameraActivityModule.class, getClass().getClassLoader());
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraActivityModule.class, getClass().getClassLoader());
      dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", CameraActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(settings);
      getBindings.add(analytics);
      getBindings.add(eventBus);
      getBindings.add(dateFactory);
    }

    @Override public NpamCameraStrategyFactory get() {
      // A new factory is built on each call because the binding is not a singleton.
      return module.provideNpamStrategyFactory(settings.get(), analytics.get(), eventBus.get(), dateFactory.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#pictureCallbackHandler(com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper, com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache, android.content.Context)}.
   */
  public static final class PictureCallbackHandlerProvidesAdapter extends ProvidesBinding<PictureCallbackHandler> implements Provider<PictureCallbackHandler> {
    private final CameraActivityModule module;
    private Binding<FileHelper> fileHelper;
    private Binding<SnapshotCache> snapshotCache;
    private Binding<Context> context;

    public PictureCallbackHandlerProvidesAdapter(CameraActivityModule module) {
      // The binding is keyed by type alone, so only one PictureCallbackHandler provider may exist
      // in the graph without overrides.
      super("com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "pictureCallbackHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", CameraActivityModule.class, getClass().getClassLoader());
      snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", CameraActivityModule.class, getClass().getClassLoader());
      // This is the same @ForApplication key the data usage adapter uses, so both objects receive
      // the application Context.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", CameraActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fileHelper);
      getBindings.add(snapshotCache);
      getBindings.add(context);
    }

    @Override public PictureCallbackHandler get() {
      // Each call builds a new handler. The FileHelper and SnapshotCache instances are shared only
      // if their own bindings are singletons.
      return module.pictureCallbackHandler(fileHelper.get(), snapshotCache.get(), context.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#cameraKeyHandler(com.squareup.otto.Bus)}.
   */
  public static final class CameraKeyHandlerProvidesAdapter extends ProvidesBinding<CameraKeyHandler> implements Provider<CameraKeyHandler> {
    private final CameraActivityModule module;
    private Binding<Bus> eventBus;

    public CameraKeyHandlerProvidesAdapter(CameraActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "cameraKeyHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Only the bus is needed, and it is looked up from the parent graph or the included modules.
      eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
    }

    @Override public CameraKeyHandler get() {
      // Not a singleton, so the handler is rebuilt on each injection.
      return module.cameraKeyHandler(eventBus.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link CameraActivityModule#systemUiVisibilityHelper()}.
   */
  public static final class SystemUiVisibilityHelperProvidesAdapter extends ProvidesBinding<SystemUiVisibilityHelper> implements Provider<SystemUiVisibilityHelper> {
    /**
     * No dependency fields are needed because the module method takes no parameters.
     */
    private final CameraActivityModule module;

    /**
     * No attach or getDependencies override is needed because there is nothing to link.
     */
    public SystemUiVisibilityHelperProvidesAdapter(CameraActivityModule module) {
      super("com.velnenor.ui.support.SystemUiVisibilityHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule", "systemUiVisibilityHelper");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Each call returns a new helper from the module.
     */
    @Override public SystemUiVisibilityHelper get() {
      return module.systemUiVisibilityHelper();
    }
  }
}
