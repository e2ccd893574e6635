/*
 * Builds and member-injects LandmarkFragment instances for the Dagger 1 object graph, which
 * creates the fragment with its no-argument constructor. The linker first calls attach, which
 * looks up one binding per injected field plus the members binding of ResultFragment;
 * getDependencies then reports all of them so the graph can link them before use. After linking,
 * get creates a new fragment, and injectMembers fills it from those bindings. The dependency
 * bindings are stored in fields and stay null until attach runs, so get and injectMembers must
 * only be called after linking.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A Binding representing injections of members {@link com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment}.
 */
public final class LandmarkFragment$$InjectAdapter extends Binding<LandmarkFragment>
            implements Provider<LandmarkFragment>, MembersInjector<LandmarkFragment> {
    /**
     * Eight view-source bindings, each found in attach under the same Observable<Provider<View>>
     * type but with a different qualifier annotation; the qualifier is the only thing that makes
     * one key differ from another.
     */
    private Binding<Observable<Provider<android.view.View>>> landmarkInfoObservable;
    private Binding<Observable<Provider<android.view.View>>> nearbyObservable;
    private Binding<Observable<Provider<android.view.View>>> weatherObservable;
    private Binding<Observable<Provider<android.view.View>>> textSearchObservable;
    private Binding<Observable<Provider<android.view.View>>> similarProductsObservable;
    private Binding<Observable<Provider<android.view.View>>> shoppingObservable;
    private Binding<Observable<Provider<android.view.View>>> feedbackObservable;
    private Binding<Observable<Provider<android.view.View>>> recommendedAppsObservable;
    /**
     * Binding for the Analytics instance that the fragment stores in its analytics field.
     */
    private Binding<Analytics> analytics;
    /**
     * Members injector for ResultFragment; it is used only to inject the superclass fields after
     * this class's own fields are set.
     */
    private Binding<ResultFragment> supertype;

    public LandmarkFragment$$InjectAdapter() {
        // The first key is the provider key and the second is the members-injection key for the
        // same class; false marks the binding as not a singleton, so each get call returns a new
        // fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment", false, com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class);
    }
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        landmarkInfoObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        nearbyObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        weatherObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        textSearchObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        shoppingObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        recommendedAppsObservable = (Binding<Observable<Provider<android.view.View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.ForRecommendedAppsTile()/rx.Observable<javax.inject.Provider<android.view.View>>", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader());
        // The extra false and true flags request the ResultFragment members binding without
        // requiring that ResultFragment declare injected members of its own.
        supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment.class, getClass().getClassLoader(), false, true);
    }
    @SuppressWarnings("unchecked")
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(landmarkInfoObservable);
        injectMembersBindings.add(nearbyObservable);
        injectMembersBindings.add(weatherObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(shoppingObservable);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(recommendedAppsObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates the fragment directly and then runs the same field injection used for instances that
     * the framework created.
     */
    @Override
    public LandmarkFragment get() {
        com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment result = new com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment();
        injectMembers(result);
        return result;
    }

    /**
     * The fields are written directly, so they must stay non-private and in this package. A
     * binding left null because attach never ran would throw a NullPointerException here.
     */
    @Override
    public void injectMembers(com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment object) {
        // Each get asks its binding for the current Observable; whether that is a shared or a new
        // instance depends on the module that provides it.
        object.landmarkInfoObservable = landmarkInfoObservable.get();
        object.nearbyObservable = nearbyObservable.get();
        object.weatherObservable = weatherObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.shoppingObservable = shoppingObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.recommendedAppsObservable = recommendedAppsObservable.get();
        object.analytics = analytics.get();
        // The superclass is injected after this class's own fields, so ResultFragment injection
        // cannot rely on them being unset.
        supertype.injectMembers(object);
    }

}
