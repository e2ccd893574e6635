/*
 * Registers Npam2BackgroundSignInServiceModule with the Dagger graph. It names the service as the
 * type it may inject, pulls in NpamModule, and contributes one provider that answers unqualified
 * Context requests with the @ForApplication Context. newModule creates the module instance that
 * the provider calls into, and getBindings adds that provider under the plain
 * android.content.Context key.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and its bindings.
 */
public final class Npam2BackgroundSignInServiceModule$$ModuleAdapter extends ModuleAdapter<Npam2BackgroundSignInServiceModule> {
  /**
   * The members/ key lets this module inject the fields of an existing service instance, as the
   * service does from its onCreate.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInService", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { NpamModule.class, };

  public Npam2BackgroundSignInServiceModule$$ModuleAdapter() {
    // complete is true, so every dependency must resolve within this module, its includes and the
    // graph it is added to.
    super(Npam2BackgroundSignInServiceModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override public Npam2BackgroundSignInServiceModule newModule() {
    return new Npam2BackgroundSignInServiceModule();
  }

  @Override public void getBindings(BindingsGroup map, Npam2BackgroundSignInServiceModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method binding for
   * {@link com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInServiceModule#provideContext(android.content.Context)}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private Binding<Context> context;

    private final Npam2BackgroundSignInServiceModule module;

    public ProvideContextProvidesAdapter(Npam2BackgroundSignInServiceModule module) {
      // The key is the unqualified Context; false marks it as not a singleton, so provideContext
      // is called on each request.
      super("android.content.Context", false, "com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInServiceModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
      // The qualifier is part of the key, so this resolves the @ForApplication Context rather than
      // this provider's own unqualified key.
      context = (Binding<Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", Npam2BackgroundSignInServiceModule.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's direct dependencies.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Added to getBindings because get reads it as a provided value instead of injecting fields.
      getBindings.add(context);
    }

    /**
     * Returns the module method instance.
     */
    @Override public Context get() {
      return module.provideContext(context.get());
    }

  }
}
