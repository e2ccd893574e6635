package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class SnapshotCacheAccess$Module$$ModuleAdapter extends ModuleAdapter<SnapshotCacheAccess.Module> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.SnapshotCacheAccess", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SnapshotCacheAccess$Module$$ModuleAdapter() {
    super(SnapshotCacheAccess.Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SnapshotCacheAccess.Module module) {
  }
}
