/*
 * Creates and fills CropActivity instances for Dagger's runtime graph. attach must run first: it
 * asks the linker for bindings of the three injected field types and for the members binding of
 * DaggerActivity, and keeps them in fields. getDependencies reports all four as members-injection
 * dependencies, so the graph can check and link them. get constructs a new CropActivity and passes
 * it to injectMembers, which sets each field from its binding and then lets the supertype binding
 * inject the inherited members.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.ui.support.SystemUiVisibilityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CropActivity$$InjectAdapter extends Binding<CropActivity> implements Provider<CropActivity>, MembersInjector<CropActivity> {
  private Binding<SnapshotCache> snapshotCache;
  private Binding<SystemUiVisibilityHelper> systemUiVisibilityHelper;
  private Binding<DisplayHelper> displayHelper;
  private Binding<DaggerActivity> supertype;

  public CropActivity$$InjectAdapter() {
    // The first key is used to provide the type, the second to inject its members; false marks the
    // binding as not a singleton.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.CropActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.CropActivity", false, CropActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", CropActivity.class, getClass().getClassLoader());
    systemUiVisibilityHelper = (Binding<SystemUiVisibilityHelper>) linker.requestBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", CropActivity.class, getClass().getClassLoader());
    displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", CropActivity.class, getClass().getClassLoader());
    // false means DaggerActivity need not have injectable members of its own, and true marks this
    // as a library request so an unused binding is not reported.
    supertype = (Binding<DaggerActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity", CropActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(snapshotCache);
    injectMembersBindings.add(systemUiVisibilityHelper);
    injectMembersBindings.add(displayHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CropActivity get() {
    CropActivity result = new CropActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CropActivity object) {
    object.snapshotCache = snapshotCache.get();
    object.systemUiVisibilityHelper = systemUiVisibilityHelper.get();
    object.displayHelper = displayHelper.get();
    supertype.injectMembers(object);
  }

}
