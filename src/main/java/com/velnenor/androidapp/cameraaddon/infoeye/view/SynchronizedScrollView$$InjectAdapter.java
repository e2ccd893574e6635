/*
 * Performs members injection for SynchronizedScrollView: attach resolves a Bus binding and the
 * superclass's members binding through the linker, getDependencies reports both as
 * members-injection dependencies, and injectMembers sets bus before letting the superclass binding
 * fill inherited fields. attach must run first, or both bindings are null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SynchronizedScrollView$$InjectAdapter extends Binding<SynchronizedScrollView> implements MembersInjector<SynchronizedScrollView> {
  private Binding<Bus> bus;
  private Binding<ScrollMaintainingScrollView> supertype;

  public SynchronizedScrollView$$InjectAdapter() {
    // A null provide key makes this binding inject members only; it never constructs the view.
    super(null, "members/com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView", false, com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView.class, getClass().getClassLoader());
    supertype = (Binding<ScrollMaintainingScrollView>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.view.ScrollMaintainingScrollView", com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SynchronizedScrollView object) {
    object.bus = bus.get();
    supertype.injectMembers(object);
  }
}
