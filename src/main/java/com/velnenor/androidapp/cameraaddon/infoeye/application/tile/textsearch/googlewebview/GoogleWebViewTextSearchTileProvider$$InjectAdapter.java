/*
 * Builds GoogleWebViewTextSearchTileProvider objects for a Dagger 1 object graph and fills their
 * inherited fields. The linker first calls attach, which resolves three bindings. Two of them, the
 * Analytics instance and the String named GoogleSearchLanguage, are constructor arguments. The
 * third is the superclass's members binding, used only for field injection. get then builds the
 * object and passes it to injectMembers, so attach must run before get or injectMembers.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlewebview;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that constructs GoogleWebViewTextSearchTileProvider instances and injects their
 * members.
 */
public final class GoogleWebViewTextSearchTileProvider$$InjectAdapter extends Binding<GoogleWebViewTextSearchTileProvider> implements Provider<GoogleWebViewTextSearchTileProvider>, MembersInjector<GoogleWebViewTextSearchTileProvider> {

    private Binding<Analytics> analytics;

    private Binding<String> searchLanguage;

    private Binding<GoogleWebViewSearchTileProvider> supertype;

    public GoogleWebViewTextSearchTileProvider$$InjectAdapter() {
        // The first key is how other bindings ask for an instance. The members/ key is how they
        // ask only for field injection. The false flag marks the binding as not a singleton, so
        // each get call builds a new object.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlewebview.GoogleWebViewTextSearchTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlewebview.GoogleWebViewTextSearchTileProvider", false, GoogleWebViewTextSearchTileProvider.class);
    }

    /**
     * Used internally to link bindings/providers together at runtime
     * according to their dependencies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", GoogleWebViewTextSearchTileProvider.class, getClass().getClassLoader());
        searchLanguage = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=GoogleSearchLanguage)/java.lang.String", GoogleWebViewTextSearchTileProvider.class, getClass().getClassLoader());
        supertype = (Binding<GoogleWebViewSearchTileProvider>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider", GoogleWebViewTextSearchTileProvider.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(analytics);
        getBindings.add(searchLanguage);
        // The supertype goes in the second set because it only fills fields of an object that
        // already exists; it takes no part in constructing one.
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new, fully injected instance of {@code GoogleWebViewTextSearchTileProvider}.
     */
    @Override
    public GoogleWebViewTextSearchTileProvider get() {
        GoogleWebViewTextSearchTileProvider result = new GoogleWebViewTextSearchTileProvider(analytics.get(), searchLanguage.get());
        // The constructor does not fill inherited @Inject fields, so the new object goes through
        // the same member injection that a caller could request separately.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code javax.inject.Inject} annotated fields in the given instance.
     */
    @Override
    public void injectMembers(GoogleWebViewTextSearchTileProvider object) {
        supertype.injectMembers(object);
    }

}
