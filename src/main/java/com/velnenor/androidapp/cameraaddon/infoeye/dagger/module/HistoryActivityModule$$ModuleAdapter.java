/*
 * Registers HistoryActivityModule's three provider methods with the Dagger 1 object graph and
 * declares HistoryActivity as the type this module may inject. getBindings wraps the caller's
 * module instance in one adapter per provider method, keyed by the exact type-name string that
 * graph lookups use. Adapters with arguments resolve them in attach, report them in
 * getDependencies, and pass them to the module method in get, so attach has to run before get.
 * None of the three bindings is singleton, so every request reaches the module method again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class HistoryActivityModule$$ModuleAdapter extends ModuleAdapter<HistoryActivityModule> {
  /**
   * The "members/" prefix makes this a members-injection key, which lets HistoryActivity have its
   * injected fields filled from this graph.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Bindings of the two included modules join the same graph as this module's own bindings.
   */
  private static final Class<?>[] INCLUDES = { NpamModule.class, GsonModule.class, };

  public HistoryActivityModule$$ModuleAdapter() {
    // Dagger 1 argument order: module class, injectable keys, static injections, overrides=false,
    // includes, complete=true, library=false. complete asks validation to resolve every
    // dependency, and library=false lets unused bindings be reported.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.HistoryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Every adapter holds the same module instance, so all three providers share that module's
   * HistoryActivity. A key string that differs from the fully qualified type name would make
   * lookups for that type miss.
   */
  @Override
  public void getBindings(BindingsGroup map, HistoryActivityModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.Clock", new ClockProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService", new HistoryLocalServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory", new NpamHistoryStrategyFactoryProvidesAdapter(module));
  }

  /**
   * clock() takes no arguments, so this adapter needs no attach or getDependencies and get only
   * delegates.
   */
  public static final class ClockProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.util.Clock>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.util.Clock> {
    private final HistoryActivityModule module;

    public ClockProvidesAdapter(HistoryActivityModule module) {
      // The arguments are the provided key, singleton=false, the declaring module and the method
      // name.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.Clock", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.HistoryActivityModule", "clock");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.util.Clock get() {
      return module.clock();
    }
  }

  public static final class HistoryLocalServiceProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService> {
    private final HistoryActivityModule module;
    /**
     * This field stays null until attach runs, so calling get first would throw a
     * NullPointerException.
     */
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper> fileHelper;
    private Binding<com.google.gson.Gson> gson;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory> dateFactory;

    public HistoryLocalServiceProvidesAdapter(HistoryActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.HistoryActivityModule", "historyLocalService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      fileHelper = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", HistoryActivityModule.class, getClass().getClassLoader());
      // The @History qualifier prefix makes this a distinct key, so an unqualified Gson binding
      // cannot satisfy it.
      gson = (Binding<com.google.gson.Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", HistoryActivityModule.class, getClass().getClassLoader());
      dateFactory = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", HistoryActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fileHelper);
      getBindings.add(gson);
      getBindings.add(dateFactory);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService get() {
      // The arguments follow historyLocalService's parameter order, and each call builds a new
      // service.
      return module.historyLocalService(fileHelper.get(), gson.get(), dateFactory.get());
    }
  }

  public static final class NpamHistoryStrategyFactoryProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory> {
    private final HistoryActivityModule module;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil> memoryUtil;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics> analytics;
    private Binding<android.content.Context> context;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket> npToket;

    public NpamHistoryStrategyFactoryProvidesAdapter(HistoryActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.HistoryActivityModule", "npamHistoryStrategyFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      memoryUtil = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", HistoryActivityModule.class, getClass().getClassLoader());
      analytics = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", HistoryActivityModule.class, getClass().getClassLoader());
      // The @ForApplication key string matches the one InfoEyeApplicationModule contributes, so an
      // activity Context cannot be substituted.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", HistoryActivityModule.class, getClass().getClassLoader());
      npToket = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", HistoryActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(memoryUtil);
      getBindings.add(analytics);
      getBindings.add(context);
      getBindings.add(npToket);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyFactory get() {
      // The factory also needs the HistoryActivity, but that comes from the module's own field
      // rather than from a graph binding.
      return module.npamHistoryStrategyFactory(memoryUtil.get(), analytics.get(), context.get(), npToket.get());
    }
  }
}
