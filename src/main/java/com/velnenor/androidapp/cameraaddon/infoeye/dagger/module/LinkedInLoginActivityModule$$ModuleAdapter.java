/*
 * Describes LinkedInLoginActivityModule to Dagger's runtime: the module injects
 * LinkedInLoginActivity and contributes one unscoped binding for LinkedInAuthentication. In
 * attach, the binding's adapter asks the linker for the SharedPreferences and Resources bindings
 * and reports them as dependencies. Only after that can get() call the module's
 * provideLinkedInAuthentication with current values from both.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LinkedInLoginActivityModule$$ModuleAdapter extends ModuleAdapter<LinkedInLoginActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LinkedInLoginActivityModule$$ModuleAdapter() {
    // After the injects list come these arguments: no static injections, overrides false, no
    // includes, complete true (every dependency must resolve in the full graph) and library false
    // (unused bindings are reported).
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LinkedInLoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LinkedInLoginActivityModule newModule() {
    return new com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LinkedInLoginActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LinkedInLoginActivityModule module) {
    // Keyed by the bare type name with no qualifier, which matches the unannotated @Provides
    // method.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", new ProvideLinkedInAuthenticationProvidesAdapter(module));
  }

  public static final class ProvideLinkedInAuthenticationProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication> {
    private final LinkedInLoginActivityModule module;
    private Binding<android.content.SharedPreferences> sharedPreferences;
    private Binding<android.content.res.Resources> resources;

    public ProvideLinkedInAuthenticationProvidesAdapter(LinkedInLoginActivityModule module) {
      // The false argument marks the binding as not singleton, so each get() yields a new
      // LinkedInAuthentication; the last two arguments name the module and the method that provide
      // it.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LinkedInLoginActivityModule", "provideLinkedInAuthentication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both bindings are looked up by type key in the graph this module adds to. The fields stay
      // null until this runs, so a get() before attach would throw NullPointerException.
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LinkedInLoginActivityModule.class, getClass().getClassLoader());
      resources = (Binding<android.content.res.Resources>) linker.requestBinding("android.content.res.Resources", LinkedInLoginActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists both as get-dependencies so that graph validation can check that they resolve.
      getBindings.add(sharedPreferences);
      getBindings.add(resources);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication get() {
      // Calls get() on each dependency binding, so the module receives whatever those providers
      // yield at this moment.
      return module.provideLinkedInAuthentication(sharedPreferences.get(), resources.get());
    }
  }
}
