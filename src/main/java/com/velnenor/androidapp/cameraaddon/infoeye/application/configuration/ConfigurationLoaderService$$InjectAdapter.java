package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerService;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ConfigurationLoaderService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Providing instances.
 * </ul>
 */
public final class ConfigurationLoaderService$$InjectAdapter extends Binding<ConfigurationLoaderService>
    implements Provider<ConfigurationLoaderService>, MembersInjector<ConfigurationLoaderService> {
  private Binding<Integer> mUpdateFrequencyDays;
  private Binding<ConfigurationLoaderService.DownloadConfigTask> mDownloadConfigTask;
  private Binding<ApplicationSettings> mAppSettings;
  private Binding<DaggerService> supertype;

  public ConfigurationLoaderService$$InjectAdapter() {
    // The provide key is the class name and the members key is its "members/" form. false means
    // not a singleton, so each get() builds a new service holding a new DownloadConfigTask.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService", false, ConfigurationLoaderService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the @Named value on the field exactly. A renamed qualifier fails when the
    // graph is linked.
    mUpdateFrequencyDays = (Binding<Integer>) linker.requestBinding("@javax.inject.Named(value=UpdateFrequency)/java.lang.Integer", ConfigurationLoaderService.class, getClass().getClassLoader());
    mDownloadConfigTask = (Binding<ConfigurationLoaderService.DownloadConfigTask>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService$DownloadConfigTask", ConfigurationLoaderService.class, getClass().getClassLoader());
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", ConfigurationLoaderService.class, getClass().getClassLoader());
    // The superclass is requested by its members key only, so the fields DaggerService declares
    // are filled by this same injector. The first flag lets DaggerService have no injectable
    // fields.
    supertype = (Binding<DaggerService>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerService", ConfigurationLoaderService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve the transitive dependencies of a given
   * binding. For a {@code LinkedBinding} or {@code ProviderBinding}, these
   * are the dependencies of the {@code getDependencies} methods of the
   * corresponding {@code Provider} or {@code MembersInjector}.
   * For {@code UnlinkedBinding}, dependencies are an empty set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency here is a field injection, because the service is built with its no-arg
    // constructor.
    injectMembersBindings.add(mUpdateFrequencyDays);
    injectMembersBindings.add(mDownloadConfigTask);
    injectMembersBindings.add(mAppSettings);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully constructed instance with all injectable fields injected.
   * Constructor injected classes will trigger the greedy binding of their
   * constructor dependencies and method injectable classes will trigger the
   * binding of their constructor dependencies.
   */
  @Override
  public ConfigurationLoaderService get() {
    ConfigurationLoaderService result = new ConfigurationLoaderService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields of the given instance.
   */
  @Override
  public void injectMembers(ConfigurationLoaderService object) {
    object.mUpdateFrequencyDays = mUpdateFrequencyDays.get();
    object.mDownloadConfigTask = mDownloadConfigTask.get();
    object.mAppSettings = mAppSettings.get();
    // The service's own fields are set first, then the superclass's.
    supertype.injectMembers(object);
  }

}
