/*
 * Lets the injection framework create and inject a ShareFragmentF. Unlike the other share themes,
 * it resolves three bindings in attach: the DateTimeProvider, the Otto Bus and the superclass
 * members binding. getDependencies reports all three as member dependencies. injectMembers assigns
 * both fields before delegating to the ContractDaggerFragment injector. attach has to run before
 * get or injectMembers, because the bindings start null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provider for ShareFragmentF
 */
public final class ShareFragmentF$$InjectAdapter extends Binding<ShareFragmentF> implements Provider<ShareFragmentF>, MembersInjector<ShareFragmentF> {

    private Binding<DateTimeProvider> mDateTimeProvider;
    private Binding<com.squareup.otto.Bus> mBus;
    private Binding<ContractDaggerFragment> supertype;

    public ShareFragmentF$$InjectAdapter() {
        // Registers both the provide key and the members key for the fragment, with no singleton
        // scoping.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentF", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentF", false, ShareFragmentF.class);
    }

    @Override
    public void attach(Linker linker) {
        mDateTimeProvider = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", ShareFragmentF.class, getClass().getClassLoader());
        // The bus is requested by its class name as key, so whatever Bus the fragment's graph
        // provides is injected.
        mBus = (Binding<com.squareup.otto.Bus>)linker.requestBinding("com.squareup.otto.Bus", ShareFragmentF.class, getClass().getClassLoader());
        supertype = (Binding<ContractDaggerFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ShareFragmentF.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mDateTimeProvider);
        // The bus joins the member dependencies, so the graph must be able to provide one for this
        // fragment to validate.
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShareFragmentF get() {
        ShareFragmentF result = new ShareFragmentF();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShareFragmentF object) {
        object.mDateTimeProvider = mDateTimeProvider.get();
        // The bus must be set before onResume, which registers the fragment on it.
        object.mBus = mBus.get();
        // Superclass fields are filled after both local fields.
        supertype.injectMembers(object);
    }

}
