/*
 * Registers PlayServicesApplication.Module with Dagger at runtime: it names the members injection
 * key for PlayServicesApplication and contributes no bindings of its own.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PlayServicesApplication$Module$$ModuleAdapter extends ModuleAdapter<PlayServicesApplication.Module> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlayServicesApplication", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PlayServicesApplication$Module$$ModuleAdapter() {
    // In order: the module class, its one injects key, no static injections, overrides false, no
    // includes, complete false and library true, matching the module's annotation.
    super(PlayServicesApplication.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, PlayServicesApplication.Module module) {
  }
}
