/*
 * Tells Dagger how to use SaveHistoryServiceModule: which class it injects, that it pulls in
 * GsonModule, and how to build a HistoryLocalService. When the graph links, the provider requests
 * the FileHelper, the History-qualified Gson and the DateFactory. On each get it passes their
 * values to the module's historyLocalService method.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SaveHistoryServiceModule$$ModuleAdapter extends ModuleAdapter<SaveHistoryServiceModule> {
  /**
   * The members/ prefix keys injection into SaveHistoryService's fields, not a provided
   * SaveHistoryService instance.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule.class, };

  public SaveHistoryServiceModule$$ModuleAdapter() {
    // After the arrays come overrides false, complete true and library false; complete means every
    // dependency must resolve in the plussed graph.
    super(com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public SaveHistoryServiceModule newModule() {
    // The module has a no-argument constructor, so the graph can create it itself.
    return new com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SaveHistoryServiceModule module) {
    // Binds the HistoryLocalService key to this provider; the key string must match the injected
    // field's type name exactly.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService", new HistoryLocalServiceProvidesAdapter(module));
  }

  public static final class HistoryLocalServiceProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService> {
    private final SaveHistoryServiceModule module;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper> fileHelper;
    private Binding<com.google.gson.Gson> gson;
    private Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory> dateFactory;

    public HistoryLocalServiceProvidesAdapter(SaveHistoryServiceModule module) {
      // Not a singleton: each get builds a fresh HistoryLocalService.
      super("com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService", false, "com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryServiceModule", "historyLocalService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      fileHelper = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", SaveHistoryServiceModule.class, getClass().getClassLoader());
      // The key carries the @History qualifier, so an unqualified Gson binding does not satisfy
      // it.
      gson = (Binding<com.google.gson.Gson>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", SaveHistoryServiceModule.class, getClass().getClassLoader());
      dateFactory = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", SaveHistoryServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so that graph validation can check each one is bound.
      getBindings.add(fileHelper);
      getBindings.add(gson);
      getBindings.add(dateFactory);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService get() {
      // Relies on attach having filled the three binding fields first.
      return module.historyLocalService(fileHelper.get(), gson.get(), dateFactory.get());
    }
  }
}
