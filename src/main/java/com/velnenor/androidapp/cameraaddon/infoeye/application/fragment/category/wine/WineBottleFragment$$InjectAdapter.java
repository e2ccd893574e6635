/*
 * Dagger binding that creates WineBottleFragment instances and fills their eight injected fields.
 * attach requests seven view observable bindings, each keyed by the same
 * Observable<Provider<View>> type plus a different qualifier annotation. It also requests one
 * Analytics binding and a members binding for ResultFragment. getDependencies hands all of them to
 * the linker. get or injectMembers then reads each one and writes it into the fragment's
 * package-private fields before the ResultFragment binding injects the superclass members. attach
 * must run before get or injectMembers, because every binding field is null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A {@code Binding} subclass for injecting {@link WineBottleFragment}.
 */
public final class WineBottleFragment$$InjectAdapter extends Binding<WineBottleFragment> implements Provider<WineBottleFragment>,
        MembersInjector<WineBottleFragment> {
    /**
     * These seven bindings share one type; only the qualifier in the key set in attach decides
     * which observable each supplies.
     */
    private Binding<Observable<Provider<View>>> wineInfoObservable;
    private Binding<Observable<Provider<View>>> nearbyWineryObservable;
    private Binding<Observable<Provider<View>>> foodPairingObservable;
    private Binding<Observable<Provider<View>>> textSearchObservable;
    private Binding<Observable<Provider<View>>> similarProductsObservable;
    private Binding<Observable<Provider<View>>> shoppingObservable;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    private Binding<Analytics> analytics;

    /**
     * Members-only binding for ResultFragment that injects the superclass fields; this class never
     * asks it for an instance.
     */
    private Binding<ResultFragment> supertype;

    /**
     * Constructs a new binding for the specified {@code WineBottleFragment}.
     */
    public WineBottleFragment$$InjectAdapter() {
        // Provide key and members key for the fragment; false makes it non-singleton, so each get
        // builds a fresh fragment.
        super(
                "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment",
                false, WineBottleFragment.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(final Linker linker) {
        wineInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        // The nearby, text search and feedback qualifiers live in the landmark package and the
        // similar products and shopping ones in the annotation package; each key must name the
        // annotation's own package, not the fragment's.
        nearbyWineryObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        foodPairingObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.FoodPairingView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        textSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        shoppingObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                WineBottleFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding(
                "com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics",
                WineBottleFragment.class, getClass().getClassLoader());
        // Requested as members-only with the library flag set and no injections required, so a
        // ResultFragment without injectable fields of its own still links.
        supertype = (Binding<ResultFragment>) linker.requestBinding(
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment",
                WineBottleFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings,
            final Set<Binding<?>> injectMembersBindings) {
        // The fragment is built with its no-argument constructor, so nothing goes into getBindings
        // and every dependency is a members binding.
        injectMembersBindings.add(wineInfoObservable);
        injectMembersBindings.add(nearbyWineryObservable);
        injectMembersBindings.add(foodPairingObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(shoppingObservable);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WineBottleFragment get() {
        final WineBottleFragment result = new WineBottleFragment();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(final WineBottleFragment object) {
        // Assignment order follows the field order in attach, not the Tile order; the fragment's
        // own fields are all set before ResultFragment's members are injected.
        object.wineInfoObservable = wineInfoObservable.get();
        object.nearbyWineryObservable = nearbyWineryObservable.get();
        object.foodPairingObservable = foodPairingObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.shoppingObservable = shoppingObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.analytics = analytics.get();
        supertype.injectMembers(object);
    }
}
