/*
 * Dagger binding that creates a ForceUpdateActivity and fills its injected field. attach asks the
 * Linker for the ApplicationUpdate binding and for the members binding of DaggerActivity.
 * getDependencies reports both as members-injection dependencies. injectMembers assigns this
 * class's own field and then hands the object to the superclass binding. attach must run before
 * get or injectMembers, because both binding fields stay null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ForceUpdateActivity>} implementation which satisfies Dagger's
 * requirement to inject {@code com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity}
 */
public final class ForceUpdateActivity$$InjectAdapter extends Binding<ForceUpdateActivity> implements Provider<ForceUpdateActivity>, MembersInjector<ForceUpdateActivity> {
  private Binding<ApplicationUpdate> applicationUpdate;
  private Binding<DaggerActivity> supertype;

  public ForceUpdateActivity$$InjectAdapter() {
    // The adapter is registered under both the plain key and the members/ key, so it can supply a
    // whole new instance or only fill fields on an existing one.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity", false, ForceUpdateActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    applicationUpdate = (Binding<ApplicationUpdate>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate", ForceUpdateActivity.class, getClass().getClassLoader());
    // This requests the members binding of the superclass, not an instance of it, so that fields
    // declared in DaggerActivity are filled on the same object.
    supertype = (Binding<DaggerActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity", ForceUpdateActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(applicationUpdate);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForceUpdateActivity get() {
    ForceUpdateActivity result = new ForceUpdateActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForceUpdateActivity object) {
    object.applicationUpdate = applicationUpdate.get();
    // The subclass field is set first, and then the superclass fields are filled through the
    // chained binding.
    supertype.injectMembers(object);
  }

}
