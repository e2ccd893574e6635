/*
 * Describes ConfigurationLoaderServiceModule to Dagger; the module contributes no bindings of its
 * own, only the injection target and ApiModule.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class ConfigurationLoaderServiceModule$$ModuleAdapter extends ModuleAdapter<ConfigurationLoaderServiceModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Including ApiModule makes its bindings reachable when the service is injected.
   */
  private static final Class<?>[] INCLUDES = { ApiModule.class, };

  public ConfigurationLoaderServiceModule$$ModuleAdapter() {
    // overrides=false, complete=true, library=false.
    super(ConfigurationLoaderServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public ConfigurationLoaderServiceModule newModule() {
    // Built with no arguments, so the graph can create it on demand.
    return new ConfigurationLoaderServiceModule();
  }
}
