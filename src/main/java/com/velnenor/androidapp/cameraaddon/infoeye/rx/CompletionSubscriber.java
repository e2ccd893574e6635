package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import rx.Observer;

/**
 * Base class to replace the anonymous Subscribers which usually have most of their methods empty
 */
public abstract class CompletionSubscriber<T> implements Observer<T> {

    @Override
    public abstract void onCompleted();

    /**
     * Errors are only logged by default, so a failing stream ends quietly unless a subclass
     * overrides this.
     */
    @Override
    public void onError(Throwable e) {
        Logger.debug(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        // Default action is do nothing
    }

}
