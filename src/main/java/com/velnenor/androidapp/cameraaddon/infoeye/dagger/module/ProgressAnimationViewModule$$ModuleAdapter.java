/*
 * Registers with Dagger 1's runtime how to build the progress animation's renderer. The
 * constructor hands the module class and its inject list to ModuleAdapter, and getBindings adds
 * one binding under the OpenglRenderer key. That binding's get calls the module's openglRenderer
 * method each time it is asked.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code Module}s loaded from {@code ProgressAnimationViewModule}.
 */
public final class ProgressAnimationViewModule$$ModuleAdapter extends ModuleAdapter<ProgressAnimationViewModule> {


  /**
   * The members/ prefix makes this a members-injection key, so the graph can inject the fields of
   * ProgressAnimationView.
   */
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ProgressAnimationView",
       };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
    };

  public ProgressAnimationViewModule$$ModuleAdapter() {
    super(ProgressAnimationViewModule.class, INJECTS, STATIC_INJECTIONS, 
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, ProgressAnimationViewModule module) {
  map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer", new OpenglRendererProvidesAdapter(module));  }

  /**
   * Provides an OpenglRenderer using @Provides method in ProgressAnimationViewModule
   */
  public static final class OpenglRendererProvidesAdapter extends ProvidesBinding<OpenglRenderer>
      implements Provider<OpenglRenderer> {
    private final ProgressAnimationViewModule module;

    public OpenglRendererProvidesAdapter(ProgressAnimationViewModule module) {
      // The false second argument marks the binding as unscoped, so every get builds a new
      // renderer, matching the unscoped @Provides method.
      super("com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProgressAnimationViewModule", "openglRenderer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public OpenglRenderer get() {
      return module.openglRenderer();
    }
  }
}
