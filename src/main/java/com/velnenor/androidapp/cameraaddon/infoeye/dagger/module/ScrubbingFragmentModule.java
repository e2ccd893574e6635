package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.fragment.ScrubbingFragment;

/**
 * Dagger module for {@link ScrubbingFragment}
 */
@dagger.Module(injects = ScrubbingFragment.class, addsTo = CameraActivityModule.class)
public class ScrubbingFragmentModule {
}
