/*
 * Extends the ShareActivity graph for ShareFragmentF with a DateTimeProvider built on the activity
 * passed in. With no no-argument constructor, the caller must create the module itself.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentF;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.Provides;

/**
 * Dagger module for {@link ShareFragmentF}
 */
@dagger.Module(injects = ShareFragmentF.class, addsTo = ShareActivityModule.class)
public class ShareFragmentFModule {

    private final Activity activity;

    public ShareFragmentFModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    DateTimeProvider dateTimeProvider() {
        // Not scoped, so each request makes a new instance.
        return new DateTimeProvider(activity);
    }
}
