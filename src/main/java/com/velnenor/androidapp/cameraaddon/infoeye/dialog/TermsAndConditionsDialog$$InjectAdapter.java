package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.support.v4.view.ViewPager;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.squareup.otto.Bus;
import com.viewpagerindicator.CirclePageIndicator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class generated from dagger to create an instance of the {@link TermsAndConditionsDialog TermsAndConditionsDialog} and inject its dependencies.
 */
public final class TermsAndConditionsDialog$$InjectAdapter extends Binding<TermsAndConditionsDialog> implements Provider<TermsAndConditionsDialog>, MembersInjector<TermsAndConditionsDialog> {

    private Binding<ApplicationSettings> applicationSettings;
    private Binding<DateFactory> dateFactory;
    private Binding<Analytics> analytics;
    private Binding<Bus> eventBus;
    private Binding<TermsAndConditionsPagerAdapter> pagerAdapter;
    private Binding<ViewPager> tcViewPager;
    private Binding<CirclePageIndicator> pagerIndicator;
    private Binding<String> deviceId;
    private Binding<RroConfiguration> rroConfiguration;

    private Binding<DaggerDialogFragment> supertype;

    public TermsAndConditionsDialog$$InjectAdapter() {
        // The arguments are the provide key, the members key, non-singleton (false) and the class.
        // Each get() therefore builds a new dialog.
        super("com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog", "members/com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog", false, TermsAndConditionsDialog.class);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method retrieves references to the dependencies of
     * {@link TermsAndConditionsDialog TermsAndConditionsDialog}.
     * Their bindings are retrieved by calling {@link Linker#requestBinding
     * Linker.requestBinding} from the given linker.
     *
     * @param linker the linker used to retrieve bindings for
     * dependencies
     */
    @Override
    public void attach(Linker linker) {
        // Each key is a fully qualified type name. It must match a provided binding, or linking
        // fails for this dialog.
        applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", TermsAndConditionsDialog.class, getClass().getClassLoader());
        dateFactory = (Binding<DateFactory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory", TermsAndConditionsDialog.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", TermsAndConditionsDialog.class, getClass().getClassLoader());
        eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TermsAndConditionsDialog.class, getClass().getClassLoader());
        pagerAdapter = (Binding<TermsAndConditionsPagerAdapter>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter", TermsAndConditionsDialog.class, getClass().getClassLoader());
        tcViewPager = (Binding<ViewPager>) linker.requestBinding("android.support.v4.view.ViewPager", TermsAndConditionsDialog.class, getClass().getClassLoader());
        pagerIndicator = (Binding<CirclePageIndicator>) linker.requestBinding("com.viewpagerindicator.CirclePageIndicator", TermsAndConditionsDialog.class, getClass().getClassLoader());
        // The key carries the @DeviceId qualifier, so only a String bound with that qualifier
        // satisfies it, not a plain String binding.
        deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", TermsAndConditionsDialog.class, getClass().getClassLoader());
        rroConfiguration = (Binding<RroConfiguration>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration", TermsAndConditionsDialog.class, getClass().getClassLoader());
        // This is a members-only request for the superclass. The trailing flags allow the
        // supertype to have no injections of its own.
        supertype = (Binding<DaggerDialogFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment", TermsAndConditionsDialog.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     *
     * @param getBindings the set of dependency bindings that
     * must be injected before this object can be injected.
     *
     * @param injectMembersBindings the set of dependency bindings
     * for members injections that must be injected before this
     * object can be injected.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is for field injection. None is for construction, since get() uses the
        // no-argument constructor.
        injectMembersBindings.add(applicationSettings);
        injectMembersBindings.add(dateFactory);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(pagerAdapter);
        injectMembersBindings.add(tcViewPager);
        injectMembersBindings.add(pagerIndicator);
        injectMembersBindings.add(deviceId);
        injectMembersBindings.add(rroConfiguration);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Creates a new instance of {@link TermsAndConditionsDialog TermsAndConditionsDialog}
     * and injects its members.
     *
     * @return  a newly created instance with its dependencies injected
     */
    @Override
    public TermsAndConditionsDialog get() {
        // The dialog must keep a public no-argument constructor for this call.
        TermsAndConditionsDialog result = new TermsAndConditionsDialog();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Injects the dependencies of {@link TermsAndConditionsDialog TermsAndConditionsDialog}
     * and then those of its supertype.
     *
     * @param object an instance of the given type with its dependencies not yet injected
     */
    @Override
    public void injectMembers(TermsAndConditionsDialog object) {
        // The fields are package-private so this same-package adapter can assign them. Making them
        // private breaks injection.
        object.applicationSettings = applicationSettings.get();
        object.dateFactory = dateFactory.get();
        object.analytics = analytics.get();
        object.eventBus = eventBus.get();
        object.pagerAdapter = pagerAdapter.get();
        object.tcViewPager = tcViewPager.get();
        object.pagerIndicator = pagerIndicator.get();
        object.deviceId = deviceId.get();
        object.rroConfiguration = rroConfiguration.get();
        // The superclass members are injected after this class's own fields.
        supertype.injectMembers(object);
    }
}
