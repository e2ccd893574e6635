/*
 * Describes DataUsageDialogModule to the Dagger 1 runtime, so the graph learns what the module may
 * inject and how to build it without reading its annotations.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class DataUsageDialogModule$$ModuleAdapter extends ModuleAdapter<DataUsageDialogModule> {
  /**
   * The members key lets the graph inject the fields of a DataUsageDialog it is handed.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public DataUsageDialogModule$$ModuleAdapter() {
    super(DataUsageDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * The module holds no state, so each call can return a fresh one.
   */
  @Override public DataUsageDialogModule newModule() {
    return new DataUsageDialogModule();
  }
}
