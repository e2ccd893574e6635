/*
 * Adds ApplicationInfoModule to a Dagger 1 graph with one non-singleton binding for
 * ApplicationInfo. In attach, the binding resolves an application-qualified Context and a
 * PackageManager, and it lists both in getDependencies. On each get it passes their current values
 * to applicationInfo. Neither dependency is bound here, so the module is declared incomplete and
 * they must come from elsewhere in the graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * This is an implementation class for dagger generated objects.
 * It should never be modified by hand.
 */
public final class ApplicationInfoModule$$ModuleAdapter extends ModuleAdapter<ApplicationInfoModule> {
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ApplicationInfoModule$$ModuleAdapter() {
    // The flags mean no overrides, not complete and library, the same as ApiModule's adapter.
    super(ApplicationInfoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApplicationInfoModule newModule() {
    return new ApplicationInfoModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApplicationInfoModule module) {
    map.contributeProvidesBinding("android.content.pm.ApplicationInfo", new ApplicationInfoProvidesAdapter(module));
  }

  /**
   * Binding that delegates to `ApplicationInfoModule#applicationInfo(context, packageManager)`.
   */
  public static final class ApplicationInfoProvidesAdapter extends ProvidesBinding<ApplicationInfo> implements Provider<ApplicationInfo> {
    private final ApplicationInfoModule module;

    /**
     * Both fields are null until attach runs, and get reads them, so linking must come first.
     */
    private Binding<Context> context;
    private Binding<PackageManager> packageManager;

    public ApplicationInfoProvidesAdapter(ApplicationInfoModule module) {
      super("android.content.pm.ApplicationInfo", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApplicationInfoModule", "applicationInfo");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key carries the ForApplication qualifier, so a plain Context binding would not satisfy
      // it.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", ApplicationInfoModule.class, getClass().getClassLoader());
      packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", ApplicationInfoModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(packageManager);
    }

    @Override
    public ApplicationInfo get() {
      // Nothing is cached, so every injection asks the PackageManager again.
      return module.applicationInfo(context.get(), packageManager.get());
    }
  }
}
