package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsActivity;

/**
 * Provides no bindings. It only permits TermsAndConditionsActivity injection from the application
 * graph, which holds the RroConfiguration it needs.
 */
@dagger.Module(
        injects = TermsAndConditionsActivity.class,
        addsTo = InfoEyeApplicationModule.class)
public class TermsAndConditionsActivityModule {}
