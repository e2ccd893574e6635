/*
 * Registers the provider methods of HistorySyncServiceModule with Dagger's object graph, each
 * under the key string its consumers request. The constructor passes the module's metadata to
 * ModuleAdapter, newModule creates the module instance, and getBindings adds one ProvidesBinding
 * per provider method. Every nested binding follows the same call order. The Linker first calls
 * attach so the binding can look up the bindings of its parameters, and getDependencies then
 * reports them so the graph can be linked and checked. After that, get reads each dependency and
 * forwards it to the matching module method. No binding here is a singleton, so each get call
 * builds a new object and re-reads every dependency.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

public final class HistorySyncServiceModule$$ModuleAdapter extends ModuleAdapter<HistorySyncServiceModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  /**
   * Modules merged with this one. This must list the same classes as the includes attribute on
   * HistorySyncServiceModule, because this array is what gets passed to ModuleAdapter.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      ApiModule.class, VersionModule.class, GsonModule.class, 
  };

  public HistorySyncServiceModule$$ModuleAdapter() {
    // These flags mirror the @Module attributes. Overrides is true, matching overrides = true on
    // the module. The complete and library flags tell Dagger how strictly to validate this
    // module's part of the graph.
    super(HistorySyncServiceModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  /**
   * Supplies a module instance when Dagger is handed the module class instead of an object.
   * HistorySyncServiceModule has no fields and a no-argument constructor, so a fresh instance is
   * all it needs.
   */
  @Override public HistorySyncServiceModule newModule() {
    return new HistorySyncServiceModule();
  }

  @Override public void getBindings(BindingsGroup map, HistorySyncServiceModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", new FileHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService", new ProvideImageServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye", new CloudEyeProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService", new ProvideHistoryServiceProvidesAdapter(module));
    // These two keys carry the HistorySync qualifier, and that exact prefix is what
    // HistorySyncRequestProvidesAdapter requests. As a result, these preferences reach
    // historySyncRequest and no unqualified DateRangePreference or BooleanPreference can.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference", new SyncDateRangePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference", new HasSynchronizedProvidesAdapter(module));
    // The Converter key has no qualifier. Anything in this graph that injects a plain Retrofit
    // Converter receives the GsonConverter built around the @History Gson.
    map.contributeProvidesBinding("retrofit.converter.Converter", new ProvideConverterProvidesAdapter(module));
    // Because this binding is not a singleton, each injection of HistorySyncRequest runs
    // historySyncRequest again. Every request is therefore built from the preference values stored
    // at that moment.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncRequest", new HistorySyncRequestProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", new NpTicketTimestampProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", new ProvideNpTicketProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.BadRequestErrorHandler", new ErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", new NpConnectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator", new NpAuthenticatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.NpTicketErrorHandler", new NpTicketErrorHandlerProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.Binding<NpTicketErrorHandler>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class NpTicketErrorHandlerProvidesAdapter extends ProvidesBinding<NpTicketErrorHandler> implements Provider<NpTicketErrorHandler> {
    /**
     * The module instance handed to getBindings. get forwards to that instance's
     * npTicketErrorHandler method.
     */
    private final HistorySyncServiceModule module;
    /**
     * The dependency bindings stay null until attach runs. get dereferences them, so calling get
     * before the Linker has attached this binding throws NullPointerException.
     */
    private Binding<NpAuthenticator> authenticator;
    private Binding<NpToket> ticket;
    private Binding<Gson> gson;

    public NpTicketErrorHandlerProvidesAdapter(HistorySyncServiceModule module) {
      // The arguments are: the provided key; false for singleton, so every get builds a new
      // handler; the declaring module's class name; and the provider method name used to name this
      // binding in messages.
      super("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.NpTicketErrorHandler", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "npTicketErrorHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // The Linker may hand back a binding that is not linked yet and completes it before get is
      // used. That is why the binding is kept as a reference here rather than read as a value.
      authenticator = (Binding<NpAuthenticator>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator", HistorySyncServiceModule.class, getClass().getClassLoader());
      ticket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", HistorySyncServiceModule.class, getClass().getClassLoader());
      // Gson is requested under the @History qualifier. The converter, image service, cloud
      // service and bad-request handler bindings use the same key, so all of them receive whatever
      // Gson is bound there.
      gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the three dependencies so the graph can link them and flag any that are missing.
     * injectMembersBindings is left untouched because a provider method has no fields to inject.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authenticator);
      getBindings.add(ticket);
      getBindings.add(gson);
    }

    @Override public NpTicketErrorHandler get() {
      // Arguments are resolved in the module method's parameter order. Since the NpToket binding
      // is not a singleton, the ticket passed here is a different instance from the one built
      // inside the authenticator by its own binding.
      return module.npTicketErrorHandler(authenticator.get(), ticket.get(), gson.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<NpAuthenticator>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class NpAuthenticatorProvidesAdapter extends ProvidesBinding<NpAuthenticator> implements Provider<NpAuthenticator> {
    private final HistorySyncServiceModule module;
    /**
     * Both keys resolve to bindings from this module: NpConnectorProvidesAdapter and
     * ProvideNpTicketProvidesAdapter.
     */
    private Binding<NpConnector> connector;
    private Binding<NpToket> ticket;

    public NpAuthenticatorProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "npAuthenticator");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      connector = (Binding<NpConnector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", HistorySyncServiceModule.class, getClass().getClassLoader());
      ticket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(connector);
      getBindings.add(ticket);
    }

    @Override public NpAuthenticator get() {
      // Each call builds a new NpConnector and a new NpToket through their own non-singleton
      // bindings before creating the authenticator.
      return module.npAuthenticator(connector.get(), ticket.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<NpConnector>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class NpConnectorProvidesAdapter extends ProvidesBinding<NpConnector> implements Provider<NpConnector> {
    private final HistorySyncServiceModule module;
    private Binding<Context> context;
    private Binding<PackageManager> packageManager;

    public NpConnectorProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "npConnector");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Context is requested with the @ForApplication qualifier. HistorySyncServiceModule has no
      // provider for it, so it has to come from an included module or the graph this module is
      // added to; a plain Context key would not match.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", HistorySyncServiceModule.class, getClass().getClassLoader());
      packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(packageManager);
    }

    @Override public NpConnector get() {
      return module.npConnector(context.get(), packageManager.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<BadRequestErrorHandler>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class ErrorHandlerProvidesAdapter extends ProvidesBinding<BadRequestErrorHandler> implements Provider<BadRequestErrorHandler> {
    private final HistorySyncServiceModule module;
    /**
     * ApplicationInfo is requested without a qualifier and is not provided by this module, so it
     * has to resolve from an included module or the enclosing graph.
     */
    private Binding<ApplicationInfo> applicationInfo;
    private Binding<Gson> gson;

    public ErrorHandlerProvidesAdapter(HistorySyncServiceModule module) {
      // The adapter's class name follows the module method, but consumers match on the key
      // BadRequestErrorHandler. The method name errorHandler must stay in step with the module.
      super("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.BadRequestErrorHandler", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "errorHandler");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      applicationInfo = (Binding<ApplicationInfo>) linker.requestBinding("android.content.pm.ApplicationInfo", HistorySyncServiceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(applicationInfo);
      getBindings.add(gson);
    }

    @Override public BadRequestErrorHandler get() {
      // Passes the ApplicationInfo and @History Gson to errorHandler. That method wraps the
      // ApplicationInfo in a HistoryDirectory before building the handler.
      return module.errorHandler(applicationInfo.get(), gson.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<NpToket>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class ProvideNpTicketProvidesAdapter extends ProvidesBinding<NpToket> implements Provider<NpToket> {
    private final HistorySyncServiceModule module;
    /**
     * Resolves to NpTicketTimestampProvidesAdapter in this module, so every ticket gets a newly
     * built timestamp object.
     */
    private Binding<NpTicketTimestamp> npTicketTimestamp;
    private Binding<Resources> resources;

    public ProvideNpTicketProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "provideNpTicket");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      npTicketTimestamp = (Binding<NpTicketTimestamp>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", HistorySyncServiceModule.class, getClass().getClassLoader());
      // Resources is needed only because provideNpTicket reads the ticket lifetime from an integer
      // resource.
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(npTicketTimestamp);
      getBindings.add(resources);
    }

    @Override public NpToket get() {
      // Both dependencies are read on each call. A timestamp binding that fails, or a missing
      // integer resource, surfaces here whenever an NpToket is injected.
      return module.provideNpTicket(npTicketTimestamp.get(), resources.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<NpTicketTimestamp>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class NpTicketTimestampProvidesAdapter extends ProvidesBinding<NpTicketTimestamp> implements Provider<NpTicketTimestamp> {
    private final HistorySyncServiceModule module;
    /**
     * Uses the same unqualified SharedPreferences key as the two HistorySync preference bindings.
     * The ticket timestamp and the sync state are therefore read through the same
     * SharedPreferences binding in the graph.
     */
    private Binding<SharedPreferences> preferences;

    public NpTicketTimestampProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "npTicketTimestamp");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public NpTicketTimestamp get() {
      return module.npTicketTimestamp(preferences.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<HistorySyncRequest>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class HistorySyncRequestProvidesAdapter extends ProvidesBinding<HistorySyncRequest> implements Provider<HistorySyncRequest> {
    private final HistorySyncServiceModule module;
    /**
     * The five dependencies are passed to historySyncRequest in this order. get supplies them by
     * position, so this order must follow the method's parameter list.
     */
    private Binding<DateRangePreference> dateRange;
    private Binding<BooleanPreference> hasSynchronized;
    private Binding<String> deviceId;
    private Binding<Integer> acceptDataStartVersion;
    private Binding<Integer> acceptDataEndVersion;

    public HistorySyncRequestProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncRequest", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "historySyncRequest");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      dateRange = (Binding<DateRangePreference>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference", HistorySyncServiceModule.class, getClass().getClassLoader());
      hasSynchronized = (Binding<BooleanPreference>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference", HistorySyncServiceModule.class, getClass().getClassLoader());
      // The device id String is qualified with @DeviceId. No provider in this module supplies it,
      // so that key must be bound elsewhere in the graph.
      deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", HistorySyncServiceModule.class, getClass().getClassLoader());
      // The two version bounds use boxed java.lang.Integer keys, which is the key type Dagger uses
      // for the module's int parameters. get unboxes them, so a null bound value would throw
      // NullPointerException when passed in.
      acceptDataStartVersion = (Binding<Integer>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataStartVersion()/java.lang.Integer", HistorySyncServiceModule.class, getClass().getClassLoader());
      acceptDataEndVersion = (Binding<Integer>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataEndVersion()/java.lang.Integer", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dateRange);
      getBindings.add(hasSynchronized);
      getBindings.add(deviceId);
      getBindings.add(acceptDataStartVersion);
      getBindings.add(acceptDataEndVersion);
    }

    @Override public HistorySyncRequest get() {
      // Reads both preferences and both version bounds again on every call. The trace of how they
      // become the request is at historySyncRequest.
      return module.historySyncRequest(dateRange.get(), hasSynchronized.get(), deviceId.get(), acceptDataStartVersion.get(), acceptDataEndVersion.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<Converter>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class ProvideConverterProvidesAdapter extends ProvidesBinding<Converter> implements Provider<Converter> {
    private final HistorySyncServiceModule module;
    private Binding<Gson> gson;

    public ProvideConverterProvidesAdapter(HistorySyncServiceModule module) {
      super("retrofit.converter.Converter", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "provideConverter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gson);
    }

    @Override public Converter get() {
      // Wraps the @History Gson in a new GsonConverter on every call.
      return module.provideConverter(gson.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<BooleanPreference>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class HasSynchronizedProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final HistorySyncServiceModule module;
    private Binding<SharedPreferences> preferences;

    public HasSynchronizedProvidesAdapter(HistorySyncServiceModule module) {
      // The key carries the HistorySync qualifier because the module method is annotated
      // @HistorySync. A binding under the bare BooleanPreference key would not reach
      // historySyncRequest.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "hasSynchronized");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public BooleanPreference get() {
      return module.hasSynchronized(preferences.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<DateRangePreference>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class SyncDateRangePreferenceProvidesAdapter extends ProvidesBinding<DateRangePreference> implements Provider<DateRangePreference> {
    private final HistorySyncServiceModule module;
    private Binding<SharedPreferences> preferences;

    public SyncDateRangePreferenceProvidesAdapter(HistorySyncServiceModule module) {
      // This key is qualified in the same way as hasSynchronized. The provider method name it
      // records is syncDateRangePreference.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "syncDateRangePreference");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override public DateRangePreference get() {
      return module.syncDateRangePreference(preferences.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<HistoryCloudService>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class ProvideHistoryServiceProvidesAdapter extends ProvidesBinding<HistoryCloudService> implements Provider<HistoryCloudService> {
    private final HistorySyncServiceModule module;
    /**
     * cloudEye and fileHelper resolve to this module's own bindings. Each cloud service therefore
     * gets a client from a fresh restAdapter.create call and a newly built FileHelper.
     */
    private Binding<CloudEye> cloudEye;
    private Binding<Gson> gson;
    private Binding<FileHelper> fileHelper;

    public ProvideHistoryServiceProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "provideHistoryService");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      cloudEye = (Binding<CloudEye>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye", HistorySyncServiceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistorySyncServiceModule.class, getClass().getClassLoader());
      fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cloudEye);
      getBindings.add(gson);
      getBindings.add(fileHelper);
    }

    @Override public HistoryCloudService get() {
      // Dependencies are passed as client, @History Gson, then FileHelper, matching
      // provideHistoryService's parameters.
      return module.provideHistoryService(cloudEye.get(), gson.get(), fileHelper.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<CloudEye>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class CloudEyeProvidesAdapter extends ProvidesBinding<CloudEye> implements Provider<CloudEye> {
    private final HistorySyncServiceModule module;
    private Binding<RestAdapter> restAdapter;

    public CloudEyeProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "cloudEye");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // RestAdapter has no provider in this module, so it has to come from an included module or
      // the enclosing graph.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public CloudEye get() {
      // Calls restAdapter.create on every get. The image service and the cloud service therefore
      // each hold their own CloudEye client.
      return module.cloudEye(restAdapter.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<HistoryImageService>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class ProvideImageServiceProvidesAdapter extends ProvidesBinding<HistoryImageService> implements Provider<HistoryImageService> {
    private final HistorySyncServiceModule module;
    private Binding<CloudEye> cloudEye;
    private Binding<Gson> gson;

    public ProvideImageServiceProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "provideImageService");
      this.module = module;
      setLibrary(false);
    }

    /**
     * No FileHelper is requested here because provideImageService constructs its own. Changes to
     * the FileHelper binding do not reach HistoryImageService.
     */
    @Override public void attach(Linker linker) {
      cloudEye = (Binding<CloudEye>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye", HistorySyncServiceModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistorySyncServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cloudEye);
      getBindings.add(gson);
    }

    @Override public HistoryImageService get() {
      return module.provideImageService(cloudEye.get(), gson.get());
    }
  }

  /**
   * A {@code dagger.internal.Binding<FileHelper>} which provides its value
   * through {@link HistorySyncServiceModule}.
   *
   */
  public static final class FileHelperProvidesAdapter extends ProvidesBinding<FileHelper> implements Provider<FileHelper> {
    /**
     * With no dependencies, this binding overrides neither attach nor getDependencies; it keeps
     * what ProvidesBinding inherits.
     */
    private final HistorySyncServiceModule module;

    public FileHelperProvidesAdapter(HistorySyncServiceModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncServiceModule", "fileHelper");
      this.module = module;
      setLibrary(false);
    }

    @Override public FileHelper get() {
      // A new FileHelper on each call. In this module only the cloud service binding consumes it.
      return module.fileHelper();
    }
  }
}
