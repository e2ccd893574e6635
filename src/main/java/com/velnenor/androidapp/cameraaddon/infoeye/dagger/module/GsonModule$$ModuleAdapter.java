/*
 * Exposes GsonModule's single factory to a Dagger 1 graph under the History-qualified Gson key, so
 * only injection points that ask for an @History Gson receive this instance.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.google.gson.Gson;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapter allowing internal instantiation
 * of segregated, reusable object graphs.
 */
public final class GsonModule$$ModuleAdapter extends ModuleAdapter<GsonModule> {
  private static final String[] INJECTS = {

  };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public GsonModule$$ModuleAdapter() {
    // Here complete is true, so the graph expects this module to need no outside bindings. That
    // holds because provideGson takes no parameters, which is also why the adapter has no attach
    // method.
    super(GsonModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public GsonModule newModule() {
    return new GsonModule();
  }

  @Override
  public void getBindings(BindingsGroup map, GsonModule module) {
    // The key joins the History qualifier and the Gson type name. It must equal the key given in
    // ProvideGsonProvidesAdapter's constructor.
    map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
  }

  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final GsonModule module;

    public ProvideGsonProvidesAdapter(GsonModule module) {
      // Non-singleton, so each get builds a brand-new Gson through provideGson.
      super("@com.velnenor.androidapp.cameraaddon.infoeye.history.History()/com.google.gson.Gson", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      return module.provideGson();
    }
  }
}
