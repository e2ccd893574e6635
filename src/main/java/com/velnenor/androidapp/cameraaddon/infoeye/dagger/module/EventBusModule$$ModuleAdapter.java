/*
 * Registers the module's Bus provider with Dagger's runtime graph under the com.squareup.otto.Bus
 * key. The adapter builds the module with its no-argument constructor, and the provider delegates
 * to eventBus() with no dependencies to link.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class EventBusModule$$ModuleAdapter
    extends ModuleAdapter<EventBusModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EventBusModule$$ModuleAdapter() {
    // The module is marked complete and a library, the same as ElapsedTimerModule.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EventBusModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EventBusModule newModule() {
    return new EventBusModule();
  }

  @Override
  public void getBindings(BindingsGroup map,
      com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EventBusModule module) {
    map.contributeProvidesBinding("com.squareup.otto.Bus", new EventBusProvidesAdapter(module));
  }

  public static final class EventBusProvidesAdapter extends ProvidesBinding<com.squareup.otto.Bus>
      implements Provider<com.squareup.otto.Bus> {
    private final EventBusModule module;

    public EventBusProvidesAdapter(EventBusModule module) {
      // Passing true marks the binding as a singleton, matching @Singleton on eventBus(). The
      // graph then hands out one shared Bus instead of calling eventBus() on every request.
      super("com.squareup.otto.Bus", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EventBusModule", "eventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.squareup.otto.Bus get() {
      return module.eventBus();
    }
  }
}
