package com.velnenor.androidapp.cameraaddon.infoeye.ui;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * This is an indirection that allows to inject the container needed by an app.
 */
public interface AppContainer {


    /**
     * The default container is the activity's content view. The application argument is ignored.
     */
    AppContainer DEFAULT =  new AppContainer() {
        @Override
        public ViewGroup get(Activity callingActivity, Application application) {
            return (ViewGroup) ButterKnife.findById(callingActivity, android.R.id.content);
        }
    };
    ViewGroup get(Activity callingActivity, Application application);

}
