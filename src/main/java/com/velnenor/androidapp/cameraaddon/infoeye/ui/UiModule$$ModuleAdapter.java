/*
 * Registers UiModule's single provider with Dagger. getBindings adds one binding keyed by the
 * AppContainer type name, and that binding's get calls provideAppContainer on the module instance
 * passed in.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and its bindings.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UiModule$$ModuleAdapter() {
    // The flags match the @Module annotation: overrides false, complete false, library true. The
    // injects, static injections and includes arrays are all empty.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UiModule newModule() {
    return new UiModule();
  }

  @Override public void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.ui.AppContainer", new ProvideAppContainerProvidesAdapter(module));
  }

  /**
   * An adapter for {@link UiModule#provideAppContainer()}.
   */
  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer>
      implements Provider<AppContainer> {
    private final UiModule module;

    public ProvideAppContainerProvidesAdapter(UiModule module) {
      // The second argument marks the binding as a singleton, matching @Singleton on
      // provideAppContainer. The last two arguments name the module class and method that the
      // binding comes from.
      super("com.velnenor.androidapp.cameraaddon.infoeye.ui.AppContainer", true, "com.velnenor.androidapp.cameraaddon.infoeye.ui.UiModule", "provideAppContainer");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppContainer get() {
      return module.provideAppContainer();
    }
  }
}
