/*
 * Lets Dagger build BaiduWebViewImageSearchTileProvider through constructor injection. Dagger
 * calls attach to resolve the Analytics binding, getDependencies to report it, and get to
 * construct a provider from it. The adapter does no members injection, so only the constructor
 * receives a value.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector for {@link BaiduWebViewImageSearchTileProvider}.
 */
public final class BaiduWebViewImageSearchTileProvider$$InjectAdapter extends Binding<BaiduWebViewImageSearchTileProvider>
        implements Provider<BaiduWebViewImageSearchTileProvider> {
    private Binding<Analytics> analytics;

    public BaiduWebViewImageSearchTileProvider$$InjectAdapter() {
        // The first key is the class name used for provision and the second adds the members/
        // prefix used for injection. The false flag marks the binding as not a singleton, so each
        // get builds a new provider.
        super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu.BaiduWebViewImageSearchTileProvider",
                "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu.BaiduWebViewImageSearchTileProvider", false,
                BaiduWebViewImageSearchTileProvider.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The binding is looked up by its class-name key. attach must run before get, or analytics
        // is still null.
        analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics",
                BaiduWebViewImageSearchTileProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(analytics);
    }

    @Override
    public BaiduWebViewImageSearchTileProvider get() {
        BaiduWebViewImageSearchTileProvider result =
                new BaiduWebViewImageSearchTileProvider(analytics.get());
        return result;
    }

}
