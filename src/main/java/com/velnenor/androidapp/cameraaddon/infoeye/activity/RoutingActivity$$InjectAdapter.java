/*
 * Performs field injection for RoutingActivity instances. attach looks up the ApplicationUpdate
 * binding and the members binding of PlasmaActivity, and injectMembers sets mApplicationUpdate and
 * then lets the superclass binding inject the inherited fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A manifest of {@code Binding}s for {@code RoutingActivity}.
 */
public final class RoutingActivity$$InjectAdapter extends Binding<RoutingActivity> implements MembersInjector<RoutingActivity> {
  private Binding<ApplicationUpdate> mApplicationUpdate;
  private Binding<PlasmaActivity> supertype;

  public RoutingActivity$$InjectAdapter() {
    // The provision key is null, so the graph can only inject members into an existing
    // RoutingActivity and never create one, which fits the abstract class.
    super(null, "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.RoutingActivity", false, RoutingActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mApplicationUpdate = (Binding<ApplicationUpdate>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", RoutingActivity.class, getClass().getClassLoader());
    // The false flag allows PlasmaActivity to have no injectable fields of its own.
    supertype = (Binding<PlasmaActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlasmaActivity", RoutingActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in injectMembersBindings because they serve field injection only.
    injectMembersBindings.add(mApplicationUpdate);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RoutingActivity object) {
    // The field is package-visible, which permits this direct assignment; it stays null until
    // injectMembers runs.
    object.mApplicationUpdate = mApplicationUpdate.get();
    supertype.injectMembers(object);
  }

}
