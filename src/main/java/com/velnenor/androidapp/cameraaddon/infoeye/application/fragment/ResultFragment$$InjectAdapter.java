package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment members.
 * Dependencies of this binding include the {@code @Inject} annotated fields. This binding also
 * depends on the binding of the supertype.
 */
public final class ResultFragment$$InjectAdapter extends Binding<ResultFragment>
    implements MembersInjector<ResultFragment> {


  /**
   * These stay null until attach() links them.
   */
  private Binding<Bus> eventBus;
  private Binding<DecodeLocationCachingTask> decodeLocationCachingTask;
  private Binding<LocationProvider> locationProvider;
  private Binding<ContractDaggerFragment> supertype;

  /**
   * Creates a binding for ResultFragment members.
   */
  public ResultFragment$$InjectAdapter() {
    // No provide key, so this binding only injects fields into an existing ResultFragment and
    // cannot construct one.
    super(null,
        "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment",
        false, ResultFragment.class);
  }

  /**
   * Links to its dependency bindings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified name, so renaming or moving a type must be matched
    // in these strings.
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ResultFragment.class, getClass().getClassLoader());
    decodeLocationCachingTask =
        (Binding<DecodeLocationCachingTask>) linker.requestBinding(
            "com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask",
            ResultFragment.class, getClass().getClassLoader());
    locationProvider =
        (Binding<LocationProvider>) linker.requestBinding(
            "com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider",
            ResultFragment.class, getClass().getClassLoader());
    // The members binding of ContractDaggerFragment, used to fill the superclass's own injected
    // fields.
    supertype =
        (Binding<ContractDaggerFragment>) linker.requestBinding(
            "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment",
            ResultFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field, so all of them go to the members set and none to getBindings.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(decodeLocationCachingTask);
    injectMembersBindings.add(locationProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any supertype fields.
   */
  @Override
  public void injectMembers(ResultFragment object) {
    object.eventBus = eventBus.get();
    object.decodeLocationCachingTask = decodeLocationCachingTask.get();
    object.locationProvider = locationProvider.get();
    // Own fields are assigned first and superclass fields last.
    supertype.injectMembers(object);
  }

}
