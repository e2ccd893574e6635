/*
 * Builds CameraModeFragment instances and fills their injected fields from bindings the linker
 * resolves. attach must run first: it looks up the bindings for the visibility helper, the display
 * helper, the bus and DaggerFragment's members, and get and injectMembers dereference them. get
 * calls the no-argument constructor and then injectMembers. injectMembers sets this class's three
 * fields, then hands the object to the supertype binding so DaggerFragment's own fields are
 * injected too.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to create the instance of a fragment
 * and handle dependency injection for it.
 */
public final class CameraModeFragment$$InjectAdapter extends Binding<CameraModeFragment>
        implements Provider<CameraModeFragment>, MembersInjector<CameraModeFragment> {
    private Binding<SystemUiVisibilityHelper> systemUiVisibilityHelper;
    private Binding<DisplayHelper> displayHelper;
    private Binding<Bus> eventBus;
    private Binding<DaggerFragment> supertype;

    public CameraModeFragment$$InjectAdapter() {
        // Registers under both the type key and the members/ key, and not as a singleton, so each
        // get call yields a new fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment", false, CameraModeFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        systemUiVisibilityHelper = (Binding<SystemUiVisibilityHelper>) linker.requestBinding("com.velnenor.ui.support.SystemUiVisibilityHelper", CameraModeFragment.class, getClass().getClassLoader());
        displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", CameraModeFragment.class, getClass().getClassLoader());
        eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraModeFragment.class, getClass().getClassLoader());
        // Requested by the members/ key, so only DaggerFragment's field injection is used, never
        // its construction.
        supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment", CameraModeFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members set and getBindings stays empty, since the constructor
        // takes no arguments.
        injectMembersBindings.add(systemUiVisibilityHelper);
        injectMembersBindings.add(displayHelper);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CameraModeFragment get() {
        CameraModeFragment result = new CameraModeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CameraModeFragment object) {
        object.systemUiVisibilityHelper = systemUiVisibilityHelper.get();
        object.displayHelper = displayHelper.get();
        object.eventBus = eventBus.get();
        supertype.injectMembers(object);
    }

}
