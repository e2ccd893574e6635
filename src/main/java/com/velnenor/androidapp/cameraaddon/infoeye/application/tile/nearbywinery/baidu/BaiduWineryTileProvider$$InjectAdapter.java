/*
 * Dagger binding that builds BaiduWineryTileProvider through its injected constructor. attach
 * resolves the BaiduStaticMapTileProvider binding by its key, and getDependencies reports it to
 * the graph. get asks that binding for an instance and passes it to the constructor. attach must
 * run before get, or the field is still null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaiduWineryTileProvider$$InjectAdapter extends Binding<BaiduWineryTileProvider> implements Provider<BaiduWineryTileProvider> {
  private Binding<BaiduStaticMapTileProvider> mapTileProvider;

  public BaiduWineryTileProvider$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call creates a new
    // provider.
    super("com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu.BaiduWineryTileProvider", "members/com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu.BaiduWineryTileProvider", false, BaiduWineryTileProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    mapTileProvider = (Binding<BaiduStaticMapTileProvider>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider", BaiduWineryTileProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(mapTileProvider);
  }

  @Override
  public BaiduWineryTileProvider get() {
    BaiduWineryTileProvider result = new BaiduWineryTileProvider(mapTileProvider.get());
    return result;
  }

}
