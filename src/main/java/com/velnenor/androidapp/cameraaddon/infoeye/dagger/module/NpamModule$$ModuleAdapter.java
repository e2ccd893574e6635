/*
 * Registers each provider method of NpamModule with the Dagger 1 object graph, one binding adapter
 * per provided type, keyed by that type's fully qualified class name. getBindings contributes the
 * ten adapters, and all of them share the one module instance passed in. For each adapter, the
 * Linker calls attach to turn the keys it needs into Binding fields, and getDependencies reports
 * those fields for graph validation. get then reads values from those bindings and forwards them
 * to the matching NpamModule method. The boolean second constructor argument marks singletons,
 * mirroring the @Singleton annotations on the module methods.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpCountrySupport;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2Login;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link NpamModule}.
 */
public final class NpamModule$$ModuleAdapter extends ModuleAdapter<NpamModule> {
  /**
   * The module lists no injection entry points, no static injections and no included modules, so
   * it only contributes bindings to a graph assembled together with other modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NpamModule$$ModuleAdapter() {
    // complete is false because keys such as SharedPreferences, Resources, Internet and the
    // @ForApplication Context must come from other modules. library is true so that bindings here
    // that nothing uses are not reported as errors during graph validation.
    super(NpamModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override 
  public NpamModule newModule() {
    // NpamModule declares no fields, so a fresh instance carries no state into the adapters.
    return new NpamModule();
  }

  @Override 
  public void getBindings(BindingsGroup map, NpamModule module) {
    // Each key string must equal, character for character, the key that dependents pass to
    // Linker.requestBinding. For example, ProvideNpamPrerequisitesProvidesAdapter.attach requests
    // the NpCountrySupport key contributed a few lines below.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", new NpTicketTimestampProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess", new ProvideNpAccountAccessProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpCountrySupport", new ProvideNpCountrySupportProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", new ProvideNpamPrerequisitesProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", new ProvideNpTicketProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2Login", new ProvideNpamLoginProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", new ProvideNpamConnectorProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy", new ProvideNpamResultCodeStrategyProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess", new ProvideNpAccountManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher", new ProvideNpamLauncherProvidesAdapter(module));
  }

  /**
   * Supplies the singleton NpTicketTimestamp, whose only dependency is SharedPreferences.
   */
  public static final class NpTicketTimestampProvidesAdapter extends ProvidesBinding<NpTicketTimestamp> implements Provider<NpTicketTimestamp> {
    private final NpamModule module;
    /**
     * Stays null until attach runs, so calling get before linking would throw a
     * NullPointerException on preferences.get().
     */
    private Binding<SharedPreferences> preferences;

    public NpTicketTimestampProvidesAdapter(NpamModule module) {
      // The arguments are the provided key, the singleton flag, the declaring module class and the
      // provider method name. setLibrary(true) matches the module-level library flag.
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "npTicketTimestamp");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // Requests the SharedPreferences key, loading it with this adapter's class loader, and names
      // NpamModule as the class that requires it.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets validation find a missing SharedPreferences binding or a
      // dependency cycle before any get call.
      getBindings.add(preferences);
    }

