package com.velnenor.androidapp.cameraaddon.infoeye.dagger;

/**
 * Inject dependencies with dagger
 */
public interface Injector {
    /**
     * Inject dependencies into the given object.
     * @param object the object to inject into
     */
    void inject(Object object);
}
