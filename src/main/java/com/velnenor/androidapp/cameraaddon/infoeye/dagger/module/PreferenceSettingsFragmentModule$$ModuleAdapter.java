/*
 * Registers PreferenceSettingsFragmentModule with Dagger 1 and names PreferenceSettingsFragment as
 * the only class whose fields it injects; it contributes no provider bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class PreferenceSettingsFragmentModule$$ModuleAdapter extends ModuleAdapter<PreferenceSettingsFragmentModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PreferenceSettingsFragmentModule$$ModuleAdapter() {
    super(PreferenceSettingsFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Since the module takes no constructor arguments, the graph can create it here without the
   * caller passing an instance.
   */
  @Override public PreferenceSettingsFragmentModule newModule() {
    return new PreferenceSettingsFragmentModule();
  }
}
