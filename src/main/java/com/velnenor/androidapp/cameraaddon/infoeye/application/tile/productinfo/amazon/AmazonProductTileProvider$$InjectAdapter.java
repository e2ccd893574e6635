/*
 * Dagger binding that builds an AmazonProductTileProvider from its two constructor dependencies.
 * attach must run first, resolving the Analytics and ElapsedTimer bindings through the Linker.
 * getDependencies reports both bindings so the graph links them. get then calls each binding's get
 * and passes the results to the constructor, creating a new provider on every call.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AmazonProductTileProvider$$InjectAdapter extends Binding<AmazonProductTileProvider> implements Provider<AmazonProductTileProvider> {
  private Binding<Analytics> analytics;
  private Binding<ElapsedTimer> elapsedTimer;

  public AmazonProductTileProvider$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, which matches get building a fresh
    // provider each time.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon.AmazonProductTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon.AmazonProductTileProvider", false, AmazonProductTileProvider.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", AmazonProductTileProvider.class, getClass().getClassLoader());
    elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", AmazonProductTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into getBindings because they are constructor arguments; the provider has no
    // injected members, so injectMembersBindings is left unchanged.
    getBindings.add(analytics);
    getBindings.add(elapsedTimer);
  }

  @Override
  public AmazonProductTileProvider get() {
    AmazonProductTileProvider result = new AmazonProductTileProvider(analytics.get(), elapsedTimer.get());
    return result;
  }
}
