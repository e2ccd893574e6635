/*
 * Tells Dagger's runtime that FlashMenuDialogModule binds nothing itself and only enables members
 * injection into FlashMenuDialog. The dialog's dependencies come from the CameraActivityModule
 * graph this module is added to.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

public final class FlashMenuDialogModule$$ModuleAdapter
    extends ModuleAdapter<FlashMenuDialogModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.FlashMenuDialog", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FlashMenuDialogModule$$ModuleAdapter() {
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FlashMenuDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FlashMenuDialogModule newModule() {
    return new FlashMenuDialogModule();
  }
}
