/*
 * Exposes CorticaApiModule to Dagger as a library module that injects nothing directly and binds
 * the Cortica API to a provider. At link time the provider looks up the CorticaEndpoint-qualified
 * Endpoint and a Lazy trust manager. Each get hands both to provideCortica, which builds a new
 * RestAdapter client.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CorticaApiModule$$ModuleAdapter extends ModuleAdapter<CorticaApiModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CorticaApiModule$$ModuleAdapter() {
    // Complete false lets the Endpoint and trust manager stay unbound in this module; library true
    // keeps an unused binding from being reported.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CorticaApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CorticaApiModule newModule() {
    return new com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CorticaApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CorticaApiModule module) {
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica", new ProvideCorticaProvidesAdapter(module));
  }

  public static final class ProvideCorticaProvidesAdapter extends ProvidesBinding<com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica>
      implements Provider<com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica> {
    private final CorticaApiModule module;
    private Binding<retrofit.Endpoint> endpoint;
    /**
     * Held as a Lazy, so the trust manager is only produced when provideCortica calls get on it.
     */
    private Binding<dagger.Lazy<javax.net.ssl.X509TrustManager>> trustManager;

    public ProvideCorticaProvidesAdapter(CorticaApiModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CorticaApiModule", "provideCortica");
      this.module = module;
      // Marked library, so an unrequested Cortica binding is not flagged in graph checks.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Only an Endpoint carrying the @CorticaEndpoint qualifier satisfies this key.
      endpoint = (Binding<retrofit.Endpoint>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint()/retrofit.Endpoint", CorticaApiModule.class, getClass().getClassLoader());
      trustManager = (Binding<dagger.Lazy<javax.net.ssl.X509TrustManager>>) linker.requestBinding("dagger.Lazy<javax.net.ssl.X509TrustManager>", CorticaApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
      getBindings.add(trustManager);
    }

    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica get() {
      // Not a singleton, so every call builds a fresh RestAdapter, OkHttp client and SSL context.
      return module.provideCortica(endpoint.get(), trustManager.get());
    }
  }
}
