/*
 * Registers EndpointsModule's two Endpoint providers with Dagger's runtime graph, each under its
 * own qualifier key, so the API endpoint and the Cortica endpoint can be injected separately. In
 * attach(), each provider asks the linker for the SharedPreferences binding and then reports it as
 * a dependency. On get(), it passes the current preferences to the matching module method.
 * attach() has to run before get(), because the preferences field stays null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;

public final class EndpointsModule$$ModuleAdapter
    extends ModuleAdapter<EndpointsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EndpointsModule$$ModuleAdapter() {
    // This module binds no SharedPreferences, though both of its providers need one, so that
    // binding must come from another module in the same graph.
    super(com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule newModule() {
    return new EndpointsModule();
  }

  @Override
  public void getBindings(BindingsGroup map,
      com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule module) {
    // The class named HistorySync is the one registered under the ApiEndpoint qualifier, and it
    // calls historySyncEndpoint().
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint()/retrofit.Endpoint", new HistorySyncEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint()/retrofit.Endpoint", new CorticaEndpointProvidesAdapter(module));
  }

  public static final class CorticaEndpointProvidesAdapter extends ProvidesBinding<Endpoint>
      implements Provider<Endpoint> {
    private final EndpointsModule module;
    private Binding<SharedPreferences> preferences;

    public CorticaEndpointProvidesAdapter(EndpointsModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint()/retrofit.Endpoint", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule", "corticaEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The binding is looked up by its string key, with EndpointsModule named as the requesting
      // module and this adapter's own class loader used to load it.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", EndpointsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting preferences here lets graph validation confirm that a SharedPreferences binding
      // exists before any Endpoint is built.
      getBindings.add(preferences);
    }

    @Override
    public Endpoint get() {
      // Unscoped, so corticaEndpoint() reads the stored choice on every request.
      return module.corticaEndpoint(preferences.get());
    }
  }

  public static final class HistorySyncEndpointProvidesAdapter extends ProvidesBinding<Endpoint>
      implements Provider<Endpoint> {
    private final EndpointsModule module;
    private Binding<SharedPreferences> preferences;

    public HistorySyncEndpointProvidesAdapter(EndpointsModule module) {
      super("@com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint()/retrofit.Endpoint", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule", "historySyncEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", EndpointsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public Endpoint get() {
      // Like the Cortica binding, this one is unscoped, so a changed api_endpoint value is picked
      // up by the next request.
      return module.historySyncEndpoint(preferences.get());
    }
  }
}
