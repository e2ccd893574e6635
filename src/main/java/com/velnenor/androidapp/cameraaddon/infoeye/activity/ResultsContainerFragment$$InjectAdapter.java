/*
 * Creates ResultsContainerFragment instances and fills their injected fields for Dagger's object
 * graph, acting as the fragment's binding, provider and members injector at once. The linker first
 * calls attach, which resolves one binding per dependency by its class-name key and keeps it in a
 * field. getDependencies then reports those bindings so the graph can link them before use. Only
 * after that do get and injectMembers read values from them; injectMembers fills the fragment's
 * own fields and then hands the same object to the superclass binding.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ResultsContainerFragment>} implementation which satisfies
 * Dagger's required attributes for types requiring field injection.
 */
public final class ResultsContainerFragment$$InjectAdapter extends Binding<ResultsContainerFragment> implements Provider<ResultsContainerFragment>, MembersInjector<ResultsContainerFragment> {
    /**
     * Binding handles that attach assigns; they stay null until attach runs, so calling
     * injectMembers or get earlier would fail with a NullPointerException.
     */
    private Binding<WeatherLoadingTask> weatherLoadingTask;
    private Binding<DetectionResultPagerAdapter> adapter;
    private Binding<LocationProvider> locationProvider;
    private Binding<PriorityProvider> priorityProvider;
    private Binding<HeroDataProvider> heroDataProvider;
    private Binding<WeatherHelper> weatherHelper;
    private Binding<Analytics> analytics;
    private Binding<SnapshotCache> snapshotCache;
    private Binding<Bus> bus;
    /**
     * Covers the injected members declared on ContractDaggerFragment, so inherited fields get
     * values as well as the ones declared on the fragment itself.
     */
    private Binding<ContractDaggerFragment> supertype;

    /**
     * The fragment is registered under its class name as the provide key and under the "members/"
     * key for field injection, and the false flag keeps it from being a singleton.
     */
    public ResultsContainerFragment$$InjectAdapter() {
        // Each call to get therefore builds a new fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ResultsContainerFragment", false, ResultsContainerFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names its dependency by fully qualified class name, records the fragment
        // class as the requester and uses this adapter's class loader to find the binding.
        this.weatherLoadingTask = (Binding<WeatherLoadingTask>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask", ResultsContainerFragment.class, getClass().getClassLoader());
        this.adapter = (Binding<DetectionResultPagerAdapter>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionResultPagerAdapter", ResultsContainerFragment.class, getClass().getClassLoader());
        this.locationProvider = (Binding<LocationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider", ResultsContainerFragment.class, getClass().getClassLoader());
        this.priorityProvider = (Binding<PriorityProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.PriorityProvider", ResultsContainerFragment.class, getClass().getClassLoader());
        this.heroDataProvider = (Binding<HeroDataProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider", ResultsContainerFragment.class, getClass().getClassLoader());
        this.weatherHelper = (Binding<WeatherHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper", ResultsContainerFragment.class, getClass().getClassLoader());
        this.analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", ResultsContainerFragment.class, getClass().getClassLoader());
        this.snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", ResultsContainerFragment.class, getClass().getClassLoader());
        this.bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ResultsContainerFragment.class, getClass().getClassLoader());
        // Requests the "members/" key of the superclass, so only its field injection is linked and
        // it is never constructed on its own.
        this.supertype = (Binding<ContractDaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment", ResultsContainerFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All ten bindings go into injectMembersBindings and none into getBindings, because the
        // fragment is built with its no-argument constructor and needs values only for its fields.
        injectMembersBindings.add(this.weatherLoadingTask);
        injectMembersBindings.add(this.adapter);
        injectMembersBindings.add(this.locationProvider);
        injectMembersBindings.add(this.priorityProvider);
        injectMembersBindings.add(this.heroDataProvider);
        injectMembersBindings.add(this.weatherHelper);
        injectMembersBindings.add(this.analytics);
        injectMembersBindings.add(this.snapshotCache);
        injectMembersBindings.add(this.bus);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public ResultsContainerFragment get() {
        // Construction and injection are separate steps, so this path and an external call to
        // injectMembers both fill the same fields.
        ResultsContainerFragment result = new ResultsContainerFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ResultsContainerFragment object) {
        // Each value comes from its own binding, which decides whether a new or a shared instance
        // is returned.
        object.mWeatherLoadingTask = this.weatherLoadingTask.get();
        object.mAdapter = this.adapter.get();
        object.mLocationProvider = this.locationProvider.get();
        object.mPriorityProvider = this.priorityProvider.get();
        object.mHeroDataProvider = this.heroDataProvider.get();
        object.mWeatherHelper = this.weatherHelper.get();
        object.mAnalytics = this.analytics.get();
        object.mSnapshotCache = this.snapshotCache.get();
        object.mBus = this.bus.get();
        // The superclass fields are filled last, after all of the fragment's own fields have been
        // assigned.
        this.supertype.injectMembers(object);
    }
}
