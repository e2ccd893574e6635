/*
 * Extends the ShareActivity graph for ShareFragmentD with a DateTimeProvider built on the activity
 * passed in. With no no-argument constructor, the caller must create the module itself.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentD;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.Provides;

/**
 * Dagger module for {@link ShareFragmentD}
 */
@dagger.Module(injects = ShareFragmentD.class, addsTo = ShareActivityModule.class)
public class ShareFragmentDModule {

    private final Activity activity;

    public ShareFragmentDModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    DateTimeProvider dateTimeProvider() {
        // Not scoped, so each request makes a new instance.
        return new DateTimeProvider(activity);
    }
}
