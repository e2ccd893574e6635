/*
 * Registers the provider methods of WineFragmentModule with Dagger 1's object graph without
 * reflection. getBindings contributes one ProvidesBinding per @Provides method, and each is keyed
 * by a string that joins the qualifier annotation and the full generic type. Every nested adapter
 * follows the same life cycle: the linker calls attach to resolve the keys it depends on into
 * Binding fields, getDependencies reports those same bindings so the graph can validate them, and
 * get pulls each dependency and forwards it to the matching module method. The one module instance
 * passed to getBindings is shared by all adapters, so every call lands on its single activity,
 * configuration and result.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.location.Location;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * A manifest of {@code @dagger.Module}s, their overrides, and their injectable types.
 */
public final class WineFragmentModule$$ModuleAdapter extends ModuleAdapter<WineFragmentModule> {

    /**
     * Keys prefixed with members/ ask for field injection into WineBottleFragment; it is the only
     * type a graph extended with this module is declared to inject.
     */
    private static final String[] INJECTS = {
            "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment",
    };

    /**
     * Empty because the module requests no static field injection.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {};

    /**
     * Empty, so no other modules are pulled in; bindings this module does not provide, such as
     * Analytics, Locale or ElapsedTimer, must come from the graph it is added to.
     */
    private static final Class<?>[] INCLUDES = {};

    public WineFragmentModule$$ModuleAdapter() {
        // The flags, in order, say that the module does not override existing bindings, that it is
        // complete, so every key its adapters request must resolve, and that it is not a library
        // module.
        super(WineFragmentModule.class, INJECTS, STATIC_INJECTIONS,
                        false /*overrides*/,
                        INCLUDES,
                        true /*complete*/,
                        false /*library*/
        );
    }

    @Override
    public void getBindings(BindingsGroup map, WineFragmentModule module) {
        
        // A plain type key with no qualifier, so every injection of Location in this graph
        // resolves here.
        map.contributeProvidesBinding("android.location.Location", new LocationProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new WineInfoViewProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", new NearbyWineriesProvidesAdapter(module));
        // The FoodPairingView key is served by the second adapter class, which calls the
        // one-argument nearbyWineries overload rather than the five-argument one used for
        // NearbyView on the line above.
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.FoodPairingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new NearbyWineriesProvidesAdapter2(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
        // DetectionCategory and FeedbackDetectionType are contributed here and also requested by
        // other adapters in this class, so the tile adapters get the wine values from this same
        // module.
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", new DetectionCategoryProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsTileProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ShoppingTileProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
    }

    /**
     * Serves Location by handing the injected LocationProvider to the module, which asks it for
     * the location of the module's detection result.
     */
    public static final class LocationProvidesAdapter extends ProvidesBinding<Location> implements Provider<Location> {
        private Binding<LocationProvider> locationProvider;
        private final WineFragmentModule module;

        public LocationProvidesAdapter(WineFragmentModule module) {
            // The second argument is true, which marks this binding as a singleton and matches
            // @Singleton on WineFragmentModule.location; the first value is reused by every
            // adapter that asks for Location, such as the nearby-wineries one.
            super("android.location.Location", true, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "location");
            this.module = module;
            // Not a library binding, so the graph expects the binding to be used.
            setLibrary(false);
        }

        /**
         * The linker runs this before get; until then locationProvider is null, and get would
         * throw a NullPointerException.
         */
        @Override
        public void attach(Linker linker) {
            locationProvider = (Binding<LocationProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting the dependency lets the graph check that a LocationProvider binding exists
            // before any value is requested.
            getBindings.add(locationProvider);
        }

        @Override
        public Location get() {
            // Pulls the LocationProvider instance and delegates to the module, which passes the
            // detection result to it.
            return module.location(locationProvider.get());
        }
    }

    /**
     * Builds the WineInfoView tile stream, which needs only the ElapsedTimer.
     */
    public static final class WineInfoViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<ElapsedTimer> elapsedTimer;
        private final WineFragmentModule module;

        public WineInfoViewProvidesAdapter(WineFragmentModule module) {
            // The false argument makes this binding unscoped, so each injection runs the module
            // method again and yields a new Observable.
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "wineInfoView");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(elapsedTimer);
        }

        @Override
        public Observable<Provider<View>> get() {
            return module.wineInfoView(elapsedTimer.get());
        }
    }

    /**
     * Serves the NearbyView key, and its five bindings are passed in the parameter order of the
     * five-argument nearbyWineries.
     */
    public static final class NearbyWineriesProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<ApplicationSettings> applicationSettings;
        private Binding<Analytics> analytics;
        private Binding<DisplayHelper> displayHelper;
        private Binding<Location> location;
        private Binding<Locale> locale;
        private final WineFragmentModule module;

        public NearbyWineriesProvidesAdapter(WineFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "nearbyWineries");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", WineFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
            displayHelper = (Binding<DisplayHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper", WineFragmentModule.class, getClass().getClassLoader());
            // Location is satisfied by LocationProvidesAdapter in this same class, so this binding
            // shares that singleton value.
            location = (Binding<Location>) linker.requestBinding("android.location.Location", WineFragmentModule.class, getClass().getClassLoader());
            locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Must list every binding that attach requested, because a binding left out here is
            // hidden from graph validation.
            getBindings.add(applicationSettings);
            getBindings.add(analytics);
            getBindings.add(displayHelper);
            getBindings.add(location);
            getBindings.add(locale);
        }

        @Override
        public Observable<Provider<View>> get() {
            // This resolves to the five-parameter overload by its argument list; this adapter and
            // the next share the method name nearbyWineries but differ in their parameters.
            return module.nearbyWineries(applicationSettings.get(), analytics.get(), displayHelper.get(), location.get(), locale.get());
        }
    }

