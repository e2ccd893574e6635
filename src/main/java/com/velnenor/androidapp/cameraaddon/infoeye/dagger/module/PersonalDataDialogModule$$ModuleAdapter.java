/*
 * Registers PersonalDataDialogModule with Dagger 1, naming PersonalDataDialog as a
 * members-injection target without contributing any provider bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class PersonalDataDialogModule$$ModuleAdapter extends ModuleAdapter<PersonalDataDialogModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.PersonalDataDialog", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PersonalDataDialogModule$$ModuleAdapter() {
    super(PersonalDataDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * The graph can create this module by itself because the module has a no-argument constructor.
   */
  @Override public PersonalDataDialogModule newModule() {
    return new PersonalDataDialogModule();
  }
}
