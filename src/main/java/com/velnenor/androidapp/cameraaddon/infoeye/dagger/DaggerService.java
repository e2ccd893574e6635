package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

import android.app.Service;

import java.util.List;

/**
 * Injectable Service using Dagger.
 */
public abstract class DaggerService extends Service {

    /**
     * Injects class dependencies from the application graph plussed with {@link #getModules()}.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerApplication application = (DaggerApplication) getApplication();
        application.getApplicationGraph().plus(getModules().toArray()).inject(this);
    }

    /**
     * Implemented by subclasses to list the dagger modules used to plus the application's
     * object graph for injection.
     *
     * @return List of dagger Modules
     */
    public abstract List<Object> getModules();
}
