/*
 * Registers Npam3SignInActivityModule with Dagger's runtime for field injection into
 * Npam3SignInActivity. It contributes no bindings itself. Because it includes
 * Npam3BackgroundSignInServiceModule, the activity's Npam3SignInCore comes from that module's
 * unscoped provides method, so each injection gets a new core.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import dagger.internal.ModuleAdapter;

/**
 * A {@link dagger.internal.ModuleAdapter} used by Dagger to set up Npam3SignInActivityModule
 */
public final class Npam3SignInActivityModule$$ModuleAdapter extends ModuleAdapter<Npam3SignInActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3SignInActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { Npam3BackgroundSignInServiceModule.class, };

  public Npam3SignInActivityModule$$ModuleAdapter() {
    super(Npam3SignInActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public Npam3SignInActivityModule newModule() {
    return new Npam3SignInActivityModule();
  }
}
