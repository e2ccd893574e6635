package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DownloadConfigTask>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Providing instances.
 * </ul>
 */
public final class ConfigurationLoaderService$DownloadConfigTask$$InjectAdapter extends Binding<ConfigurationLoaderService.DownloadConfigTask>
    implements Provider<ConfigurationLoaderService.DownloadConfigTask>, MembersInjector<ConfigurationLoaderService.DownloadConfigTask> {
  private Binding<FileHelper> fileHelper;
  private Binding<Internet> internet;
  private Binding<Context> context;
  private Binding<SslVerifier> sslVerifier;
  private Binding<PublicKeyProvider> publicKeyProvider;
  private Binding<SignatureUtil> signatureUtil;
  private Binding<Integer> mAppConfigVersion;
  private Binding<String> mConfigDirectoryUrl;

  public ConfigurationLoaderService$DownloadConfigTask$$InjectAdapter() {
    // false means not a singleton, so every get() returns a new task. That matters because an
    // AsyncTask can run only once.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService$DownloadConfigTask", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService$DownloadConfigTask", false, ConfigurationLoaderService.DownloadConfigTask.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    // The Context key carries the ForApplication qualifier. An unqualified Context binding does
    // not satisfy it.
    context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    sslVerifier = (Binding<SslVerifier>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    publicKeyProvider = (Binding<PublicKeyProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.PublicKeyProvider", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    signatureUtil = (Binding<SignatureUtil>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    // These names must equal the @Named values on the task's fields, ConfigVersion and
    // ConfigFileUrl, or linking fails.
    mAppConfigVersion = (Binding<Integer>) linker.requestBinding("@javax.inject.Named(value=ConfigVersion)/java.lang.Integer", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
    mConfigDirectoryUrl = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=ConfigFileUrl)/java.lang.String", ConfigurationLoaderService.DownloadConfigTask.class, getClass().getClassLoader());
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
    // Constructor arguments are get-bindings. The two @Named fields are member bindings, filled
    // after construction.
    getBindings.add(fileHelper);
    getBindings.add(internet);
    getBindings.add(context);
    getBindings.add(sslVerifier);
    getBindings.add(publicKeyProvider);
    getBindings.add(signatureUtil);
    injectMembersBindings.add(mAppConfigVersion);
    injectMembersBindings.add(mConfigDirectoryUrl);
  }

  /**
   * Returns a fully constructed instance with all injectable fields injected.
   * Constructor injected classes will trigger the greedy binding of their
   * constructor dependencies and method injectable classes will trigger the
   * binding of their constructor dependencies.
   */
  @Override
  public ConfigurationLoaderService.DownloadConfigTask get() {
    // Arguments follow the constructor's parameter order, so changing that constructor means
    // changing this call to match.
    ConfigurationLoaderService.DownloadConfigTask result = new ConfigurationLoaderService.DownloadConfigTask(fileHelper.get(), internet.get(), context.get(), sslVerifier.get(), publicKeyProvider.get(), signatureUtil.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated fields of the given instance.
   */
  @Override
  public void injectMembers(ConfigurationLoaderService.DownloadConfigTask object) {
    // These fields are set only after the constructor returns, so they are still null inside it.
    object.mAppConfigVersion = mAppConfigVersion.get();
    object.mConfigDirectoryUrl = mConfigDirectoryUrl.get();
  }

}
