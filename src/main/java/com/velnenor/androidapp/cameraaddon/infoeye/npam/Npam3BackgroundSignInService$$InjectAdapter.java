/*
 * Dagger binding for Npam3BackgroundSignInService. attach resolves bindings for its two injected
 * fields, Npam3SignInCore and the Otto Bus, through the Linker. getDependencies reports both as
 * members-injection dependencies, and injectMembers copies their values into the service. attach
 * must run first, because the binding fields are null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class used by Dagger to inject the dependencies of Npam3BackgroundSignInService
 */
public final class Npam3BackgroundSignInService$$InjectAdapter extends Binding<Npam3BackgroundSignInService> implements Provider<Npam3BackgroundSignInService>, MembersInjector<Npam3BackgroundSignInService> {
  private Binding<Npam3SignInCore> npam3SignInCore;
  private Binding<Bus> bus;

  public Npam3BackgroundSignInService$$InjectAdapter() {
    // Arguments are the provide key, the "members/" key for field injection, a false singleton
    // flag, and the requiring class.
    super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInService", "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInService", false, Npam3BackgroundSignInService.class);
  }

  @Override
  public void attach(Linker linker) {
    npam3SignInCore = (Binding<Npam3SignInCore>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3SignInCore", Npam3BackgroundSignInService.class, getClass().getClassLoader());
    // The Bus is looked up by its library class name, so the graph must contain a binding for
    // com.squareup.otto.Bus.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", Npam3BackgroundSignInService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings only, because get builds the service with its no-argument
    // constructor.
    injectMembersBindings.add(npam3SignInCore);
    injectMembersBindings.add(bus);
  }

  @Override
  public Npam3BackgroundSignInService get() {
    // Android normally creates the service itself and the service's inject method fills its
    // fields; get is the Provider path that does both steps here.
    Npam3BackgroundSignInService result = new Npam3BackgroundSignInService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Npam3BackgroundSignInService object) {
    object.npam3SignInCore = npam3SignInCore.get();
    object.bus = bus.get();
  }

}
