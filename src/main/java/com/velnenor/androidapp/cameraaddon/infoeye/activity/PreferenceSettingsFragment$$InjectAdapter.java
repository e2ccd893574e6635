/*
 * Creates and fills PreferenceSettingsFragment from the Dagger 1 graph. attach looks up bindings
 * for ApplicationSettings, LocationDecodeCache, PackageUtil and the DaggerPreferenceFragment
 * members. get builds the fragment with its no-argument constructor and then runs injectMembers,
 * which sets the three package-private fields before delegating to the supertype binding. attach
 * must run first, or every binding field is still null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PreferenceSettingsFragment$$InjectAdapter extends Binding<PreferenceSettingsFragment> implements Provider<PreferenceSettingsFragment>, MembersInjector<PreferenceSettingsFragment> {
  private Binding<ApplicationSettings> applicationSettings;
  private Binding<LocationDecodeCache> locationDecodeCache;
  private Binding<PackageUtil> packageUtil;
  private Binding<DaggerPreferenceFragment> supertype;

  public PreferenceSettingsFragment$$InjectAdapter() {
    // Unlike the PlasmaActivity adapter, this binding is given both a provide key and a members
    // key, so it can supply new fragments as well as inject existing ones.
    super("com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsFragment", false, PreferenceSettingsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", PreferenceSettingsFragment.class, getClass().getClassLoader());
    locationDecodeCache = (Binding<LocationDecodeCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache", PreferenceSettingsFragment.class, getClass().getClassLoader());
    packageUtil = (Binding<PackageUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil", PreferenceSettingsFragment.class, getClass().getClassLoader());
    supertype = (Binding<DaggerPreferenceFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.DaggerPreferenceFragment", PreferenceSettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(applicationSettings);
    injectMembersBindings.add(locationDecodeCache);
    injectMembersBindings.add(packageUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PreferenceSettingsFragment get() {
    PreferenceSettingsFragment result = new PreferenceSettingsFragment();
    // A fragment made here is fully injected before it is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PreferenceSettingsFragment object) {
    object.applicationSettings = applicationSettings.get();
    object.locationDecodeCache = locationDecodeCache.get();
    object.packageUtil = packageUtil.get();
    // Supertype fields are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }
}
