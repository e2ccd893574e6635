/*
 * Builds SimilarBooksTileProvider for Dagger by calling its constructor. attach asks the linker
 * for the Analytics and ElapsedTimer bindings by their class-name keys. getDependencies reports
 * both bindings so the graph links them before this one. get then calls each binding's get and
 * passes the results to the constructor. attach must run before get, because until then both
 * binding fields are null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SimilarBooksTileProvider}.
 */
public final class SimilarBooksTileProvider$$InjectAdapter extends Binding<SimilarBooksTileProvider> implements Provider<SimilarBooksTileProvider> {
  private Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics> analytics;
  private Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer> elapsedTimer;

  public SimilarBooksTileProvider$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, false so the binding is not a
    // singleton, and the class that requires the binding.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads.SimilarBooksTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads.SimilarBooksTileProvider", false, SimilarBooksTileProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    // The requesting class is given so the linker can name it if the binding is missing.
    analytics = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", SimilarBooksTileProvider.class, getClass().getClassLoader());
    elapsedTimer = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer", SimilarBooksTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(analytics);
    getBindings.add(elapsedTimer);
  }

  @Override
  public SimilarBooksTileProvider get() {
    SimilarBooksTileProvider result = new SimilarBooksTileProvider(analytics.get(), elapsedTimer.get());
    return result;
  }

}
