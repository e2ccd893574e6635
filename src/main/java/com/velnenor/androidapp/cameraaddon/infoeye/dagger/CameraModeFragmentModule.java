/*
 * Dagger module that lets CameraModeFragment be injected from a graph extending
 * CameraActivityModule's; it provides nothing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment;

import dagger.Module;

@Module(injects = CameraModeFragment.class, addsTo = CameraActivityModule.class)
public class CameraModeFragmentModule {
}
