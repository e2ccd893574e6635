/*
 * Supplies and field-injects Npam2CreateAccountActivity for the Dagger graph. attach resolves
 * NpConnector and NpPrerequisites, and injectMembers writes them into the activity's fields.
 * attach must run first, because both binding fields are null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} for
 * {@link com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity}.
 */
public final class Npam2CreateAccountActivity$$InjectAdapter extends Binding<Npam2CreateAccountActivity> implements Provider<Npam2CreateAccountActivity>, MembersInjector<Npam2CreateAccountActivity> {
  private Binding<NpConnector> npConnector;
  private Binding<NpPrerequisites> npPrerequisites;

  /**
   * false marks the binding as not a singleton; the members/ key is the one the activity's inject
   * call relies on.
   */
  public Npam2CreateAccountActivity$$InjectAdapter() {
    super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity", false, Npam2CreateAccountActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    npConnector = (Binding<NpConnector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", Npam2CreateAccountActivity.class, getClass().getClassLoader());
    npPrerequisites = (Binding<NpPrerequisites>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", Npam2CreateAccountActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings because the activity receives them only through fields.
    injectMembersBindings.add(npConnector);
    injectMembersBindings.add(npPrerequisites);
  }

  @Override
  public Npam2CreateAccountActivity get() {
    Npam2CreateAccountActivity result = new Npam2CreateAccountActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Npam2CreateAccountActivity object) {
    // Runs when the activity injects itself in onCreate, before createAccount reads either field.
    object.npConnector = npConnector.get();
    object.npPrerequisites = npPrerequisites.get();
  }

}
