/*
 * Extends the ShareActivity graph for ShareFragmentE with a DateTimeProvider built on the activity
 * passed in. With no no-argument constructor, the caller must create the module itself.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentE;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.Provides;

/**
 * Dagger module for {@link ShareFragmentE}
 */
@dagger.Module(injects = ShareFragmentE.class, addsTo = ShareActivityModule.class)
public class ShareFragmentEModule {

    private final Activity activity;

    public ShareFragmentEModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    DateTimeProvider dateTimeProvider() {
        // Not scoped, so each request makes a new instance.
        return new DateTimeProvider(activity);
    }
}
