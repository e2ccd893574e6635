/*
 * Dagger binding that supplies GoogleCustomSearchTileProvider through constructor injection.
 * attach looks up the Analytics and ElapsedTimer bindings from the linker, and getDependencies
 * reports both of them. get then builds the provider from their current values. attach must run
 * before get, because the binding fields stay null until it does.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger class that creates an instance of GoogleCustomSearchTileProvider
 */
public final class GoogleCustomSearchTileProvider$$InjectAdapter extends Binding<GoogleCustomSearchTileProvider> implements Provider<GoogleCustomSearchTileProvider> {
  private Binding<Analytics> analytics;
  private Binding<ElapsedTimer> elapsedTimer;

  /**
   * Create a new instance of this class
   */
  public GoogleCustomSearchTileProvider$$InjectAdapter() {
    // The two keys are the provide key and the members key, and false marks the binding as not a
    // singleton.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider", false, GoogleCustomSearchTileProvider.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The bindings are requested by fully qualified type name, with GoogleCustomSearchTileProvider
    // as the class that requires them.
    analytics = (Binding<Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", GoogleCustomSearchTileProvider.class, getClass().getClassLoader());
    elapsedTimer = (Binding<ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", GoogleCustomSearchTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(analytics);
    getBindings.add(elapsedTimer);
  }

  @Override
  public GoogleCustomSearchTileProvider get() {
    // Each call builds a new provider, with instances taken from the two attached bindings.
    GoogleCustomSearchTileProvider result = new GoogleCustomSearchTileProvider(analytics.get(), elapsedTimer.get());
    return result;
  }

}
