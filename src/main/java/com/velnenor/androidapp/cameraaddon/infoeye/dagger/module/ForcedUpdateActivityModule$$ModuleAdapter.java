/*
 * Connects ForcedUpdateActivityModule to Dagger's runtime by declaring ForceUpdateActivity as a
 * members-injection target and registering one provider for ApplicationUpdate. In attach(), the
 * provider links two dependencies: ApplicationConfiguration and the String qualified as
 * @Named("AppUpdateCountry"). It reports both to validation, and on each get() it passes their
 * current values to the module's applicationUpdate(). The module instance has to be supplied from
 * outside, because its only constructor takes the application.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ForcedUpdateActivityModule$$ModuleAdapter
    extends ModuleAdapter<ForcedUpdateActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ForcedUpdateActivityModule$$ModuleAdapter() {
    // The module is complete but not a library, so validation also flags bindings here that
    // nothing uses.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ForcedUpdateActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map,
      com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ForcedUpdateActivityModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", new ApplicationUpdateProvidesAdapter(module));
  }

  public static final class ApplicationUpdateProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate> {
    private final ForcedUpdateActivityModule module;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration> configuration;
    private Binding<java.lang.String> appUpdateCountry;

    public ApplicationUpdateProvidesAdapter(ForcedUpdateActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ForcedUpdateActivityModule", "applicationUpdate");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      configuration = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration", ForcedUpdateActivityModule.class, getClass().getClassLoader());
      // The Named qualifier becomes part of the key string, so only a String bound with exactly
      // @Named("AppUpdateCountry") satisfies it. This module provides neither that String nor
      // ApplicationConfiguration.
      appUpdateCountry = (Binding<java.lang.String>) linker.requestBinding("@javax.inject.Named(value=AppUpdateCountry)/java.lang.String", ForcedUpdateActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configuration);
      getBindings.add(appUpdateCountry);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate get() {
      // The binding is unscoped, so every injection builds a new ApplicationUpdate from the
      // current configuration.
      return module.applicationUpdate(configuration.get(), appUpdateCountry.get());
    }
  }
}
