/*
 * Tells the Dagger 1 runtime what ImageCaptureGuideFragmentModule may inject and how to create it,
 * standing in for reflection over its annotations.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and is responsible for instantiating and tracking state of modules.
 */
public final class ImageCaptureGuideFragmentModule$$ModuleAdapter extends ModuleAdapter<ImageCaptureGuideFragmentModule> {
  private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.ImageCaptureGuideFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ImageCaptureGuideFragmentModule$$ModuleAdapter() {
    // In order after the arrays, the flags mean no overrides, a complete module and not a library;
    // the empty arrays mean no static injections and no includes.
    super(ImageCaptureGuideFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public ImageCaptureGuideFragmentModule newModule() {
    return new ImageCaptureGuideFragmentModule();
  }
}
