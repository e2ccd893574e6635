/*
 * Keeps only the last value from onNext and hands it to onDone on completion, or null if none
 * arrived; errors go to the Throwable overload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import rx.Subscriber;

public abstract class DoneSubscriber<T> extends Subscriber<T> {

    private T data;

    @Override
    public void onCompleted() {
        onDone(data);
    }

    @Override
    public void onError(Throwable e) {
        onDone(e);
    }

    @Override
    public void onNext(T data) {
        this.data = data;
    }

    public abstract void onDone(T data);

    public abstract void onDone(Throwable e);
}
