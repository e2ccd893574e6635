/*
 * Registers the providers of ApiModule with a Dagger 1 object graph. getBindings hands the graph
 * one ProvidesBinding per provider method, each keyed by a string made of an optional qualifier, a
 * slash, then the type name. Bindings whose methods take parameters look those parameters up
 * through the Linker in attach and report them in getDependencies. get then pulls each dependency
 * and calls the module method. The providers form a chain from X509TrustManager to
 * SSLSocketFactory to Client to RestAdapter, so the linker must attach those bindings before the
 * first RestAdapter is built.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * This is an implementation class for dagger generated objects.
 * It should never be modified by hand.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * No entry points, static injections or included modules are declared, so all three arrays stay
   * empty.
   */
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // The flags after the arrays mean that this module does not override other bindings and is not
    // complete, because the Endpoint it needs is bound elsewhere. The last flag marks it as a
    // library, so bindings that nothing uses are not reported.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    // getBindings receives this new instance, and every provides adapter it creates keeps that
    // same instance.
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    // Each key must match exactly the string that another binding passes to requestBinding. A
    // qualified key such as this ClientId one puts the annotation first, then a slash, then the
    // type. Nested classes use the binary name with a dollar sign, as in RestAdapter$LogLevel.
    // Dependencies are resolved by key later, in attach, not here.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.api.ClientId()/java.lang.String", new ProvideClientIdProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier", new SslVerifierProvidesAdapter(module));
    map.contributeProvidesBinding("javax.net.ssl.SSLSocketFactory", new SslSocketFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.converter.Converter", new ProvideConverterProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.ErrorHandler", new ProvideErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter$LogLevel", new ProvideLogLevelProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter$Log", new ProvideLogProvidesAdapter(module));
    map.contributeProvidesBinding("javax.net.ssl.X509TrustManager", new TrustManagerProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
  }

  /**
   * Binding that delegates to `ApiModule#provideClientId()`.
   */
  public static final class ProvideClientIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    /**
     * Module instance whose provideClientId is called on each get.
     */
    private final ApiModule module;

    public ProvideClientIdProvidesAdapter(ApiModule module) {
      // false means this is not a singleton, so provideClientId runs on every request. The last
      // two strings name the module and the method that this binding stands for.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.data.api.ClientId()/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideClientId");
      this.module = module;
      // Marked as a library binding, so it is not reported as unused when nothing injects the
      // client id.
      setLibrary(true);
    }

    @Override
    public String get() {
      return module.provideClientId();
    }
  }

  /**
   * Binding that delegates to `ApiModule#sslVerifier()`.
   */
  public static final class SslVerifierProvidesAdapter extends ProvidesBinding<SslVerifier> implements Provider<SslVerifier> {
    private final ApiModule module;

    public SslVerifierProvidesAdapter(ApiModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "sslVerifier");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SslVerifier get() {
      // This binding is not a singleton, so each request gets a new StrictHostnameSslVerifier.
      return module.sslVerifier();
    }
  }

  /**
   * Binding that delegates to `ApiModule#sslSocketFactory(javax.net.ssl.X509TrustManager)`.
   */
  public static final class SslSocketFactoryProvidesAdapter extends ProvidesBinding<SSLSocketFactory> implements Provider<SSLSocketFactory> {
    private final ApiModule module;

    /**
     * Set by attach and null until the linker attaches this binding, so get must not run before
     * that.
     */
    private Binding<X509TrustManager> currentTrustManager;

    public SslSocketFactoryProvidesAdapter(ApiModule module) {
      // true makes the factory a singleton, matching @Singleton on ApiModule.sslSocketFactory. The
      // TLS context is therefore built once and shared by every Client.
      super("javax.net.ssl.SSLSocketFactory", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "sslSocketFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks up the trust manager binding by key, naming ApiModule as the requester and this
      // class's loader to resolve the type.
      currentTrustManager = (Binding<X509TrustManager>) linker.requestBinding("javax.net.ssl.X509TrustManager", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the trust manager binding lets graph validation see that this factory depends on
      // it.
      getBindings.add(currentTrustManager);
    }

    @Override
    public SSLSocketFactory get() {
      // Fetches a trust manager and builds the factory from it. Because this binding is a
      // singleton, this runs once per graph, and ApiModule.trustManager can hand back null.
      return module.sslSocketFactory(currentTrustManager.get());
    }
  }

  /**
   * Binding that delegates to `ApiModule#provideClient(javax.net.ssl.SSLSocketFactory)`.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final ApiModule module;

    /**
     * Filled by attach; get dereferences it.
     */
    private Binding<SSLSocketFactory> socketFactory;

    public ProvideClientProvidesAdapter(ApiModule module) {
      super("retrofit.client.Client", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Resolves the singleton socket factory binding, so every Client built below reuses one
      // SSLSocketFactory.
      socketFactory = (Binding<SSLSocketFactory>) linker.requestBinding("javax.net.ssl.SSLSocketFactory", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(socketFactory);
    }

    @Override
    public Client get() {
      // Not a singleton, so each request builds a fresh OkHttpClient around the shared factory.
      return module.provideClient(socketFactory.get());
    }
  }

  /**
   * Binding that delegates to `ApiModule#provideConverter()`.
   */
  public static final class ProvideConverterProvidesAdapter extends ProvidesBinding<Converter> implements Provider<Converter> {
    private final ApiModule module;

    public ProvideConverterProvidesAdapter(ApiModule module) {
      super("retrofit.converter.Converter", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideConverter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Converter get() {
      // Each request gets a new GsonConverter backed by a new Gson.
      return module.provideConverter();
    }
  }

  /**
   * Binding that delegates to `ApiModule#provideErrorHandler()`.
   */
  public static final class ProvideErrorHandlerProvidesAdapter extends ProvidesBinding<ErrorHandler> implements Provider<ErrorHandler> {
    private final ApiModule module;

    public ProvideErrorHandlerProvidesAdapter(ApiModule module) {
      super("retrofit.ErrorHandler", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ErrorHandler get() {
      // Returns Retrofit's default error handler on each call.
      return module.provideErrorHandler();
    }
  }

  /**
   * Binding that delegates to `ApiModule#provideLogLevel()`.
   */
  public static final class ProvideLogLevelProvidesAdapter extends ProvidesBinding<RestAdapter.LogLevel> implements Provider<RestAdapter.LogLevel> {
    private final ApiModule module;

    public ProvideLogLevelProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter$LogLevel", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideLogLevel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RestAdapter.LogLevel get() {
      // Together with the Log binding below, this supplies the logging settings that
      // provideRestAdapter passes to the builder.
      return module.provideLogLevel();
    }
  }

  /**
   * Binding that delegates to `ApiModule#provideLog()`.
   */
  public static final class ProvideLogProvidesAdapter extends ProvidesBinding<RestAdapter.Log> implements Provider<RestAdapter.Log> {
    private final ApiModule module;

    public ProvideLogProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter$Log", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideLog");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RestAdapter.Log get() {
      return module.provideLog();
    }
  }

  /**
   * Binding that delegates to `ApiModule#trustManager()`.
   */
  public static final class TrustManagerProvidesAdapter extends ProvidesBinding<X509TrustManager> implements Provider<X509TrustManager> {
    private final ApiModule module;

    public TrustManagerProvidesAdapter(ApiModule module) {
      super("javax.net.ssl.X509TrustManager", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "trustManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public X509TrustManager get() {
      return module.trustManager();
    }
  }

  /**
   * Binding that delegates to
   * `ApiModule#provideRestAdapter(retrofit.Endpoint, retrofit.client.Client, retrofit.converter.Converter, retrofit.ErrorHandler, retrofit.RestAdapter$Log, retrofit.RestAdapter$LogLevel)`.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final ApiModule module;

    /**
     * These six bindings are set in attach and read in get, in the same order as the parameters of
     * provideRestAdapter.
     */
    private Binding<Endpoint> endpoint;
    private Binding<Client> client;
    private Binding<Converter> converter;
    private Binding<ErrorHandler> errorHandler;
    private Binding<RestAdapter.Log> log;
    private Binding<RestAdapter.LogLevel> logLevel;

    public ProvideRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Endpoint is requested under the ApiEndpoint qualifier and has no binding in this adapter,
      // which is why the module is declared incomplete.
      endpoint = (Binding<Endpoint>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint()/retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", ApiModule.class, getClass().getClassLoader());
      converter = (Binding<Converter>) linker.requestBinding("retrofit.converter.Converter", ApiModule.class, getClass().getClassLoader());
      errorHandler = (Binding<ErrorHandler>) linker.requestBinding("retrofit.ErrorHandler", ApiModule.class, getClass().getClassLoader());
      log = (Binding<RestAdapter.Log>) linker.requestBinding("retrofit.RestAdapter$Log", ApiModule.class, getClass().getClassLoader());
      logLevel = (Binding<RestAdapter.LogLevel>) linker.requestBinding("retrofit.RestAdapter$LogLevel", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists all six dependencies so that graph validation sees every input of the RestAdapter.
      getBindings.add(endpoint);
      getBindings.add(client);
      getBindings.add(converter);
      getBindings.add(errorHandler);
      getBindings.add(log);
      getBindings.add(logLevel);
    }

    @Override
    public RestAdapter get() {
      // Each get resolves all six dependencies and builds a new RestAdapter. Because Client is not
      // a singleton, each adapter gets its own OkHttpClient, while all of them share the one
      // socket factory.
      return module.provideRestAdapter(endpoint.get(), client.get(), converter.get(), errorHandler.get(), log.get(), logLevel.get());
    }
  }
}
