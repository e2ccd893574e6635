/*
 * Dagger binding that creates FoodFragment instances and fills their injected fields. The linker
 * first calls attach, which resolves one binding per dependency, each keyed by qualifier and type.
 * getDependencies then reports these bindings so the graph can be checked, and get or
 * injectMembers reads values from them. Each view observable and the Analytics object is copied
 * into a FoodFragment field, and then the ResultFragment members binding injects the inherited
 * fields. attach must run before get or injectMembers, because until then every binding field is
 * null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food;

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
 * A {@link dagger.internal.Binding Binding} for injection on {@link FoodFragment}.
 */
public final class FoodFragment$$InjectAdapter extends Binding<FoodFragment>
        implements Provider<FoodFragment>, MembersInjector<FoodFragment> {
    /**
     * Each field holds the resolved binding for one injected FoodFragment field. They stay null
     * until attach runs.
     */
    private Binding<Observable<Provider<View>>> foodInfoObservable;
    private Binding<Observable<Provider<View>>> recipesObservable;
    private Binding<Observable<Provider<View>>> shoppingObservable;
    private Binding<Observable<Provider<View>>> restaurantsNearbyObservable;
    private Binding<Observable<Provider<View>>> similarProductsObservable;
    private Binding<Observable<Provider<View>>> textSearchObservable;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    private Binding<Analytics> analytics;
    /**
     * Members binding of the superclass, used to inject inherited fields rather than to build a
     * ResultFragment.
     */
    private Binding<ResultFragment> resultFragment;

    public FoodFragment$$InjectAdapter() {
        // Passes the provide key and the members-only key for FoodFragment. The false means not
        // singleton, so every get returns a new fragment, and the class is given as the requirer
        // for error reports.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment", false, FoodFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the qualifier's full name with empty parentheses, then a slash, then the
        // full generic type. It must match the annotation on the matching FoodFragment field and a
        // provider in the graph, so renaming or moving a qualifier without updating its key breaks
        // linking.
        foodInfoObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.FoodInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        recipesObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.ForRecipes()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        shoppingObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        restaurantsNearbyObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.RestaurantsNearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        textSearchObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<View>>>)linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", FoodFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", FoodFragment.class, getClass().getClassLoader());
        // Requested by its members key with the two extra flags, so only the superclass's
        // injectable fields are linked and no ResultFragment is constructed.
        resultFragment = (Binding<ResultFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", FoodFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All nine bindings go to the members set and none to the get set, because the
        // FoodFragment constructor takes no arguments.
        injectMembersBindings.add(foodInfoObservable);
        injectMembersBindings.add(recipesObservable);
        injectMembersBindings.add(shoppingObservable);
        injectMembersBindings.add(restaurantsNearbyObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(resultFragment);
    }

    @Override
    public FoodFragment get() {
        // Builds with the no-argument constructor and then injects, so a fragment from get is
        // fully populated before it is returned.
        FoodFragment result = new FoodFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FoodFragment object) {
        // Writes straight to the fields, so they must stay non-private and this class must stay in
        // FoodFragment's package.
        object.foodInfoObservable = foodInfoObservable.get();
        object.recipesObservable = recipesObservable.get();
        object.shoppingObservable = shoppingObservable.get();
        object.restaurantsNearbyObservable = restaurantsNearbyObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.analytics = analytics.get();
        // Inherited fields are filled last, after all of FoodFragment's own fields.
        resultFragment.injectMembers(object);
    }
}
