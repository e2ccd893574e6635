/*
 * Dagger binding for Npam2SignInActivity. attach resolves one binding for each of the activity's
 * five injected fields by key through the Linker, and getDependencies reports them as
 * members-injection dependencies. injectMembers copies each binding's current value into the
 * matching field. attach must run before get or injectMembers, because the binding fields stay
 * null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class used by Dagger to inject the dependencies of Npam2SignInActivity
 */
public final class Npam2SignInActivity$$InjectAdapter extends Binding<Npam2SignInActivity> implements Provider<Npam2SignInActivity>, MembersInjector<Npam2SignInActivity> {
  private Binding<NpConnector> npConnector;
  private Binding<NpPrerequisites> npPrerequisites;
  private Binding<Npam2Login> npLogin;
  private Binding<NpToket> npToket;
  private Binding<MemoryUtil> memoryUtil;

  public Npam2SignInActivity$$InjectAdapter() {
    // Arguments are the provide key, the "members/" key used for field injection, a false
    // singleton flag, and the class that requires the binding.
    super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2SignInActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2SignInActivity", false, Npam2SignInActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified class name of the field's type, and this adapter's class
    // loader is used to find the matching binding.
    npConnector = (Binding<NpConnector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", Npam2SignInActivity.class, getClass().getClassLoader());
    npPrerequisites = (Binding<NpPrerequisites>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", Npam2SignInActivity.class, getClass().getClassLoader());
    npLogin = (Binding<Npam2Login>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2Login", Npam2SignInActivity.class, getClass().getClassLoader());
    npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", Npam2SignInActivity.class, getClass().getClassLoader());
    memoryUtil = (Binding<MemoryUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil", Npam2SignInActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because get uses
    // the no-argument constructor and needs no constructor arguments.
    injectMembersBindings.add(npConnector);
    injectMembersBindings.add(npPrerequisites);
    injectMembersBindings.add(npLogin);
    injectMembersBindings.add(npToket);
    injectMembersBindings.add(memoryUtil);
  }

  @Override
  public Npam2SignInActivity get() {
    // Builds the activity with its no-argument constructor, then fills the fields exactly as
    // injectMembers would.
    Npam2SignInActivity result = new Npam2SignInActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Npam2SignInActivity object) {
    // Each get() call asks the bound provider for a value; whether the same instance comes back
    // depends on that binding's scope.
    object.npConnector = npConnector.get();
    object.npPrerequisites = npPrerequisites.get();
    object.npLogin = npLogin.get();
    object.npToket = npToket.get();
    object.memoryUtil = memoryUtil.get();
  }

}
