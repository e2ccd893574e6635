/*
 * Injects LinkedInLoginActivity's fields from the dependency graph. attach resolves one binding
 * per injected field plus one for the PlasmaActivity superclass members, and getDependencies
 * reports all three as members-injection dependencies. injectMembers fills this class's fields
 * before handing the object to the superclass binding. attach must run before get or
 * injectMembers, which otherwise dereference null bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binder class to help inject member fields.
 */
public final class LinkedInLoginActivity$$InjectAdapter extends Binding<LinkedInLoginActivity> implements Provider<LinkedInLoginActivity>, MembersInjector<LinkedInLoginActivity> {
  private Binding<LinkedInAuthentication> linkedInAuthentication;
  private Binding<Analytics> analytics;
  private Binding<PlasmaActivity> supertype;

  public LinkedInLoginActivity$$InjectAdapter() {
    // NOT_SINGLETON makes every get() build a new activity instead of reusing one.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity", NOT_SINGLETON, LinkedInLoginActivity.class);
  }

  @Override public void attach(Linker linker) {
    linkedInAuthentication = (Binding<LinkedInAuthentication>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication", LinkedInLoginActivity.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", LinkedInLoginActivity.class, getClass().getClassLoader());
    // Requested by the superclass members key so that the fields PlasmaActivity declares are
    // injected as well.
    supertype = (Binding<PlasmaActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlasmaActivity", LinkedInLoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the activity is built with its no-argument
    // constructor.
    injectMembersBindings.add(linkedInAuthentication);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override public LinkedInLoginActivity get() {
    LinkedInLoginActivity result = new LinkedInLoginActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LinkedInLoginActivity object) {
    object.linkedInAuthentication = linkedInAuthentication.get();
    object.analytics = analytics.get();
    // Superclass injection runs only after this class's own two fields have been set.
    supertype.injectMembers(object);
  }

}
