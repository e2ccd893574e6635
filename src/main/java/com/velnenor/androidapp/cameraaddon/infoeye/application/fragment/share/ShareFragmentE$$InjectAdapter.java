/*
 * Lets the injection framework build and fill a ShareFragmentE in the same way as the other share
 * themes. attach resolves a DateTimeProvider binding and the members binding of
 * ContractDaggerFragment. get constructs the fragment with its no-argument constructor and injects
 * it. injectMembers assigns the date-time field and then delegates to the superclass injector.
 * Calling get or injectMembers before attach would dereference null bindings.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provider for ShareFragmentE
 */
public final class ShareFragmentE$$InjectAdapter extends Binding<ShareFragmentE> implements Provider<ShareFragmentE>, MembersInjector<ShareFragmentE> {

    private Binding<DateTimeProvider> mDateTimeProvider;
    private Binding<ContractDaggerFragment> supertype;

    public ShareFragmentE$$InjectAdapter() {
        // The second key, with the members prefix, is the one used when only field injection is
        // requested; false means each get returns a new fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentE", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentE", false, ShareFragmentE.class);
    }

    @Override
    public void attach(Linker linker) {
        mDateTimeProvider = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", ShareFragmentE.class, getClass().getClassLoader());
        // Asks for the superclass field injector so ContractDaggerFragment's own injected members
        // are filled too.
        supertype = (Binding<ContractDaggerFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ShareFragmentE.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Declared as member dependencies only; construction itself needs nothing from the graph.
        injectMembersBindings.add(mDateTimeProvider);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShareFragmentE get() {
        ShareFragmentE result = new ShareFragmentE();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShareFragmentE object) {
        object.mDateTimeProvider = mDateTimeProvider.get();
        // Delegating after the local assignment means superclass fields are filled last.
        supertype.injectMembers(object);
    }

}
