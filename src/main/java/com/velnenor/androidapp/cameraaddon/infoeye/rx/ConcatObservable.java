/*
 * Builds an Observable that emits the items of the first source, in argument order, that emits
 * anything, and skips sources that complete empty. Every source is replayed and connected as soon
 * as a subscriber arrives, so all of them start producing at once while their outputs are read one
 * at a time. The subscribing thread blocks on a latch for each source until that source completes
 * or errors, or until the downstream unsubscribes. An error ends the walk and is passed
 * downstream.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.observables.ConnectableObservable;
import rx.subscriptions.Subscriptions;

public class ConcatObservable<T> {

    private final List<Observable<? extends T>> observables;

    private ConcatObservable(List<Observable<? extends T>> observables) {
        this.observables = observables;
    }

    /**
     * Sources keep the argument order, which decides which source is tried first.
     */
    public static <T> ConcatObservable<T> from(Observable<? extends T>... observables) {
        return new ConcatObservable<T>(Arrays.asList(observables));
    }

    public Observable<T> asObservable() {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {

                // replay() caches every item, so values a source produces before the loop reaches
                // it are not lost. connect() starts the source now, and its subscription is added
                // to the downstream so that unsubscribing stops all sources.
                List<Observable<? extends T>> cachedObservables = new ArrayList<Observable<? extends T>>();
                for (Observable<? extends T> observable : observables) {
                    ConnectableObservable<? extends T> replay = observable.replay();
                    cachedObservables.add(replay);
                    subscriber.add(replay.connect());
                }

                // Shared across iterations: set by whichever source errors, and read once after
                // the loop to choose onError over onCompleted.
                final AtomicReference<Throwable> error = new AtomicReference<Throwable>();

                outer: for (Observable<? extends T> cachedObservable : cachedObservables) {
                    // Fresh for each source; once set, no later source is tried.
                    final AtomicBoolean shouldExit = new AtomicBoolean(false);

                    // Count of one, so a single completion, error or release ends this source's
                    // wait.
                    final CountDownLatch latch = new CountDownLatch(1);
                    // Unsubscribing downstream, from any thread, releases the wait too.
                    subscriber.add(Subscriptions.create(new Action0() {
                        @Override
                        public void call() {
                            latch.countDown();
                        }
                    }));

                    Subscription subscription = cachedObservable.subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {
                            // Only releases the wait; shouldExit stays false when no value
                            // arrived, so the loop moves on. Example: source A completes empty and
                            // source B emits 1 then 2, so A is passed over and B's 1 and 2 are
                            // forwarded.
                            latch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // as soon as we have an error, stop serving notifications
                            shouldExit.set(true);
                            error.set(e);
                            latch.countDown();
                        }

                        @Override
                        public void onNext(T t) {
                            // as soon as we have a value, stop serving notifications
                            shouldExit.set(true);

                            // Items are not forwarded after the downstream is gone, and releasing
                            // the latch lets the loop stop instead of waiting for completion.
                            if (subscriber.isUnsubscribed()) {
                                latch.countDown();
                            } else {
                                subscriber.onNext(t);
                            }
                        }
                    });

                    subscriber.add(subscription);

                    try {
                        // Blocks the thread that subscribed, so subscribing on the main thread
                        // waits there for each source in turn.
                        latch.await();
                    } catch (InterruptedException e) {
                        // propagate interruption
                        Thread.currentThread().interrupt();
                        throw new RuntimeException("Interrupted while waiting for subscription to complete",
                                e);
                    }

                    // Stops after the first source that produced an item or an error, or once the
                    // downstream has unsubscribed.
                    if (shouldExit.get() || subscriber.isUnsubscribed()) {
                        break outer;
                    }
                }

                // An unsubscribed downstream gets no terminal event.
                if (!subscriber.isUnsubscribed()) {
                    Throwable throwable = error.get();
                    if (throwable != null) {
                        subscriber.onError(throwable);
                    } else {
                        subscriber.onCompleted();
                    }
                }
            }
        });
    }
}
