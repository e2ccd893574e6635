/*
 * Registers Npam3CreateAccountActivityModule with Dagger's runtime. It declares that the module
 * injects the fields of Npam3CreateAccountActivity and pulls in NpamModule, and it creates the
 * module instance. It contributes no bindings of its own, so the activity's fields are served by
 * NpamModule and the graph the module is added to.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.internal.ModuleAdapter;

/**
 * A {@link dagger.internal.ModuleAdapter} used by Dagger to set up Npam3CreateAccountActivityModule
 */
public final class Npam3CreateAccountActivityModule$$ModuleAdapter extends ModuleAdapter<Npam3CreateAccountActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3CreateAccountActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { NpamModule.class, };

  public Npam3CreateAccountActivityModule$$ModuleAdapter() {
    super(Npam3CreateAccountActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public Npam3CreateAccountActivityModule newModule() {
    return new Npam3CreateAccountActivityModule();
  }
}
