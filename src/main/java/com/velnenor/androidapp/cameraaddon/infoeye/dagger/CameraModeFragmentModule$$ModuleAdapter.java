/*
 * Describes CameraModeFragmentModule to Dagger's runtime: it injects CameraModeFragment members
 * and has no includes or static injections, and newModule creates the module instance.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import dagger.internal.ModuleAdapter;

public final class CameraModeFragmentModule$$ModuleAdapter extends ModuleAdapter<CameraModeFragmentModule> {
  /**
   * The "members/" prefix keys a members-injection binding rather than a provided type.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CameraModeFragmentModule$$ModuleAdapter() {
    super(CameraModeFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public CameraModeFragmentModule newModule() {
    return new CameraModeFragmentModule();
  }
}
