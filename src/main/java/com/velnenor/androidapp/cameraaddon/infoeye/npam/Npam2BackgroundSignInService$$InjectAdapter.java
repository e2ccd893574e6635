/*
 * Supplies and field-injects Npam2BackgroundSignInService instances for the Dagger object graph.
 * The linker first calls attach, which resolves one binding for each injected field by its key.
 * getDependencies then reports those bindings so the graph can be validated, and get or
 * injectMembers copy each binding's value into the service field of the same name. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} for
 * {@link com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInService}.
 */
public final class Npam2BackgroundSignInService$$InjectAdapter extends Binding<Npam2BackgroundSignInService> implements Provider<Npam2BackgroundSignInService>, MembersInjector<Npam2BackgroundSignInService> {
  /**
   * Each field holds the resolved binding for the service field of the same name; attach fills all
   * eight and injectMembers reads them.
   */
  private Binding<NpPrerequisites> npPrerequisites;
  private Binding<NpConnector> npConnector;
  private Binding<Analytics> analytics;
  private Binding<NpToket> npToket;
  private Binding<DateFactory> dateFactory;
  private Binding<NpTicketTimestamp> npTicketTimestamp;
  private Binding<Context> context;
  private Binding<Bus> bus;

  public Npam2BackgroundSignInService$$InjectAdapter() {
    // The first key provides the type and the members/ key requests field injection only; false
    // marks the binding as not a singleton, so each get call builds a new service.
    super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInService", "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInService", false, Npam2BackgroundSignInService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are requested by fully qualified type name, with Npam2BackgroundSignInService.class
    // passed as the requester and this class's loader passed for resolving the key.
    npPrerequisites = (Binding<NpPrerequisites>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    npConnector = (Binding<NpConnector>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    npTicketTimestamp = (Binding<NpTicketTimestamp>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    // Context is requested without a qualifier, and the service module's provider answers this key
    // with the @ForApplication Context.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", Npam2BackgroundSignInService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", Npam2BackgroundSignInService.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies go into injectMembersBindings and none into getBindings, because the
    // service is built with its no-argument constructor and receives everything through fields.
    injectMembersBindings.add(npPrerequisites);
    injectMembersBindings.add(npConnector);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(npToket);
    injectMembersBindings.add(dateFactory);
    injectMembersBindings.add(npTicketTimestamp);
    injectMembersBindings.add(context);
    injectMembersBindings.add(bus);
  }

  @Override
  public Npam2BackgroundSignInService get() {
    // Building with new and then injecting keeps get and injectMembers in step; the service's own
    // inject call uses only the members injection on the instance the platform created.
    Npam2BackgroundSignInService result = new Npam2BackgroundSignInService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Npam2BackgroundSignInService object) {
    object.npPrerequisites = npPrerequisites.get();
    object.npConnector = npConnector.get();
    object.analytics = analytics.get();
    object.npToket = npToket.get();
    object.dateFactory = dateFactory.get();
    object.npTicketTimestamp = npTicketTimestamp.get();
    object.context = context.get();
    object.bus = bus.get();
  }

}
