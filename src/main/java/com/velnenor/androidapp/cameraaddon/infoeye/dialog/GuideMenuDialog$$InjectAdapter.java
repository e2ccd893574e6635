package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for the class
 * {@link com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog}.
 *
 * {@code Binding}s are used internally by {@code Dagger} to perform source code manipulation,
 * but they are also essential to the utilization of {@code Dagger}. These bindings act a lot like
 * {@code ServiceLocator} because they implement the behavior of this class.
 */
public final class GuideMenuDialog$$InjectAdapter extends Binding<GuideMenuDialog> implements Provider<GuideMenuDialog>, MembersInjector<GuideMenuDialog> {
  /**
   * All three bindings stay null until attach runs, so get and injectMembers must not be called
   * before the graph is linked.
   */
  private Binding<ActiveDetectionTypes> activeDetectionTypes;
  private Binding<Bus> eventBus;
  private Binding<DaggerFragment> supertype;

  public GuideMenuDialog$$InjectAdapter() {
    // The first key provides new instances and the "members/" key injects fields into existing
    // ones. The false argument marks the binding as not a singleton, so every get() builds a new
    // dialog.
    super("com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog", "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog", false, GuideMenuDialog.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    activeDetectionTypes = (Binding<ActiveDetectionTypes>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", GuideMenuDialog.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", GuideMenuDialog.class, getClass().getClassLoader());
    // Requested with the "members/" key, so the superclass's own @Inject fields get injected. The
    // false/true flags let DaggerFragment have no injections of its own.
    supertype = (Binding<DaggerFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment", GuideMenuDialog.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information,
   * such as for cyclical graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies. None of them is needed to construct the object,
    // because the no-argument constructor takes nothing.
    injectMembersBindings.add(activeDetectionTypes);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of the class
   * {@link com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog}. Field and constructor dependencies are recursively
   * also fully injected.
   *
   * 	    This method is invoked by {@code Dagger} at runtime to supply  the class of the
   * 	  key this binding represents.
   */
  @Override
  public GuideMenuDialog get() {
    GuideMenuDialog result = new GuideMenuDialog();
    // The instance is built first, then its fields are injected.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
   * recursively.
   *
   * 	    When using {@code Dagger}, injections happen automatically, and this
   * 	  method should not need to be invoked by user code. It can be useful
   * 	  in conjunction with the {@link dagger.ObjectGraph} {@code injectStatics}
   * 	  method.
   */
  @Override
  public void injectMembers(GuideMenuDialog object) {
    // The fields are assigned directly, so in GuideMenuDialog they must stay non-private and in
    // this package.
    object.activeDetectionTypes = activeDetectionTypes.get();
    object.eventBus = eventBus.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
