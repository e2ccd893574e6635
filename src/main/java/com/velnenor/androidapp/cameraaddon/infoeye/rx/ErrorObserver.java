/*
 * Observer for callers that react only to errors; completion and items are ignored, and onError
 * must be supplied.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import rx.Observer;

public abstract class ErrorObserver<T> implements Observer<T> {

    @Override
    public abstract void onError(Throwable t);

    @Override
    public void onCompleted() {
        // Do nothing
    }

    @Override
    public void onNext(T t) {
        // Do nothing
    }
}
