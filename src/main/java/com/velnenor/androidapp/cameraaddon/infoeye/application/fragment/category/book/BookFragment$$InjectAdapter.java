/*
 * Builds and fills a BookFragment for Dagger's runtime graph. attach resolves one binding per
 * injected field, plus a members binding for ResultFragment. getDependencies reports all of them
 * as members-injection dependencies. get and injectMembers then copy each binding's value into the
 * fragment's fields. attach must run before get or injectMembers, since every binding field stays
 * null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book;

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
 * A {@link dagger.internal.Binding} for {@link com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment}
 * with dependencies for constructor and member injection.
 */
public final class BookFragment$$InjectAdapter extends Binding<BookFragment>
        implements
            Provider<BookFragment>,
            MembersInjector<BookFragment> {
    /**
     * Each field holds the binding the linker resolved for one key; its get() supplies the value
     * assigned to the BookFragment field of the same name.
     */
    private Binding<Observable<Provider<View>>> bookInfoObservable;
    private Binding<Observable<Provider<View>>> bookReviewsObservable;
    private Binding<Observable<Provider<View>>> similarBooksObservable;
    private Binding<Observable<Provider<View>>> similarProductsObservable;
    private Binding<Observable<Provider<View>>> shoppingObservable;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    /**
     * Analytics is looked up by its bare class name with no qualifier, so it matches the graph's
     * unqualified Analytics binding.
     */
    private Binding<Analytics> analytics;
    /**
     * Members-only binding for the superclass, used so the fields ResultFragment declares are
     * injected as well; it never constructs a ResultFragment.
     */
    private Binding<ResultFragment> supertype;

    public BookFragment$$InjectAdapter() {
        // The arguments are the provide key, the members key with its members/ prefix, false so
        // instances are not cached as a singleton and each get() builds a new fragment, and the
        // fragment class as the requirer.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment", false, com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment.class);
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
        // Keys take the form @Qualifier()/type, so a binding must exist under the BookInfoView
        // qualifier with exactly the generic type Observable<Provider<View>>; any other type or
        // qualifier leaves the key unresolved at link time.
        bookInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        bookReviewsObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookReviewsView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        similarBooksObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarBooksView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        similarProductsObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        shoppingObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        // The feedback qualifier comes from the landmark fragment package, and BrandFragment's
        // adapter requests the same key.
        feedbackObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", BookFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BookFragment.class, getClass().getClassLoader());
        // The members/ prefix requests members injection of ResultFragment only. The two trailing
        // flags drop the requirement that it have injectable members and mark it as a library
        // binding.
        supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", BookFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method is invoked by the Dagger framework and will not normally be executed by
     * user code. It is used to collect bindings to their dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // There is no constructor injection, so getBindings is left untouched, and every resolved
        // binding, supertype included, goes into the members-injection set.
        injectMembersBindings.add(bookInfoObservable);
        injectMembersBindings.add(bookReviewsObservable);
        injectMembersBindings.add(similarBooksObservable);
        injectMembersBindings.add(similarProductsObservable);
        injectMembersBindings.add(shoppingObservable);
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
    public com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment get() {
        // The fragment is created with its no-argument constructor and then filled exactly as an
        // instance created elsewhere would be.
        com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment result = new com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment();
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
    public void injectMembers(com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment object) {
        // Direct assignment works only because the target fields are package-visible and this
        // adapter sits in BookFragment's package; making them private would break it.
        object.bookInfoObservable = bookInfoObservable.get();
        object.bookReviewsObservable = bookReviewsObservable.get();
        object.similarBooksObservable = similarBooksObservable.get();
        object.similarProductsObservable = similarProductsObservable.get();
        object.shoppingObservable = shoppingObservable.get();
        object.feedbackObservable = feedbackObservable.get();
        object.analytics = analytics.get();
        // Superclass fields are injected last, after all seven of BookFragment's own fields are
        // set.
        supertype.injectMembers(object);
    }
}
