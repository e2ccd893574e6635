/*
 * Registers Npam3BackgroundSignInServiceModule with Dagger's runtime. It names the members the
 * module injects and the module it includes, creates the module, and contributes one binding for
 * Npam3SignInCore. That binding has the linker resolve its four dependencies in attach and reports
 * them in getDependencies. Only after that does get build a core, by passing their values to the
 * module's provides method.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class Npam3BackgroundSignInServiceModule$$ModuleAdapter extends ModuleAdapter<Npam3BackgroundSignInServiceModule> {
  /**
   * The "members/" prefix marks injection into the fields of Npam3BackgroundSignInService rather
   * than a provided instance.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * NpamModule's bindings are added alongside this module's own.
   */
  private static final Class<?>[] INCLUDES = { com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule.class, };

  public Npam3BackgroundSignInServiceModule$$ModuleAdapter() {
    // Overrides no bindings, is marked complete, and is not a library.
    super(com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public Npam3BackgroundSignInServiceModule newModule() {
    return new com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, Npam3BackgroundSignInServiceModule module) {
    // The key is the plain class name with no qualifier, so an unqualified request for
    // Npam3SignInCore in this graph is served by this binding.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3SignInCore", new ProvideNpam3SignInCoreProvidesAdapter(module));
  }

  public static final class ProvideNpam3SignInCoreProvidesAdapter extends ProvidesBinding<Npam3SignInCore>
      implements Provider<Npam3SignInCore> {
    private final Npam3BackgroundSignInServiceModule module;
    private Binding<Npam3AccountAccess> accountAccess;
    private Binding<NpPrerequisites> npPrerequisites;
    private Binding<NpToket> npToket;
    private Binding<android.content.Context> context;

    public ProvideNpam3SignInCoreProvidesAdapter(Npam3BackgroundSignInServiceModule module) {
      // The false second argument makes the binding unscoped, so every get call builds a new core.
      // The last two strings name the module and method the binding stands for.
      super("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3SignInCore", false, "com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInServiceModule", "provideNpam3SignInCore");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each dependency is looked up by key through the linker, with this module class given as
      // what requires it and this class's loader used to find the binding.
      accountAccess = (Binding<Npam3AccountAccess>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess", Npam3BackgroundSignInServiceModule.class, getClass().getClassLoader());
      npPrerequisites = (Binding<NpPrerequisites>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites", Npam3BackgroundSignInServiceModule.class, getClass().getClassLoader());
      npToket = (Binding<NpToket>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket", Npam3BackgroundSignInServiceModule.class, getClass().getClassLoader());
      // The key carries the ForApplication qualifier, so only the qualified application Context
      // binding satisfies it, not an unqualified Context.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication()/android.content.Context", Npam3BackgroundSignInServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all four lets the linker check and link them before this binding is used.
      getBindings.add(accountAccess);
      getBindings.add(npPrerequisites);
      getBindings.add(npToket);
      getBindings.add(context);
    }

    @Override
    public Npam3SignInCore get() {
      // Relies on attach having filled all four fields, and passes whatever each binding returns
      // at the time of the call.
      return module.provideNpam3SignInCore(accountAccess.get(), npPrerequisites.get(), npToket.get(), context.get());
    }
  }
}
