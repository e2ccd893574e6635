/*
 * Static helpers for RxJava pipelines. They move work onto the IO scheduler with results on the
 * Android main thread, zip two streams padded past their ends, and turn data into lazily built
 * tile views. The viewObservable variants differ in how they obtain the data: given directly,
 * fetched from a DataAgent, checked by a validator, or read through a DataStore. All of them end
 * in viewProviderObservable, which emits one Provider<View> per data item. Views are built only
 * when a provider's get() is called, not when the observable emits.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.rx;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataValidator;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.inject.Provider;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class Observables {

    /**
     * Subscription-time work runs on the IO pool, and notifications are delivered on the main
     * thread, so subscribers may touch views.
     */
    public static <T> Observable<T> doInBackground(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result never completes on its own. After the source completes, padding is emitted again
     * and again on a new thread, so callers must limit it, as paddedZip does with takeWhile.
     */
    public static <T> Observable<T> infinitePad(Observable<? extends T> observable, T padding) {
        return Observable.concat(observable, Observable.from(padding).repeat(Schedulers.newThread()));
    }

    /**
     * Zips the two padded streams pair by pair and stops at the first combined value for which
     * more returns false; since both inputs never complete, that check is the only normal end.
     * Example: o1 emits 1, 2 and o2 emits a, with padding2 "-". This gives func(1,a), func(2,-),
     * then func(padding1,-) forever, so more must reject that last value.
     */
    public static <T1, T2, R> Observable<R> paddedZip(Observable<? extends T1> o1, T1 padding1,
            Observable<? extends T2> o2, T2 padding2, Func2<? super T1, ? super T2, ? extends R> func,
            Func1<? super R, Boolean> more) {
        Observable<? extends T1> paddedFirst = infinitePad(o1, padding1);
        Observable<? extends T2> paddedSecond = infinitePad(o2, padding2);

        return Observable.<T1, T2, R>zip(paddedFirst, paddedSecond, func).takeWhile(more);
    }

    /**
     * Wraps data that is already available without fetching; null data still yields a provider,
     * whose get() returns null.
     */
    public static <T> Observable<Provider<View>> viewObservable(final Context context,
            final TileProvider<T> tileProvider, final T data) {
        return viewProviderObservable(data, tileProvider, context);
    }

    /**
     * getData is called at subscription time on the subscribing thread, and its result, null
     * included, goes to viewProviderObservable.
     */
    public static <T> Observable<Provider<View>> viewObservable(final Context context,
            final DataAgent<T> dataAgent, final TileProvider<T> tileProvider) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscriber.onNext(dataAgent.getData());
                subscriber.onCompleted();
            }

        }).flatMap(new Func1<T, Observable<? extends Provider<View>>>() {
            @Override
            public Observable<? extends Provider<View>> call(final T data) {
                return viewProviderObservable(data, tileProvider, context);
            }
        });
    }

    /**
     * Data that fails isValid produces no provider at all: the stream completes empty, unlike the
     * other variants, where null data yields a provider returning null.
     */
    public static <T> Observable<Provider<View>> viewObservable(final Context context,
            final DataAgent<T> dataAgent, final DataValidator<T> validator,
            final TileProvider<T> tileProvider) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T data = dataAgent.getData();
                if (validator.isValid(data)) {
                    subscriber.onNext(data);
                }
                subscriber.onCompleted();
            }

        }).flatMap(new Func1<T, Observable<? extends Provider<View>>>() {
            @Override
            public Observable<? extends Provider<View>> call(final T data) {
                return viewProviderObservable(data, tileProvider, context);
            }
        });
    }

    /**
     * Reads the store first and calls the agent only when the store returns null. Whatever the
     * agent returns is put into the store, even null.
     */
    public static <T> Observable<Provider<View>> viewObservable(final Context context,
            final DataStore<T> dataStore, final DataAgent<T> dataAgent, final TileProvider<T> tileProvider) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T data = dataStore.get();
                if (data == null) {
                    data = dataAgent.getData();
                    dataStore.put(data);
                }
                Logger.debug("Data agent returned data: {"
                        + (data == null ? "null" : data.getClass().getSimpleName())
                        + "} on thread: {" + Thread.currentThread().getId() + "}");
                subscriber.onNext(data);
                subscriber.onCompleted();
            }

        }).flatMap(new Func1<T, Observable<? extends Provider<View>>>() {
            @Override
            public Observable<? extends Provider<View>> call(final T data) {
                return viewProviderObservable(data, tileProvider, context);
            }
        });
    }

    /**
     * Always emits exactly one provider and then completes. For null data the provider's get()
     * returns null, so subscribers receive a null View rather than an error.
     */
    static <T> Observable<Provider<View>> viewProviderObservable(final T data,
            final TileProvider<T> tileProvider, final Context context) {
        return Observable.create(new Observable.OnSubscribe<Provider<View>>() {
            @Override
            public void call(Subscriber<? super Provider<View>> subscriber) {
                if (data == null) {
                    Logger.error("Data was null, returning null for View");
                    subscriber.onNext(new Provider<View>() {
                        @Override
                        public View get() {
                            return null;
                        }
                    });
                    subscriber.onCompleted();
                } else {
                    Logger.debug("Data was not null, returning provider: "
                            + tileProvider.getClass().getSimpleName());
                    subscriber.onNext(new ViewProvider<T>(tileProvider, context, data));
                    subscriber.onCompleted();
                }
            }
        });

    }

    /**
     * Holds the tile provider, context and data; each get() call asks the tile provider to build
     * the View again, with no caching here.
     */
    private static class ViewProvider<T> implements Provider<View> {

        private final TileProvider<T> tileProvider;
        private final T data;
        private final Context context;

        public ViewProvider(TileProvider<T> tileProvider, Context context, T data) {
            this.tileProvider = tileProvider;
            this.data = data;
            this.context = context;
        }

        @Override
        public View get() {
            return tileProvider.get(context, data);
        }
    }
}
