package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapter allowing internal instantiation
 * of segregated, reusable object graphs.
 */
public final class GuideMenuViewModule$$ModuleAdapter extends ModuleAdapter<GuideMenuViewModule> {
  /**
   * The members/ prefix makes this an entry point for injecting fields into an existing
   * GuideMenuDialog.
   */
  private static final String[] INJECTS = {
      "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public GuideMenuViewModule$$ModuleAdapter() {
    // With complete = true, the dialog's dependencies must resolve from this graph together with
    // CameraActivityModule.
    super(GuideMenuViewModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public GuideMenuViewModule newModule() {
    return new GuideMenuViewModule();
  }
}
