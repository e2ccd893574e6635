/*
 * Connects an OCRFragment to Dagger's object graph. attach looks up one binding for each injected
 * field, plus the members binding of ResultFragment. getDependencies reports those bindings to the
 * graph. injectMembers copies their values into the fragment's package-visible fields and then
 * passes the same object to the ResultFragment binding. attach has to run before get or
 * injectMembers, because every binding field is null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr;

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
 * Dagger Injection Adapter for {@link OCRFragment}
 */
public final class OCRFragment$$InjectAdapter extends Binding<OCRFragment>
        implements Provider<OCRFragment>, MembersInjector<OCRFragment> {
    /**
     * All four view streams share the type Observable<Provider<View>>, so only the qualifier
     * inside each request key tells them apart.
     */
    private Binding<Observable<Provider<View>>> ocrInfoObservable;
    private Binding<Observable<Provider<View>>> textSearchObservable;
    private Binding<Observable<Provider<View>>> imageSearchObservable;
    private Binding<Observable<Provider<View>>> feedbackViewObservable;
    private Binding<Analytics> analytics;
    /**
     * This is a members-only binding for the superclass, used to inject ResultFragment's own
     * fields into the same instance.
     */
    private Binding<ResultFragment> supertype;

    /**
     * Constructor.
     */
    public OCRFragment$$InjectAdapter() {
        // The first key is the provision key and the second the members-injection key. The false
        // flag marks the binding as unscoped, so each get call builds a new OCRFragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr" +
                ".OCRFragment",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment" +
                        ".category.ocr.OCRFragment", false, OCRFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys take the form @Qualifier()/Type. The qualifier part must match the field's
        // annotation exactly, or linking fails for this request.
        ocrInfoObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.application.fragment.category.ocr.OcrInfoView()/rx.Observable" +
                        "<javax.inject.Provider<android.view.View>>", OCRFragment.class,
                this.getClass().getClassLoader());
        // TextSearchView and FeedbackView are declared in the landmark package, so their keys name
        // that package even for the OCR fragment.
        textSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.application.fragment.category.landmark.TextSearchView()/rx" +
                        ".Observable<javax.inject.Provider<android.view.View>>",
                OCRFragment.class, this.getClass().getClassLoader());
        imageSearchObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon" +
                        ".infoeye.annotation.ForImageSearch()/rx.Observable<javax.inject" +
                        ".Provider<android.view.View>>", OCRFragment.class,
                this.getClass().getClassLoader());
        feedbackViewObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor" +
                        ".androidapp.cameraaddon.infoeye.application.fragment.category.landmark" +
                        ".FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                OCRFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye" +
                        ".analytics.Analytics", OCRFragment.class, getClass().getClassLoader());
        // The two extra flags mean ResultFragment need not have injectable members of its own, and
        // that this request is treated as a library binding.
        supertype = (Binding<ResultFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon" +
                ".infoeye.application.fragment.ResultFragment", OCRFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>>
            injectMembersBindings) {
        // Every binding goes into the members-injection set and none into the get set, because the
        // constructor takes no arguments and all dependencies are fields.
        injectMembersBindings.add(ocrInfoObservable);
        injectMembersBindings.add(textSearchObservable);
        injectMembersBindings.add(imageSearchObservable);
        injectMembersBindings.add(feedbackViewObservable);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public OCRFragment get() {
        OCRFragment result = new OCRFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OCRFragment object) {
        // Each field is filled from its own binding, and ResultFragment's members are injected
        // last on the same object.
        object.ocrInfoObservable = ocrInfoObservable.get();
        object.textSearchObservable = textSearchObservable.get();
        object.imageSearchObservable = imageSearchObservable.get();
        object.feedbackViewObservable = feedbackViewObservable.get();
        object.analytics = analytics.get();
        supertype.injectMembers(object);
    }
}
