/*
 * Lets Dagger build a FlashMenuDialog and fill its injected fields without reflection. attach
 * looks up one binding per field, plus the DaggerFragment members binding. getDependencies reports
 * them to the graph. get and injectMembers then read values from them. attach must run before get
 * or injectMembers, because the binding fields stay null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding} for {@link FlashMenuDialog}.
 */
public final class FlashMenuDialog$$InjectAdapter extends Binding<FlashMenuDialog>
        implements Provider<FlashMenuDialog>, MembersInjector<FlashMenuDialog> {
  /**
   * Each binding is set in attach and supplies the value for the dialog field of the same name.
   */
  private Binding<ApplicationSettings> settings;
  private Binding<Analytics> analytics;
  private Binding<Bus> eventBus;
  private Binding<DaggerFragment> supertype;

  public FlashMenuDialog$$InjectAdapter() {
    // Registers both the provide key and the members/ key for the dialog class. false marks the
    // binding as not a singleton, so every get call builds a new dialog.
    super("com.velnenor.androidapp.cameraaddon.infoeye.dialog.FlashMenuDialog", "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.FlashMenuDialog", false, FlashMenuDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", FlashMenuDialog.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FlashMenuDialog.class, getClass().getClassLoader());
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FlashMenuDialog.class, getClass().getClassLoader());
    // The supertype is requested by its members/ key so that DaggerFragment's own fields get
    // injected too. The trailing flags allow it to have no injections and mark it as library code.
    supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment", FlashMenuDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(settings);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FlashMenuDialog get() {
    FlashMenuDialog result = new FlashMenuDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FlashMenuDialog object) {
    object.settings = settings.get();
    object.analytics = analytics.get();
    object.eventBus = eventBus.get();
    // The dialog's own three fields are filled first, then injection is handed to the parent class
    // binding.
    supertype.injectMembers(object);
  }

}
