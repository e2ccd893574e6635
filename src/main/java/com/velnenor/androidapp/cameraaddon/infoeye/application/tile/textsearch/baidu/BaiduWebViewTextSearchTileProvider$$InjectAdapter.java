/*
 * Builds BaiduWebViewTextSearchTileProvider for Dagger through its one-argument constructor.
 * attach asks the linker for the Analytics binding by key. getDependencies reports it so it is
 * linked first, and get hands its value to the constructor. get relies on attach having set the
 * field.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link BaiduWebViewTextSearchTileProvider}.
 */
public final class BaiduWebViewTextSearchTileProvider$$InjectAdapter extends Binding<BaiduWebViewTextSearchTileProvider> implements Provider<BaiduWebViewTextSearchTileProvider> {
  private Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics> analytics;

  public BaiduWebViewTextSearchTileProvider$$InjectAdapter() {
    // Provide key, members-injection key, false for not a singleton, and the requiring class.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider", false, BaiduWebViewTextSearchTileProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    analytics = (Binding<com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics", BaiduWebViewTextSearchTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(analytics);
  }

  @Override
  public BaiduWebViewTextSearchTileProvider get() {
    // Because the binding is not a singleton, each call creates a new provider.
    BaiduWebViewTextSearchTileProvider result = new BaiduWebViewTextSearchTileProvider(analytics.get());
    return result;
  }

}