    @Override 
    public NpTicketTimestamp get() {
      // Reads the linked SharedPreferences binding at call time and hands the value to the module
      // method, which builds the timestamp object.
      return module.npTicketTimestamp(preferences.get());
    }
  }

  /**
   * Has no dependencies, so it overrides neither attach nor getDependencies and relies on the
   * inherited versions, which add nothing.
   */
  public static final class ProvideNpAccountAccessProvidesAdapter extends ProvidesBinding<NpAccountAccess> implements Provider<NpAccountAccess> {
    private final NpamModule module;

    public ProvideNpAccountAccessProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpAccountAccess");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public NpAccountAccess get() {
      return module.provideNpAccountAccess();
    }
  }

  /**
   * Supplies the singleton NpCountrySupport, built from Configuration and SharedPreferences, both
   * resolved from other modules.
   */
  public static final class ProvideNpCountrySupportProvidesAdapter extends ProvidesBinding<NpCountrySupport> implements Provider<NpCountrySupport> {
    private final NpamModule module;
    private Binding<Configuration> config;
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideNpCountrySupportProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpCountrySupport", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpCountrySupport");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // Both keys are requested in the order of the module method's parameters, and get passes
      // config first and sharedPreferences second in the same order.
      config = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", NpamModule.class, getClass().getClassLoader());
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(config);
      getBindings.add(sharedPreferences);
    }

    @Override 
    public NpCountrySupport get() {
      return module.provideNpCountrySupport(config.get(), sharedPreferences.get());
    }
  }

  /**
   * NpPrerequisites needs five bindings: NpCountrySupport, which this same module contributes,
   * plus four that other modules must supply.
   */
  public static final class ProvideNpamPrerequisitesProvidesAdapter extends ProvidesBinding<NpPrerequisites> implements Provider<NpPrerequisites> {
    private final NpamModule module;
    private Binding<NpCountrySupport> countrySupport;
    private Binding<Internet> internet;
    private Binding<TelephonyManager> telephonyManager;
    private Binding<PackageManager> packageManager;
    private Binding<Configuration> configuration;

    public ProvideNpamPrerequisitesProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpamPrerequisites");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // This request resolves to ProvideNpCountrySupportProvidesAdapter, so building
      // NpPrerequisites first builds, or reuses, the singleton NpCountrySupport.
      countrySupport = (Binding<NpCountrySupport>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpCountrySupport", NpamModule.class, getClass().getClassLoader());
      internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", NpamModule.class, getClass().getClassLoader());
      telephonyManager = (Binding<TelephonyManager>) linker.requestBinding("android.telephony.TelephonyManager", NpamModule.class, getClass().getClassLoader());
      packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", NpamModule.class, getClass().getClassLoader());
      configuration = (Binding<Configuration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(countrySupport);
      getBindings.add(internet);
      getBindings.add(telephonyManager);
      getBindings.add(packageManager);
      getBindings.add(configuration);
    }

    @Override 
    public NpPrerequisites get() {
      // The argument order must match the parameter list of provideNpamPrerequisites exactly,
      // because the two Configuration-typed and other values are passed positionally.
      return module.provideNpamPrerequisites(countrySupport.get(), internet.get(), telephonyManager.get(), packageManager.get(), configuration.get());
    }
  }

  /**
   * Supplies the singleton NpToket, which depends on NpTicketTimestamp from this module and on
   * Resources from elsewhere.
   */
  public static final class ProvideNpTicketProvidesAdapter extends ProvidesBinding<NpToket> implements Provider<NpToket> {
    private final NpamModule module;
    private Binding<NpTicketTimestamp> ts;
    private Binding<Resources> resources;

    public ProvideNpTicketProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpTicket");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // Resolves to NpTicketTimestampProvidesAdapter, giving the chain NpToket, then
      // NpTicketTimestamp, then SharedPreferences.
      ts = (Binding<NpTicketTimestamp>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", NpamModule.class, getClass().getClassLoader());
      resources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(ts);
      getBindings.add(resources);
    }

    @Override 
    public NpToket get() {
      return module.provideNpTicket(ts.get(), resources.get());
    }
  }

  /**
   * Supplies the singleton Npam2Login, built from the application-qualified Context, the NpToket
   * singleton and the NpAccountAccess singleton.
   */
  public static final class ProvideNpamLoginProvidesAdapter extends ProvidesBinding<Npam2Login> implements Provider<Npam2Login> {
    private final NpamModule module;
    private Binding<Context> context;
    private Binding<NpToket> npToket;
    private Binding<NpAccountAccess> npAccountAccess;

    public ProvideNpamLoginProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2Login", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpamLogin");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // The key carries the ForApplication qualifier as a prefix, so only a Context bound with
      // that qualifier satisfies it; an unqualified Context binding would not.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", NpamModule.class, getClass().getClassLoader());
      npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", NpamModule.class, getClass().getClassLoader());
      npAccountAccess = (Binding<NpAccountAccess>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(npToket);
      getBindings.add(npAccountAccess);
    }

    @Override 
    public Npam2Login get() {
      return module.provideNpamLogin(context.get(), npToket.get(), npAccountAccess.get());
    }
  }

  /**
   * Requests the same NpAccountAccess key as the login adapter, and that binding is a singleton,
   * so NpConnector and Npam2Login receive the same access object.
   */
  public static final class ProvideNpamConnectorProvidesAdapter extends ProvidesBinding<NpConnector> implements Provider<NpConnector> {
    private final NpamModule module;
    private Binding<Context> context;
    private Binding<NpAccountAccess> npAccountAccess;

    public ProvideNpamConnectorProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpamConnector");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", NpamModule.class, getClass().getClassLoader());
      npAccountAccess = (Binding<NpAccountAccess>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(npAccountAccess);
    }

    @Override 
    public NpConnector get() {
      return module.provideNpamConnector(context.get(), npAccountAccess.get());
    }
  }

  public static final class ProvideNpamResultCodeStrategyProvidesAdapter extends ProvidesBinding<NpamResultCodeStrategy> implements Provider<NpamResultCodeStrategy> {
    private final NpamModule module;

    public ProvideNpamResultCodeStrategyProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpamResultCodeStrategy");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public NpamResultCodeStrategy get() {
      return module.provideNpamResultCodeStrategy();
    }
  }

  /**
   * Also unscoped, so each get call runs provideNpAccountManager again, building a new wrapper or
   * upgrade mock every time. The key is Npam3AccountAccess, despite the adapter's name.
   */
  public static final class ProvideNpAccountManagerProvidesAdapter extends ProvidesBinding<Npam3AccountAccess> implements Provider<Npam3AccountAccess> {
    private final NpamModule module;
    private Binding<Context> context;

    public ProvideNpAccountManagerProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpAccountManager");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override 
    public Npam3AccountAccess get() {
      return module.provideNpAccountManager(context.get());
    }
  }

  /**
   * Both this binding and its Npam3AccountAccess dependency are unscoped, so each NpamLauncher
   * receives its own freshly built account-access object.
   */
  public static final class ProvideNpamLauncherProvidesAdapter extends ProvidesBinding<NpamLauncher> implements Provider<NpamLauncher> {
    private final NpamModule module;
    private Binding<Npam3AccountAccess> npAccountManager;

    public ProvideNpamLauncherProvidesAdapter(NpamModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule", "provideNpamLauncher");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // The field name aside, this request resolves to ProvideNpAccountManagerProvidesAdapter
      // through the Npam3AccountAccess key.
      npAccountManager = (Binding<Npam3AccountAccess>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess", NpamModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(npAccountManager);
    }

    @Override 
    public NpamLauncher get() {
      return module.provideNpamLauncher(npAccountManager.get());
    }
  }
}
