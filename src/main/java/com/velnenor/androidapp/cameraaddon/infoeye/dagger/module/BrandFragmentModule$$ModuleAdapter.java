/*
 * Registers the provider methods of BrandFragmentModule with the Dagger object graph, using one
 * ProvidesBinding subclass per method. Each binding is keyed by a string that joins an optional
 * qualifier annotation to the provided type. getBindings hands all eight adapters to the graph.
 * The linker then calls attach on each adapter that has dependencies to resolve them by key,
 * getDependencies reports the same bindings for validation, and get finally calls the module
 * method with the resolved values. Three dependency keys (DetectionCategory, FeedbackDetectionType
 * and the SearchTerms string) are provided in this module, so those adapters feed the others;
 * every other dependency key must come from the wider graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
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
 * Holds no state of its own: the static arrays below describe the module to the graph, and
 * getBindings does the per-instance work.
 */
public final class BrandFragmentModule$$ModuleAdapter extends ModuleAdapter<BrandFragmentModule> {
    /**
     * Empty, so this adapter pulls no further modules into the graph.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[0];
    /**
     * The only entry point the module declares is members injection of BrandFragment; the members/
     * prefix marks a members-injection key rather than a provided-type key.
     */
    private static final String[] INJECTS = new String[] {
        "members/com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment"
    };
    /**
     * Empty, because the module requests no static field injection.
     */
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];

    public BrandFragmentModule$$ModuleAdapter() {
        // Arguments follow the ModuleAdapter constructor order: module class, injectable types,
        // static injections, overrides (false, so a duplicate key elsewhere is a conflict rather
        // than a replacement), includes, complete (true) and library (false).
        super(BrandFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    /**
     * Receives the live module instance, and each adapter keeps a reference to it. Later get calls
     * therefore run against the activity, configuration and result that this instance was built
     * with. Each key string must match, character for character, the key that the consuming attach
     * method requests, or the linker cannot find the binding.
     */
    @Override public void getBindings(BindingsGroup map, BrandFragmentModule module) {
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BrandInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", new BrandInfoViewProviderProvidesAdapter(module));
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", new DetectionCategoryProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", new SimilarProductsTileProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", new ShoppingTileProvidesAdapter(module));
        // The same string that TextSearchViewObservableProvidesAdapter.attach requests, which is
        // how the result title reaches the text-search tile.
        map.contributeProvidesBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", new SearchTermsProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", new TextSearchViewObservableProvidesAdapter(module));
        // Consumed by GetFeedbackViewProvidesAdapter through its detectionType binding.
        map.contributeProvidesBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", new FeedbackDetectionTypeProvidesAdapter(module));
        map.contributeProvidesBinding("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", new GetFeedbackViewProvidesAdapter(module));
    }

    /**
     * Adapter for getFeedbackView, with seven dependencies. detectionType resolves inside this
     * module. categories, deviceId, locale, eventBus, elapsedTimer and analytics are not
     * contributed in getBindings, so they must resolve from the graph this module is added to.
     */
    public static final class GetFeedbackViewProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        /**
         * Every Binding field stays null until attach runs, so get called before linking would
         * fail with a NullPointerException.
         */
        private Binding<Analytics> analytics;
        private Binding<ActiveDetectionTypes> categories;
        private Binding<FeedbackDetectionType> detectionType;
        private Binding<String> deviceId;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<Bus> eventBus;
        private Binding<Locale> locale;
        /**
         * Set once in the constructor and used by every call to get.
         */
        private final BrandFragmentModule module;

        public GetFeedbackViewProvidesAdapter(BrandFragmentModule module) {
            // singleton is false, so each get runs getFeedbackView again and returns a new
            // observable; the last two arguments name the module class and method that this
            // binding stands for.
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "getFeedbackView");
            this.module = module;
            // Marks this as a regular binding rather than a library binding for the graph's
            // checks.
            setLibrary(false);
        }

        /**
         * Resolves each dependency by its key string. BrandFragmentModule.class is passed as the
         * requiring type so a missing key is reported against this module, and the adapter's own
         * class loader is used to load the keyed classes.
         */
        @Override public void attach(Linker linker) {
            // Resolves to FeedbackDetectionTypeProvidesAdapter in this same module, which yields
            // BRAND.
            detectionType = (Binding<FeedbackDetectionType>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", BrandFragmentModule.class, getClass().getClassLoader());
            categories = (Binding<ActiveDetectionTypes>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes", BrandFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BrandFragmentModule.class, getClass().getClassLoader());
            // A qualified String key: a plain java.lang.String key would be a different binding,
            // so the DeviceId qualifier part of the string must stay exactly as written.
            deviceId = (Binding<String>) linker.requestBinding("@com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId()/java.lang.String", BrandFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragmentModule.class, getClass().getClassLoader());
            locale = (Binding<Locale>) linker.requestBinding("java.util.Locale", BrandFragmentModule.class, getClass().getClassLoader());
            eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BrandFragmentModule.class, getClass().getClassLoader());
        }

        /**
         * Reports exactly the bindings fetched in attach so that the graph can validate them. The
         * members-injection set is left untouched because the provided observable needs no field
         * injection.
         */
        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(detectionType);
            getBindings.add(categories);
            getBindings.add(elapsedTimer);
            getBindings.add(deviceId);
            getBindings.add(analytics);
            getBindings.add(locale);
            getBindings.add(eventBus);
        }

        /**
         * Each call pulls current values from the dependency bindings and then delegates to the
         * module. For example, detectionType.get() runs feedbackDetectionType() and hands BRAND to
         * getFeedbackView.
         */
        @Override public Observable<Provider<View>> get() {
            return module.getFeedbackView(detectionType.get(), categories.get(), elapsedTimer.get(), deviceId.get(), analytics.get(), locale.get(), eventBus.get());
        }
    }

    /**
     * Has no dependencies, so the base attach and getDependencies are kept; its value feeds only
     * the feedback adapter.
     */
    public static final class FeedbackDetectionTypeProvidesAdapter extends ProvidesBinding<FeedbackDetectionType> implements Provider<FeedbackDetectionType> {
        private final BrandFragmentModule module;

        public FeedbackDetectionTypeProvidesAdapter(BrandFragmentModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "feedbackDetectionType");
            this.module = module;
            setLibrary(false);
        }

        @Override public FeedbackDetectionType get() {
            return module.feedbackDetectionType();
        }
    }

    /**
     * Adapter for the text-search tile. Its SearchTerms dependency is met inside this module,
     * while settings, timer, analytics and internet come from the wider graph.
     */
    public static final class TextSearchViewObservableProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<Analytics> analytics;
        private Binding<ElapsedTimer> elapsedTimer;
        private Binding<Internet> internet;
        private final BrandFragmentModule module;
        private Binding<String> searchTerms;
        private Binding<ApplicationSettings> settings;

        public TextSearchViewObservableProvidesAdapter(BrandFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "textSearchViewObservable");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            // Must use the same qualified key that getBindings registers for
            // SearchTermsProvidesAdapter; a mismatch would leave this dependency unresolved.
            searchTerms = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=SearchTerms)/java.lang.String", BrandFragmentModule.class, getClass().getClassLoader());
            settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", BrandFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BrandFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragmentModule.class, getClass().getClassLoader());
            internet = (Binding<Internet>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.net.Internet", BrandFragmentModule.class, getClass().getClassLoader());
        }

        /**
         * Lists the same five bindings that attach requested, so graph validation sees every key
         * this adapter needs.
         */
        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(searchTerms);
            getBindings.add(settings);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
            getBindings.add(internet);
        }

        @Override public Observable<Provider<View>> get() {
            // The module method picks the search backend from configuration, so this call may
            // return an empty observable when that setting matches no branch.
            return module.textSearchViewObservable(searchTerms.get(), settings.get(), elapsedTimer.get(), analytics.get(), internet.get());
        }
    }

    /**
     * Supplies the result title under the SearchTerms name. Because singleton is false, the title
     * is read from the module's result on each request.
     */
    public static final class SearchTermsProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
        private final BrandFragmentModule module;

        public SearchTermsProvidesAdapter(BrandFragmentModule module) {
            super("@javax.inject.Named(value=SearchTerms)/java.lang.String", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "searchTerms");
            this.module = module;
            setLibrary(false);
        }

        @Override public String get() {
            return module.searchTerms();
        }
    }

    /**
     * Has the same shape as SimilarProductsTileProvidesAdapter and differs only in its key and
     * module method. Its category dependency resolves to DetectionCategoryProvidesAdapter in this
     * module.
     */
    public static final class ShoppingTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<Analytics> analytics;
        private Binding<DetectionCategory> category;
        private Binding<ElapsedTimer> elapsedTimer;
        private final BrandFragmentModule module;

        public ShoppingTileProvidesAdapter(BrandFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "shoppingTile");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", BrandFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BrandFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragmentModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(category);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
        }

        /**
         * Can yield an empty observable, because shoppingTile checks the setting and the shopping
         * list on each call.
         */
        @Override public Observable<Provider<View>> get() {
            return module.shoppingTile(category.get(), elapsedTimer.get(), analytics.get());
        }
    }

    /**
     * Depends on DetectionCategory, which this module provides as BRAND, plus the timer and
     * analytics from the wider graph.
     */
    public static final class SimilarProductsTileProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<Analytics> analytics;
        private Binding<DetectionCategory> category;
        private Binding<ElapsedTimer> elapsedTimer;
        private final BrandFragmentModule module;

        public SimilarProductsTileProvidesAdapter(BrandFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "similarProductsTile");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            category = (Binding<DetectionCategory>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", BrandFragmentModule.class, getClass().getClassLoader());
            elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", BrandFragmentModule.class, getClass().getClassLoader());
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragmentModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(category);
            getBindings.add(elapsedTimer);
            getBindings.add(analytics);
        }

        /**
         * Can yield an empty observable, because similarProductsTile checks the setting and the
         * product list on each call.
         */
        @Override public Observable<Provider<View>> get() {
            return module.similarProductsTile(category.get(), elapsedTimer.get(), analytics.get());
        }
    }

    /**
     * Provides the DetectionCategory consumed by both product-tile adapters.
     */
    public static final class DetectionCategoryProvidesAdapter extends ProvidesBinding<DetectionCategory> implements Provider<DetectionCategory> {
        private final BrandFragmentModule module;

        public DetectionCategoryProvidesAdapter(BrandFragmentModule module) {
            super("com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "detectionCategory");
            this.module = module;
            setLibrary(false);
        }

        @Override public DetectionCategory get() {
            return module.detectionCategory();
        }
    }

    /**
     * The smallest dependent adapter: it needs only Analytics, because the brand info tile fixes
     * its own category.
     */
    public static final class BrandInfoViewProviderProvidesAdapter extends ProvidesBinding<Observable<Provider<View>>> implements Provider<Observable<Provider<View>>> {
        private Binding<Analytics> analytics;
        private final BrandFragmentModule module;

        public BrandInfoViewProviderProvidesAdapter(BrandFragmentModule module) {
            super("@com.velnenor.androidapp.cameraaddon.infoeye.annotation.BrandInfoView()/rx.Observable<javax.inject.Provider<android.view.View>>", false, "com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule", "brandInfoViewProvider");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BrandFragmentModule.class, getClass().getClassLoader());
        }

        /**
         * A single dependency, which matches the one binding requested in attach.
         */
        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(analytics);
        }

        @Override public Observable<Provider<View>> get() {
            return module.brandInfoViewProvider(analytics.get());
        }
    }
}