    /**
     * Serves the FoodPairingView key even though its class and method names say nearbyWineries,
     * and it needs only the Analytics dependency.
     */
    public static final class NearbyWineriesProvidesAdapter2 extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<Analytics> analytics;
        private final WineFragmentModule module;

        public NearbyWineriesProvidesAdapter2(WineFragmentModule module) {
            // The recorded method name nearbyWineries refers to the one-parameter overload, which
            // reads the food pairing switch.
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.FoodPairingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "nearbyWineries");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(analytics);
        }

        @Override
        public Observable<Provider<View>> get() {
            // Resolves to the one-argument overload because only Analytics is passed.
            return module.nearbyWineries(analytics.get());
        }
    }

    /**
     * Serves the TextSearchView key, and all four dependencies are pulled on every get even when
     * the configuration turns the tile off.
     */
    public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<ApplicationSettings> settings;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<Analytics> analytics;
        private Binding<Internet> internet;
        private final WineFragmentModule module;

        public TextSearchViewObservableProvidesAdapter(WineFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "textSearchViewObservable");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", WineFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WineFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
            // The module uses Internet only on the Google path, to read the client IP address, yet
            // it is resolved for every configuration.
            internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(settings);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
            getBindings.add(internet);
        }

        @Override
        public Observable<Provider<View>> get() {
            return module.textSearchViewObservable(settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
        }
    }

    /**
     * Has no dependencies, so it keeps the default attach and getDependencies and only forwards to
     * the module.
     */
    public static final class DetectionCategoryProvidesAdapter extends ProvidesBinding<DetectionCategory> implements Provider<DetectionCategory> {
        private final WineFragmentModule module;

        public DetectionCategoryProvidesAdapter(WineFragmentModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "detectionCategory");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public DetectionCategory get() {
            // Returns the WINE constant, which the similar-products and shopping adapters below
            // receive through their category binding.
            return module.detectionCategory();
        }
    }

    /**
     * Serves SimilarProductsView with the category, timer and analytics that the module's tile
     * captures.
     */
    public static final class SimilarProductsTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<DetectionCategory> category;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<Analytics> analytics;
        private final WineFragmentModule module;

        public SimilarProductsTileProvidesAdapter(WineFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "similarProductsTile");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // Resolved by DetectionCategoryProvidesAdapter in this class.
            category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", WineFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WineFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(category);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
        }

        @Override
        public Observable<Provider<View>> get() {
            return module.similarProductsTile(category.get(), elapsedTimer.get(), analytics.get());
        }
    }

    /**
     * Same dependencies as the similar-products adapter, but it forwards to shoppingTile under the
     * ForShoppingView key.
     */
    public static final class ShoppingTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<DetectionCategory> category;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<Analytics> analytics;
        private final WineFragmentModule module;

        public ShoppingTileProvidesAdapter(WineFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "shoppingTile");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", WineFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WineFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(category);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
        }

        @Override
        public Observable<Provider<View>> get() {
            return module.shoppingTile(category.get(), elapsedTimer.get(), analytics.get());
        }
    }

    /**
     * Has no dependencies, and its FeedbackDetectionType.WINE value feeds the detectionType
     * binding of GetFeedbackViewProvidesAdapter.
     */
    public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
        private final WineFragmentModule module;

        public FeedbackDetectionTypeProvidesAdapter(WineFragmentModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "feedbackDetectionType");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public FeedbackDetectionType get() {
            return module.feedbackDetectionType();
        }
    }

    /**
     * Serves FeedbackView with seven dependencies, more than any other adapter here.
     */
    public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<FeedbackDetectionType> detectionType;
        private Binding<ActiveDetectionTypes> categories;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<String> deviceId;
        private Binding<Analytics> analytics;
        private Binding<Locale> locale;
        private Binding<Bus> eventBus;
        private final WineFragmentModule module;

        public GetFeedbackViewProvidesAdapter(WineFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule", "getFeedbackView");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", WineFragmentModule.class, getClass().getClassLoader());
            categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", WineFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", WineFragmentModule.class, getClass().getClassLoader());
            // The String is qualified by DeviceId, so only a binding annotated with that qualifier
            // matches, and an unqualified String binding is not used.
            deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", WineFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", WineFragmentModule.class, getClass().getClassLoader());
            locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", WineFragmentModule.class, getClass().getClassLoader());
            // The Otto Bus is passed by the module to the feedback tile provider.
            eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", WineFragmentModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // The same seven bindings as attach; the target is a Set, so order does not matter
            // here, but each one must appear.
            getBindings.add(detectionType);
            getBindings.add(categories);
            getBindings.add(elapsedTimer);
            getBindings.add(deviceId);
            getBindings.add(analytics);
            getBindings.add(locale);
            getBindings.add(eventBus);
        }

        @Override
        public Observable<Provider<View>> get() {
            // The argument order must follow the parameters of getFeedbackView, where deviceId is
            // the DeviceId-qualified string.
            return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
        }
    }
}
