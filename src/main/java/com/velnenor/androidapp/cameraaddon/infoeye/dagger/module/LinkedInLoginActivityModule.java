package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;

import dagger.Provides;

/**
 * Dagger module for {@link LinkedInLoginActivity}
 */
@dagger.Module(injects = LinkedInLoginActivity.class, addsTo = InfoEyeApplicationModule.class)
public class LinkedInLoginActivityModule {

    // The login keeps its request token in this instance between the authorization page and the
    // callback; the access token goes to the shared preferences the result tiles read.
    @Provides
    LinkedInAuthentication provideLinkedInAuthentication(SharedPreferences sharedPreferences, Resources resources) {
        return new LinkedInAuthentication(sharedPreferences,
                resources.getString(R.string.linkedInResultsScheme) + "://"
                        + resources.getString(R.string.linkedInResultsCallbackHost));
    }
}
