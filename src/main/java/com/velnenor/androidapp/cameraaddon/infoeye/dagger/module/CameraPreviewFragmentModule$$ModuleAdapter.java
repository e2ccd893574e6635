/*
 * Registers CameraPreviewFragmentModule with Dagger. It injects CameraPreviewFragment and binds
 * ThermalAlertReceiver to a provider that asks the module instance for a new receiver each time.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CameraPreviewFragmentModule$$ModuleAdapter extends ModuleAdapter<CameraPreviewFragmentModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  /**
   * The module's only constructor needs an Activity, so the graph cannot create it here and
   * callers must plus the graph with a built instance.
   */
  public CameraPreviewFragmentModule$$ModuleAdapter() {
    // Complete is true, so every dependency of CameraPreviewFragment must resolve once this is
    // plussed onto the graph it adds to.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraPreviewFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, CameraPreviewFragmentModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver", new ThermalAlertReceiverProvidesAdapter(module));
  }

  public static final class ThermalAlertReceiverProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver> {
    private final CameraPreviewFragmentModule module;

    public ThermalAlertReceiverProvidesAdapter(CameraPreviewFragmentModule module) {
      // Unscoped: each get returns a fresh receiver tied to the module's activity.
      super("com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraPreviewFragmentModule", "thermalAlertReceiver");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver get() {
      // The provider method takes no dependencies, so nothing is requested from the linker.
      return module.thermalAlertReceiver();
    }
  }
}
