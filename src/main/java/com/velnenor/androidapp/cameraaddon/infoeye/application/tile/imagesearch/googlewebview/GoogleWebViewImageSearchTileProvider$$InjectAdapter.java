/*
 * Lets Dagger build GoogleWebViewImageSearchTileProvider. The constructor takes the String bound
 * under the GoogleSearchLanguage name and the Analytics instance. The injectable members of the
 * superclass GoogleWebViewSearchTileProvider are filled in afterwards through its members binding.
 * attach resolves the three bindings, getDependencies reports the two constructor bindings as get
 * dependencies and the superclass binding as a members-injection dependency, and get constructs
 * the provider and then injects it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector for {@link GoogleWebViewImageSearchTileProvider}.
 */
public final class GoogleWebViewImageSearchTileProvider$$InjectAdapter extends Binding<GoogleWebViewImageSearchTileProvider>
        implements Provider<GoogleWebViewImageSearchTileProvider>, MembersInjector<GoogleWebViewImageSearchTileProvider> {
    private Binding<String> searchLanguage;
    private Binding<Analytics> analytics;
    /**
     * This is a members-only binding of the superclass: it injects inherited fields into an
     * existing object and never creates one.
     */
    private Binding<GoogleWebViewSearchTileProvider> supertype;

    public GoogleWebViewImageSearchTileProvider$$InjectAdapter() {
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview.GoogleWebViewImageSearchTileProvider",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview.GoogleWebViewImageSearchTileProvider",
                false, GoogleWebViewImageSearchTileProvider.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key combines the Named qualifier with the type, so only a String bound under that
        // exact name matches.
        searchLanguage = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=GoogleSearchLanguage)/java.lang.String",
                GoogleWebViewImageSearchTileProvider.class, getClass().getClassLoader());
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics",
                GoogleWebViewImageSearchTileProvider.class, getClass().getClassLoader());
        // The trailing false and true are Dagger's mustHaveInjections and library flags, so the
        // superclass does not have to declare any injectable fields.
        supertype = (Binding<GoogleWebViewSearchTileProvider>) linker.requestBinding(
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider",
                GoogleWebViewImageSearchTileProvider.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(searchLanguage);
        getBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GoogleWebViewImageSearchTileProvider get() {
        GoogleWebViewImageSearchTileProvider result =
                new GoogleWebViewImageSearchTileProvider(searchLanguage.get(), analytics.get());
        // Members are injected after construction, so inherited injected fields are still unset
        // while the constructor runs.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GoogleWebViewImageSearchTileProvider object) {
        supertype.injectMembers(object);
    }

}
