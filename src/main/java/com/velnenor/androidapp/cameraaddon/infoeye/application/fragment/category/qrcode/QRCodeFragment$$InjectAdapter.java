/*
 * Dagger binding that creates QRCodeFragment instances and fills their injected fields. attach
 * looks up one binding per dependency by key. The keys for the two view observables carry their
 * qualifier annotation, so two fields of the same Observable<Provider<View>> type resolve to
 * different providers. getDependencies reports those bindings to the linker. get or injectMembers
 * then reads each binding and writes the value straight into the fragment's package-private fields
 * before handing the object to the ResultFragment members binding. attach must run before get or
 * injectMembers, since every binding field stays null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A {@code Binding} subclass for injecting {@link QRCodeFragment}.
 */
public final class QRCodeFragment$$InjectAdapter extends Binding<QRCodeFragment> implements Provider<QRCodeFragment>,
        MembersInjector<QRCodeFragment> {
    private Binding<Observable<Provider<View>>> qrInfoObservale;
    private Binding<Observable<Provider<View>>> feedbackObservable;
    private Binding<CorticaTagSender> corticaTagSender;
    private Binding<Analytics> analytics;

    /**
     * Members binding for ResultFragment that injects only the superclass fields; this class never
     * asks it for an instance.
     */
    private Binding<ResultFragment> supertype;

    /**
     * Constructs a new binding for the specified {@code QRCodeFragment}.
     */
    public QRCodeFragment$$InjectAdapter() {
        // The first key is used to provide new instances and the second to inject members into
        // existing ones; false marks the binding as non-singleton, so each get builds a fresh
        // fragment.
        super(
                "com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment",
                false, QRCodeFragment.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(final Linker linker) {
        qrInfoObservale = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                QRCodeFragment.class, getClass().getClassLoader());
        feedbackObservable = (Binding<Observable<Provider<View>>>) linker.requestBinding(
                "@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>",
                QRCodeFragment.class, getClass().getClassLoader());
        corticaTagSender = (Binding<CorticaTagSender>) linker.requestBinding(
                "com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender",
                QRCodeFragment.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding(
                "com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics",
                QRCodeFragment.class, getClass().getClassLoader());
        // The two extra flags request a members-only binding that need not have injections of its
        // own and may come from a library, so a ResultFragment without injectable fields still
        // links.
        supertype = (Binding<ResultFragment>) linker.requestBinding(
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment", QRCodeFragment.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings,
            final Set<Binding<?>> injectMembersBindings) {
        // Only members bindings are reported because the fragment is built with its no-argument
        // constructor, so getBindings is left untouched.
        injectMembersBindings.add(qrInfoObservale);
        injectMembersBindings.add(feedbackObservable);
        injectMembersBindings.add(corticaTagSender);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public QRCodeFragment get() {
        final QRCodeFragment result = new QRCodeFragment();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(final QRCodeFragment object) {
        object.qrInfoObservale = qrInfoObservale.get();
        object.feedbackObservable = feedbackObservable.get();
        object.corticaTagSender = corticaTagSender.get();
        object.analytics = analytics.get();
        supertype.injectMembers(object);
    }
}
