package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class OcrServiceModule$$ModuleAdapter extends ModuleAdapter<OcrServiceModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  /**
   * newModule is not overridden because the module's only constructor needs an InfoEyeApplication,
   * so callers pass the instance in.
   */
  public OcrServiceModule$$ModuleAdapter() {
    super(OcrServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
}
