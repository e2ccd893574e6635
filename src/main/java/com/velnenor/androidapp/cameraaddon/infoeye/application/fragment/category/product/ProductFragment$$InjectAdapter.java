/*
 * Connects a ProductFragment to Dagger's object graph. attach resolves four qualified view
 * streams, the Analytics binding and ResultFragment's members binding. getDependencies declares
 * them all as members dependencies. get creates a fragment with the no-argument constructor and
 * runs injectMembers on it, which sets the subclass fields and then lets the superclass binding
 * fill its own fields. Calling get or injectMembers before attach dereferences null bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product;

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
 * Dagger Injection Adapter for
 * {@link ProductFragment}
 */
public final class ProductFragment$$InjectAdapter extends Binding<ProductFragment>
        implements Provider<ProductFragment>, MembersInjector<ProductFragment> {
    /**
     * The brandInfoObservable binding is requested under the ProductInfoView qualifier, so the
     * field name and the key do not match.
     */
    private Binding<Observable<Provider<View>>> brandInfoObservable;
    private Binding<Observable<Provider<View>>> similarProductsObservable;
    private Binding<Observable<Provider<View>>> textSearchObservable;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    private Binding<Analytics> analytics;
    private Binding<ResultFragment> supertype;

    /**
     * Constructor.
     */
    public ProductFragment$$InjectAdapter() {
        // The provision and members keys name the same class. Because the binding is unscoped,
        // every get call constructs a new fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category" +
                ".product.ProductFragment",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment" +
                ".category.product.ProductFragment", false, ProductFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // ProductInfoView is declared in the configuration package, and SimilarProductsView in the
        // annotation package. Each key must spell the qualifier's full name exactly as declared.
        brandInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.application.configuration.category.ProductInfoView()/rx" +
                        ".Observable<javax.inject.Provider<android.view.View>>",
                ProductFragment.class, this.getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.annotation.SimilarProductsView()/rx" +
                        ".Observable<javax.inject.Provider<android.view.View>>",
                ProductFragment.class, this.getClass().getClassLoader());
        // The text-search and feedback keys are shared with the OCR fragment's adapter, so both
        // fragments draw those two streams from the same qualified bindings.
        textSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.application.fragment.category.landmark.TextSearchView()/rx" +
                        ".Observable<javax.inject.Provider<android.view.View>>",
                ProductFragment.class, this.getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor" +
                        ".androidapp.cameraaddon.infoeye.application.fragment.category.landmark" +
                        ".FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                ProductFragment.class, this.getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye" +
                        ".analytics.Analytics", ProductFragment.class, getClass().getClassLoader());
        // The trailing flags allow ResultFragment to have no injectable members and mark this
        // request as a library binding.
        supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon" +
                ".infoeye.application.fragment.ResultFragment", ProductFragment.class,
                this.getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>>
            injectMembersBindings) {
        // All six bindings go into the members set, because the fragment has no constructor
        // dependencies.
        injectMembersBindings.add(brandInfoObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ProductFragment get() {
        ProductFragment result = new ProductFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProductFragment object) {
        // The four view streams and analytics are assigned first, and the superclass injection
        // runs last on the same object.
        object.brandInfoObservable = brandInfoObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.analytics = analytics.get();
        supertype.injectMembers(object);
    }
}
