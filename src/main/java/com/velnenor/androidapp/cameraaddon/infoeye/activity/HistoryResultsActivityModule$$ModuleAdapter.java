/*
 * Registers HistoryResultsActivityModule's two provider methods with the dependency graph so
 * HistoryResultsActivity can be injected. The adapter gives its base class the injected type, the
 * included Gson and Api modules and the module flags. getBindings then adds one binding per
 * provider, keyed by the provided type's fully qualified name. Each nested binding keeps the
 * module instance it was built with and forwards every get() to the matching module method.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapters to allow for proper linking and
 * verification at build or run time depending on the type of includes.
 */
public final class HistoryResultsActivityModule$$ModuleAdapter extends ModuleAdapter<HistoryResultsActivityModule> {
  /**
   * The entry uses the members/ key, so it names field injection of HistoryResultsActivity rather
   * than its construction.
   */
  private static final java.lang.String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] { GsonModule.class, ApiModule.class,  };

  public HistoryResultsActivityModule$$ModuleAdapter() {
    // The booleans fill the base constructor's overrides, complete and library flags in that
    // order, so this module does not override bindings from other modules.
    super(HistoryResultsActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, HistoryResultsActivityModule module) {
    // Both bindings share the module instance passed in, so the TileConfigurationProvider reads
    // the application that this module was constructed with.
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", new ProvideTileConfigurationProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", new DataStoreFactoryProvidesAdapter(module));
  }

  /**
   * Provides binding is always referenced for the purpose of passing the module instance.
   * <p>Binding for {@link com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider}.
   */
  public static final class ProvideTileConfigurationProviderProvidesAdapter extends ProvidesBinding<TileConfigurationProvider> implements Provider<TileConfigurationProvider> {
    private final HistoryResultsActivityModule module;

    public ProvideTileConfigurationProviderProvidesAdapter(HistoryResultsActivityModule module) {
      // false marks the binding as not singleton, so each get() calls the module again. Because
      // HistoryResultsActivityModule builds a new TileConfigurationProvider per call, every
      // injection receives a fresh one.
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivityModule", "provideTileConfigurationProvider");
      this.module = module;
      setLibrary(false);
    }

    @Override public TileConfigurationProvider get() {
      return module.provideTileConfigurationProvider();
    }
  }

  /**
   * Provides binding is always referenced for the purpose of passing the module instance.
   * <p>Binding for {@link com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory}.
   */
  public static final class DataStoreFactoryProvidesAdapter extends ProvidesBinding<DataStoreFactory> implements Provider<DataStoreFactory> {
    private final HistoryResultsActivityModule module;

    public DataStoreFactoryProvidesAdapter(HistoryResultsActivityModule module) {
      super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory", false, "com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryResultsActivityModule", "dataStoreFactory");
      this.module = module;
      setLibrary(false);
    }

    @Override public DataStoreFactory get() {
      // Returns a new DataStoreFactory on every call, since the module method constructs one each
      // time and the binding was registered as not singleton.
      return module.dataStoreFactory();
    }
  }
}
