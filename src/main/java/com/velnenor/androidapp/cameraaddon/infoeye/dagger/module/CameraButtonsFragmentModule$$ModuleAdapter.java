/*
 * Connects CameraButtonsFragmentModule's single provider method to Dagger 1's object graph.
 * getBindings registers a binding keyed by HistoryThumbProvider. attach looks up the application
 * Context and ApplicationInfo bindings from the linker, and get() passes their values to the
 * module method. attach must run before get(), because the dependency fields stay null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for CameraButtonsFragmentModule.
 */
public final class CameraButtonsFragmentModule$$ModuleAdapter extends ModuleAdapter<CameraButtonsFragmentModule> {
  /**
   * The "members/" key marks CameraButtonsFragment as the only class this graph injects.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public CameraButtonsFragmentModule$$ModuleAdapter() {
    // overrides is false, there are no included modules, complete is true and library is false.
    super(CameraButtonsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * The module needs no arguments, so the graph can build it by itself, unlike
   * CameraActivityModule.
   */
  @Override public CameraButtonsFragmentModule newModule() {
    return new CameraButtonsFragmentModule();
  }

  @Override public void getBindings(BindingsGroup map,
      CameraButtonsFragmentModule module) {
    // The key is the provided type's fully qualified name with no qualifier.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider", new HistoryThumbProviderProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link CameraButtonsFragmentModule#historyThumbProvider(android.content.Context, android.content.pm.ApplicationInfo)}.
   */
  public static final class HistoryThumbProviderProvidesAdapter extends ProvidesBinding<HistoryThumbProvider> implements Provider<HistoryThumbProvider> {
    private final CameraButtonsFragmentModule module;
    private Binding<Context> context;
    private Binding<ApplicationInfo> applicationInfo;

    public HistoryThumbProviderProvidesAdapter(CameraButtonsFragmentModule module) {
      // false marks the binding as not a singleton, so each get() builds a new provider.
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraButtonsFragmentModule", "historyThumbProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // The key includes the @ForApplication qualifier, so the application Context is resolved
      // rather than an activity.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", CameraButtonsFragmentModule.class, getClass().getClassLoader());
      applicationInfo = (Binding<ApplicationInfo>) linker.requestBinding("android.content.pm.ApplicationInfo", CameraButtonsFragmentModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(applicationInfo);
    }

    /**
     * Each call builds a new HistoryThumbProvider from the current Context and ApplicationInfo.
     */
    @Override public HistoryThumbProvider get() {
      return module.historyThumbProvider(context.get(), applicationInfo.get());
    }
  }
}
