package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand;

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
 * A {@link dagger.internal.Binding} for {@link com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment}
 * with dependencies for constructor and member injection.
 */
public final class BrandFragment$$InjectAdapter extends Binding<BrandFragment>
        implements
            Provider<BrandFragment>,
            MembersInjector<BrandFragment> {
    private Binding<Observable<Provider<View>>> brandInfoObservable;
    private Binding<Observable<Provider<View>>> similarProductsObservable;
    private Binding<Observable<Provider<View>>> shoppingObservable;
    private Binding<Observable<Provider<View>>> textSearchObservable;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    private Binding<Analytics> analytics;
    private Binding<ResultFragment> supertype;

    /**
     * The first key provides a new BrandFragment, and the "members/" key injects an existing one.
     * false marks the binding as not a singleton.
     */
    public BrandFragment$$InjectAdapter() {
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment", false, com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment.class);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method is invoked by the Dagger framework to link dependencies for injection.
     * Use the {@link Linker} to request constructor, field, parameters and method injections. Use
     * the requested injections to implement {@link Binding#get} and {@link Binding#injectMembers}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each key is the qualifier annotation followed by the full generic type, and it must
        // match the module's provided key exactly. Renaming or moving an annotation breaks
        // linking.
        brandInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BrandInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", BrandFragment.class, getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", BrandFragment.class, getClass().getClassLoader());
        shoppingObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", BrandFragment.class, getClass().getClassLoader());
        // TextSearchView and FeedbackView are declared in the landmark package, so their keys name
        // that package.
        textSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", BrandFragment.class, getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", BrandFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragment.class, getClass().getClassLoader());
        // Superclass members binding with mustHaveInjections false and library true, so linking
        // succeeds even without injected members in ResultFragment.
        supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", BrandFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method is invoked by the Dagger framework and will not normally be executed by
     * user code. It is used to collect bindings to their dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies are member bindings. getBindings stays empty because the constructor
        // takes no arguments. Any binding omitted here escapes graph validation.
        injectMembersBindings.add(brandInfoObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(shoppingObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method is invoked by the Dagger framework to construct instances of
     * this {@code Binding}'s type.
     */
    @Override
    public com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment get() {
        // The no-argument constructor is followed by field injection, so the fields are null until
        // injectMembers returns.
        com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment result = new com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method is invoked by the Dagger framework to inject dependencies
     * into the given instances.
     */
    @Override
    public void injectMembers(com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment object) {
        // Direct assignment is why BrandFragment's injected fields are package-private.
        object.brandInfoObservable = brandInfoObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.shoppingObservable = shoppingObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.analytics = analytics.get();
        // Subclass fields are set before the superclass members are injected.
        supertype.injectMembers(object);
    }
}
