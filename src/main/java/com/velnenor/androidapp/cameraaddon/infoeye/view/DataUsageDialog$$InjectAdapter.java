/*
 * Lets the Dagger 1 runtime create DataUsageDialog and fill its injected fields. attach() must run
 * first to resolve one binding per field plus the superclass's member injection. get() then calls
 * the no-arg constructor, and injectMembers() assigns the four fields before delegating to the
 * superclass binding.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code DataUsageDialog}'s constructor and its (possibly) injectable members.
 * Injectable members are those members that have been annotated for injection that don't belong to
 * one of the class's supertypes.
 */
public final class DataUsageDialog$$InjectAdapter extends Binding<DataUsageDialog> implements Provider<DataUsageDialog>, MembersInjector<DataUsageDialog> {
  private Binding<ApplicationSettings> settings;
  private Binding<Bus> eventBus;
  private Binding<DateFactory> dateFactory;
  private Binding<Analytics> analytics;
  private Binding<DaggerDialogFragment> supertype;

  public DataUsageDialog$$InjectAdapter() {
    // Arguments are the provide key, the members key, false for not singleton, and the class
    // requiring the binding.
    super("com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog", "members/com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog", false, DataUsageDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", DataUsageDialog.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DataUsageDialog.class, getClass().getClassLoader());
    dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", DataUsageDialog.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", DataUsageDialog.class, getClass().getClassLoader());
    // Requested by its members key, so only the superclass's field injection is linked; the two
    // flags mark it as not required to have injections and as a library binding.
    supertype = (Binding<DaggerDialogFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment", DataUsageDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into the get set, since the constructor takes no
    // arguments.
    injectMembersBindings.add(settings);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(dateFactory);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DataUsageDialog get() {
    DataUsageDialog result = new DataUsageDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DataUsageDialog object) {
    // Each value is read from its binding at injection time; the binding fields are null until
    // attach has run.
    object.settings = settings.get();
    object.eventBus = eventBus.get();
    object.dateFactory = dateFactory.get();
    object.analytics = analytics.get();
    // The superclass fields are filled last.
    supertype.injectMembers(object);
  }
}
