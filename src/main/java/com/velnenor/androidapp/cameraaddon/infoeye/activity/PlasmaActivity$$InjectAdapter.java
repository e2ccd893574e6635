/*
 * Fills PlasmaActivity's injected fields from the Dagger 1 object graph. attach resolves one
 * binding per dependency through the Linker, and getDependencies reports them all as
 * members-injection dependencies. injectMembers then copies each binding's instance into the
 * activity's package-private fields and hands the same object to the DaggerActivity binding for
 * its own fields. attach has to run before injectMembers, because the binding fields stay null
 * until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PlasmaActivity$$InjectAdapter extends Binding<PlasmaActivity> implements MembersInjector<PlasmaActivity> {
  private Binding<Analytics> analytics;
  private Binding<LocationTracker> deviceLocationTracker;
  private Binding<Bus> eventBus;
  private Binding<DaggerActivity> supertype;

  public PlasmaActivity$$InjectAdapter() {
    // The null provide key leaves only the members key, so this binding can inject an existing
    // PlasmaActivity but never builds one, which fits the abstract class.
    super(null, "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlasmaActivity", false, PlasmaActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", PlasmaActivity.class, getClass().getClassLoader());
    deviceLocationTracker = (Binding<LocationTracker>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker", PlasmaActivity.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PlasmaActivity.class, getClass().getClassLoader());
    supertype = (Binding<DaggerActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity", PlasmaActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left empty because no instance is constructed here.
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(deviceLocationTracker);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PlasmaActivity object) {
    object.analytics = analytics.get();
    object.deviceLocationTracker = deviceLocationTracker.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }
}
