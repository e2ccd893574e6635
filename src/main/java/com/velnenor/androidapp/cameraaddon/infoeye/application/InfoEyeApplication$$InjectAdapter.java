/*
 * Builds and injects InfoEyeApplication objects for the Dagger object graph. attach must run
 * first, because it resolves the bindings for ApplicationSettings, GooglePlayUtil and the
 * DaggerApplication members. get then creates an instance with the no-argument constructor and
 * passes it to injectMembers. injectMembers fills the two package-visible fields and then hands
 * the object to the superclass binding.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects the members of {@link InfoEyeApplication}.
 */
public final class InfoEyeApplication$$InjectAdapter extends Binding<InfoEyeApplication> implements Provider<InfoEyeApplication>, MembersInjector<InfoEyeApplication> {
  private Binding<ApplicationSettings> applicationSettings;
  private Binding<GooglePlayUtil> googlePlayUtil;
  private Binding<DaggerApplication> supertype;

  public InfoEyeApplication$$InjectAdapter() {
    // The first key serves requests for instances, while the "members/" key serves members
    // injection only. The false flag leaves the binding unscoped, so each get call yields a new
    // object.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication", false, InfoEyeApplication.class);
  }

  @Override public void attach(Linker linker) {
    applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", InfoEyeApplication.class, getClass().getClassLoader());
    googlePlayUtil = (Binding<GooglePlayUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil", InfoEyeApplication.class, getClass().getClassLoader());
    // This is requested by its members key, so it only injects DaggerApplication's own fields onto
    // an existing object instead of creating one.
    supertype = (Binding<DaggerApplication>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerApplication", InfoEyeApplication.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three dependencies are members-injection ones. getBindings stays empty because the
    // constructor takes no arguments.
    injectMembersBindings.add(applicationSettings);
    injectMembersBindings.add(googlePlayUtil);
    injectMembersBindings.add(supertype);
  }

  @Override public InfoEyeApplication get() {
    InfoEyeApplication result = new InfoEyeApplication();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InfoEyeApplication object) {
    object.applicationSettings = applicationSettings.get();
    object.googlePlayUtil = googlePlayUtil.get();
    // Superclass injection runs after the subclass fields are set. Calling this before attach
    // fails because the bindings are still null.
    supertype.injectMembers(object);
  }

}
