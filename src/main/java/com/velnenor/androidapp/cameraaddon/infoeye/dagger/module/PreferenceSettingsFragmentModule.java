/*
 * Empty Dagger module that extends the application graph so that PreferenceSettingsFragment's
 * fields can be injected from it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsFragment;

@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        injects = PreferenceSettingsFragment.class)
public class PreferenceSettingsFragmentModule {
}
