/*
 * Exposes ElapsedTimerModule to Dagger's runtime graph. The adapter creates the module with its
 * no-argument constructor and registers one provider under the ElapsedTimer type key, and that
 * provider calls the module's elapsedTimer() on each get(). The provider has no dependencies, so
 * it needs no attach step before get() can run.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ElapsedTimerModule$$ModuleAdapter
    extends ModuleAdapter<ElapsedTimerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ElapsedTimerModule$$ModuleAdapter() {
    // The flags say, in order: the module overrides no other bindings, it is complete (every
    // dependency resolves within it), and it is a library (bindings nobody uses are not reported).
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ElapsedTimerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ElapsedTimerModule newModule() {
    return new ElapsedTimerModule();
  }

  @Override
  public void getBindings(BindingsGroup map,
      com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ElapsedTimerModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", new ElapsedTimerProvidesAdapter(module));
  }

  public static final class ElapsedTimerProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer> {
    private final ElapsedTimerModule module;

    public ElapsedTimerProvidesAdapter(ElapsedTimerModule module) {
      // Passing false leaves the binding unscoped, so every get() builds a fresh ElapsedTimer.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ElapsedTimerModule", "elapsedTimer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer get() {
      return module.elapsedTimer();
    }
  }
}
