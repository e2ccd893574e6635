/*
 * Lets the injection framework create and fill a ShareFragmentD. attach looks up the
 * DateTimeProvider binding and the members binding of ContractDaggerFragment, and getDependencies
 * reports both so the graph can check them. injectMembers sets the fragment's date-time field and
 * then hands the object to the superclass injector. attach must run before get or injectMembers,
 * because both binding fields are null until then.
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
 * Provider for ShareFragmentD
 */
public final class ShareFragmentD$$InjectAdapter extends Binding<ShareFragmentD> implements Provider<ShareFragmentD>, MembersInjector<ShareFragmentD> {

    private Binding<DateTimeProvider> mDateTimeProvider;
    private Binding<ContractDaggerFragment> supertype;

    public ShareFragmentD$$InjectAdapter() {
        // Registers the provide key and the members key for the fragment, marks the binding as not
        // a singleton, and records the fragment class as the one that requires it.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentD", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentD", false, ShareFragmentD.class);
    }

    @Override
    public void attach(Linker linker) {
        mDateTimeProvider = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider>)linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider", ShareFragmentD.class, getClass().getClassLoader());
        // The members prefix requests the injector for the superclass's fields, not a provider of
        // a ContractDaggerFragment instance.
        supertype = (Binding<ContractDaggerFragment>)linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ShareFragmentD.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are listed only as member-injection dependencies, because get builds the fragment
        // with its no-argument constructor.
        injectMembersBindings.add(mDateTimeProvider);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShareFragmentD get() {
        ShareFragmentD result = new ShareFragmentD();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShareFragmentD object) {
        object.mDateTimeProvider = mDateTimeProvider.get();
        // The fragment's own field is set first and the superclass fields after it.
        supertype.injectMembers(object);
    }

}
