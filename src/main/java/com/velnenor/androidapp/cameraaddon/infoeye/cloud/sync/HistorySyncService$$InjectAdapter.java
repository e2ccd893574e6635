/*
 * Lets Dagger's object graph create a HistorySyncService and fill in its fields. The linker first
 * calls attach, which looks up one binding per injected field by its key. getDependencies reports
 * those bindings, and injectMembers copies each binding's value into the matching field of the
 * service. get builds a service with the no-argument constructor and then runs the same injection,
 * so both paths need attach to have run first.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<HistorySyncService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the HistorySyncService declared fields</li>
 * <li>Creating HistorySyncService instances</li>
 * </ul>
 */
public final class HistorySyncService$$InjectAdapter extends Binding<HistorySyncService> implements Provider<HistorySyncService>, MembersInjector<HistorySyncService> {
  /**
   * One binding for each of the service's twelve injected fields, in the same order as the
   * assignments in injectMembers; each stays null until attach links it.
   */
  private Binding<FileHelper> fileHelper;
  private Binding<HistoryImageService> imageService;
  private Binding<HistoryCloudService> historyCloudService;
  private Binding<Provider<HistorySyncRequest>> requestProvider;
  private Binding<BadRequestErrorHandler> errorHandler;
  private Binding<BooleanPreference> hasSynchronized;
  private Binding<DateRangePreference> dateRangePreference;
  private Binding<NpToket> npToket;
  private Binding<NpTicketErrorHandler> npTicketErrorHandler;
  private Binding<BadRequestErrorHandler> badRequestErrorHandler;
  private Binding<Bus> bus;
  private Binding<String> appVersion;

  public HistorySyncService$$InjectAdapter() {
    // The first key is used to provide the service and the second to inject its members; false
    // marks the binding as not a singleton, and the service class is recorded as the requester.
    super("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService", "members/com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService", false, HistorySyncService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified type names resolved with this adapter's class loader, and
    // HistorySyncService is named as the class that requires each binding.
    fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", HistorySyncService.class, getClass().getClassLoader());
    imageService = (Binding<HistoryImageService>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService", HistorySyncService.class, getClass().getClassLoader());
    historyCloudService = (Binding<HistoryCloudService>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService", HistorySyncService.class, getClass().getClassLoader());
    // The key carries the type argument, so the field receives a Provider of HistorySyncRequest
    // rather than a single request.
    requestProvider = (Binding<Provider<HistorySyncRequest>>) linker.requestBinding("javax.inject.Provider<com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncRequest>", HistorySyncService.class, getClass().getClassLoader());
    errorHandler = (Binding<BadRequestErrorHandler>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.BadRequestErrorHandler", HistorySyncService.class, getClass().getClassLoader());
    // The @HistorySync() prefix makes this a qualified key matching the qualifier on the service's
    // two preference fields, so an unqualified BooleanPreference binding does not satisfy it.
    hasSynchronized = (Binding<BooleanPreference>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference", HistorySyncService.class, getClass().getClassLoader());
    dateRangePreference = (Binding<DateRangePreference>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySync()/com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference", HistorySyncService.class, getClass().getClassLoader());
    npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", HistorySyncService.class, getClass().getClassLoader());
    npTicketErrorHandler = (Binding<NpTicketErrorHandler>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.NpTicketErrorHandler", HistorySyncService.class, getClass().getClassLoader());
    badRequestErrorHandler = (Binding<BadRequestErrorHandler>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.BadRequestErrorHandler", HistorySyncService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", HistorySyncService.class, getClass().getClassLoader());
    // Only a String bound under the ApplicationVersionNumber qualifier matches this key.
    appVersion = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber()/java.lang.String", HistorySyncService.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the constructor set, because get uses
    // the no-argument constructor and all dependencies arrive through fields.
    injectMembersBindings.add(fileHelper);
    injectMembersBindings.add(imageService);
    injectMembersBindings.add(historyCloudService);
    injectMembersBindings.add(requestProvider);
    injectMembersBindings.add(errorHandler);
    injectMembersBindings.add(hasSynchronized);
    injectMembersBindings.add(dateRangePreference);
    injectMembersBindings.add(npToket);
    injectMembersBindings.add(npTicketErrorHandler);
    injectMembersBindings.add(badRequestErrorHandler);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(appVersion);
  }

  @Override
  public HistorySyncService get() {
    // Injection follows construction at once, so the returned service has every injected field
    // set.
    HistorySyncService result = new HistorySyncService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistorySyncService object) {
    // The service's fields are package-private, and this adapter can write them because it is in
    // the same package; each binding is asked for its value at injection time.
    object.fileHelper = fileHelper.get();
    object.imageService = imageService.get();
    object.historyCloudService = historyCloudService.get();
    object.requestProvider = requestProvider.get();
    object.errorHandler = errorHandler.get();
    object.hasSynchronized = hasSynchronized.get();
    object.dateRangePreference = dateRangePreference.get();
    object.npToket = npToket.get();
    object.npTicketErrorHandler = npTicketErrorHandler.get();
    object.badRequestErrorHandler = badRequestErrorHandler.get();
    object.bus = bus.get();
    object.appVersion = appVersion.get();
  }
}
