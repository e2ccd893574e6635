package com.velnenor.androidapp.cameraaddon.infoeye.service;

import android.app.Service;
import android.os.Binder;

/**
 * A utility class for accessing the service instance locally.
 * T is the type of service implementation.
 * Each service should have its own concreted instance of this class.
 */
public abstract class LocalBinder<T extends Service> extends Binder {

    /**
     * Get the local service instance.
     *
     * @return the local service instance
     */
    public abstract T getService();

}
