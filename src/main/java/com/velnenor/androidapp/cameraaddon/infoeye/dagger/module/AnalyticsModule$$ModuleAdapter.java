/*
 * Adapts AnalyticsModule for Dagger's runtime by registering one provides binding per @Provides
 * method, each keyed by its provided type's name. Every binding follows the same order: attach
 * asks the Linker for bindings of the method's parameters, getDependencies reports them so the
 * graph can link and validate them, and get calls the module method with the values they supply.
 * The Analytics binding depends on the other three. Two bindings need a ForApplication-qualified
 * Context that this module does not provide.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import gahelper.GaHelper;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsModule$$ModuleAdapter extends ModuleAdapter<AnalyticsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AnalyticsModule$$ModuleAdapter() {
    // After the module class: no injectable types, no static injections, overrides false, no
    // includes, complete false, library true; being incomplete lets the qualified Context come
    // from another module in the same graph.
    super(AnalyticsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public AnalyticsModule newModule() {
    return new AnalyticsModule();
  }

  /**
   * Registers each binding under its type-name key; these keys are the ones
   * ProvideAnalyticsProvidesAdapter requests when it attaches, which is how it reaches the other
   * three.
   */
  @Override public void getBindings(BindingsGroup map, AnalyticsModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", new ProvideAnalyticsProvidesAdapter(module));
    map.contributeProvidesBinding("gahelper.GaHelper", new GetGaHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.analytics.tracking.android.EasyTracker", new GetEasyTrackerProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.analytics.tracking.android.Tracker", new GetTrackerProvidesAdapter(module));
  }

  /**
   * Builds Analytics from the GaHelper, EasyTracker and Tracker bindings; get works only after
   * attach has filled those three fields.
   */
  public static final class ProvideAnalyticsProvidesAdapter extends ProvidesBinding<Analytics>
      implements Provider<Analytics> {
    private final AnalyticsModule module;
    private Binding<GaHelper> gaHelper;
    private Binding<EasyTracker> easyTracker;
    private Binding<Tracker> tracker;

    public ProvideAnalyticsProvidesAdapter(AnalyticsModule module) {
      // The key must equal the name other bindings request; true marks it a singleton, matching
      // @Singleton on provideAnalytics, and the last two strings name the module method it stands
      // for.
      super("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.AnalyticsModule", "provideAnalytics");
      this.module = module;
      // Library bindings are not reported as unused when the graph is validated.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Each request names AnalyticsModule as the requirer and uses this class's loader; the
      // unchecked casts hold only because each key names the cast type.
      gaHelper = (Binding<GaHelper>) linker.requestBinding("gahelper.GaHelper", AnalyticsModule.class, getClass().getClassLoader());
      easyTracker = (Binding<EasyTracker>) linker.requestBinding("com.google.analytics.tracking.android.EasyTracker", AnalyticsModule.class, getClass().getClassLoader());
      tracker = (Binding<Tracker>) linker.requestBinding("com.google.analytics.tracking.android.Tracker", AnalyticsModule.class, getClass().getClassLoader());
    }

    /**
     * Only getBindings is filled because these are method arguments, not members injections.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(gaHelper);
      getBindings.add(easyTracker);
      getBindings.add(tracker);
    }

    @Override public Analytics get() {
      // Argument order follows provideAnalytics(GaHelper, EasyTracker, Tracker), and each
      // dependency is resolved at call time.
      return module.provideAnalytics(gaHelper.get(), easyTracker.get(), tracker.get());
    }
  }

  /**
   * Builds GaHelper from the qualified Context binding.
   */
  public static final class GetGaHelperProvidesAdapter extends ProvidesBinding<GaHelper>
      implements Provider<GaHelper> {
    private final AnalyticsModule module;
    private Binding<Context> context;

    public GetGaHelperProvidesAdapter(AnalyticsModule module) {
      super("gahelper.GaHelper", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.AnalyticsModule", "getGaHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key puts the ForApplication qualifier before the type, so an unqualified Context
      // binding would not satisfy it.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", AnalyticsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public GaHelper get() {
      return module.getGaHelper(context.get());
    }
  }

  /**
   * Has no parameters, so it keeps the base class's attach and getDependencies and only needs get.
   */
  public static final class GetEasyTrackerProvidesAdapter extends ProvidesBinding<EasyTracker>
      implements Provider<EasyTracker> {
    private final AnalyticsModule module;

    public GetEasyTrackerProvidesAdapter(AnalyticsModule module) {
      super("com.google.analytics.tracking.android.EasyTracker", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.AnalyticsModule", "getEasyTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public EasyTracker get() {
      return module.getEasyTracker();
    }
  }

  /**
   * Builds Tracker from the same qualified Context key that GetGaHelperProvidesAdapter uses.
   */
  public static final class GetTrackerProvidesAdapter extends ProvidesBinding<Tracker>
      implements Provider<Tracker> {
    private final AnalyticsModule module;
    private Binding<Context> context;

    public GetTrackerProvidesAdapter(AnalyticsModule module) {
      super("com.google.analytics.tracking.android.Tracker", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.AnalyticsModule", "getTracker");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", AnalyticsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    /**
     * Requires attach to have run first; otherwise context is still null.
     */
    @Override public Tracker get() {
      return module.getTracker(context.get());
    }
  }
}
