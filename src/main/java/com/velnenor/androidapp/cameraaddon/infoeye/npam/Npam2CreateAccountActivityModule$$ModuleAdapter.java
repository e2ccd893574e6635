/*
 * Registers Npam2CreateAccountActivityModule with the Dagger graph so the activity can be
 * field-injected. It provides no bindings of its own and takes NpConnector and NpPrerequisites
 * from NpamModule or the graph it is added to.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and its bindings.
 */
public final class Npam2CreateAccountActivityModule$$ModuleAdapter extends ModuleAdapter<Npam2CreateAccountActivityModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { NpamModule.class, };

  public Npam2CreateAccountActivityModule$$ModuleAdapter() {
    // complete is true, so all of the activity's dependencies must resolve through the includes
    // and the parent graph.
    super(Npam2CreateAccountActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public Npam2CreateAccountActivityModule newModule() {
    return new Npam2CreateAccountActivityModule();
  }
}
