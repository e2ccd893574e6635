/*
 * Lets the Dagger object graph build and fill a SenPromoDialog. attach asks the Linker for a
 * binding for each of the four injected dependencies and for the DaggerDialogFragment members, and
 * getDependencies reports those bindings so the graph can resolve them. get and injectMembers then
 * copy each binding's value into the dialog's fields. attach must run before get or injectMembers,
 * since the binding fields stay null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for SenPromoDialog.
 */
public final class SenPromoDialog$$InjectAdapter
        extends Binding<SenPromoDialog>
        implements Provider<SenPromoDialog>, MembersInjector<SenPromoDialog> {
    private Binding<DisplayHelper> displayHelper;
    private Binding<Bus> eventBus;
    private Binding<Analytics> analytics;
    private Binding<DateFactory> dateFactory;
    private Binding<DaggerDialogFragment> supertype;

    public SenPromoDialog$$InjectAdapter() {
        // The first key is the one used to obtain a whole dialog, and the members key is used to
        // inject fields into an existing one; false marks the binding as not a singleton, so each
        // get builds a new dialog.
        super("com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog", "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog", false, SenPromoDialog.class);
    }

    @Override
    public void attach(Linker linker) {
        displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", SenPromoDialog.class, getClass().getClassLoader());
        eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SenPromoDialog.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", SenPromoDialog.class, getClass().getClassLoader());
        dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", SenPromoDialog.class, getClass().getClassLoader());
        // Requests the superclass's members key rather than a provider, so injectMembers can pass
        // the same object up for the inherited fields.
        supertype = (Binding<DaggerDialogFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment", SenPromoDialog.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All bindings go in the members set and getBindings stays empty, because the dialog is
        // built with a no-argument constructor.
        injectMembersBindings.add(displayHelper);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(dateFactory);
        injectMembersBindings.add(supertype);
    }

    @Override
    public SenPromoDialog get() {
        SenPromoDialog result = new SenPromoDialog();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SenPromoDialog object) {
        object.displayHelper = displayHelper.get();
        object.eventBus = eventBus.get();
        object.analytics = analytics.get();
        object.dateFactory = dateFactory.get();
        // The superclass's fields are filled after this class's four fields.
        supertype.injectMembers(object);
    }

}
