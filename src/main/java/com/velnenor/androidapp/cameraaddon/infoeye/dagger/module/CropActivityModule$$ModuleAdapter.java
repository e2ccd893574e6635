/*
 * Registers CropActivityModule with Dagger. It names CropActivity as the injection target and
 * binds SystemUiVisibilityHelper to a provider that calls the module's systemUiVisibilityHelper
 * method.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CropActivityModule$$ModuleAdapter extends ModuleAdapter<CropActivityModule> {
  /**
   * Members key: fields of CropActivity are injected, rather than a CropActivity being provided.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.CropActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CropActivityModule$$ModuleAdapter() {
    // Complete is true, so every field CropActivity injects must be bound once the graph is built.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CropActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public CropActivityModule newModule() {
    // The graph creates the module itself through its no-argument constructor.
    return new com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CropActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CropActivityModule module) {
    // The key is the helper's full class name, so injected fields of that type resolve here.
    map.contributeProvidesBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", new SystemUiVisibilityHelperProvidesAdapter(module));
  }

  public static final class SystemUiVisibilityHelperProvidesAdapter extends ProvidesBinding<com.velnenor.ui.support.SystemUiVisibilityHelper>
      implements Provider<com.velnenor.ui.support.SystemUiVisibilityHelper> {
    private final CropActivityModule module;

    public SystemUiVisibilityHelperProvidesAdapter(CropActivityModule module) {
      // Unscoped binding: each get calls the module method again.
      super("com.velnenor.ui.support.SystemUiVisibilityHelper", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CropActivityModule", "systemUiVisibilityHelper");
      this.module = module;
      setLibrary(false);
    }

    /**
     * The module method takes no arguments, so nothing is requested from the linker.
     */
    @Override
    public com.velnenor.ui.support.SystemUiVisibilityHelper get() {
      return module.systemUiVisibilityHelper();
    }
  }
}
