/*
 * Dagger module adapter for Npam2SignInActivityModule. It lists Npam2SignInActivity as the only
 * members-injection target, includes NpamModule, declares no static injections, and makes new
 * module instances through newModule.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.internal.ModuleAdapter;

/**
 * A {@link dagger.internal.ModuleAdapter} used by Dagger to set up Npam2SignInActivityModule
 */
public final class Npam2SignInActivityModule$$ModuleAdapter extends ModuleAdapter<Npam2SignInActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2SignInActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { NpamModule.class, };

  public Npam2SignInActivityModule$$ModuleAdapter() {
    // The flags mark the module as not overriding other bindings, complete, and not a library
    // module.
    super(Npam2SignInActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public Npam2SignInActivityModule newModule() {
    return new Npam2SignInActivityModule();
  }
}
