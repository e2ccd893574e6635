/*
 * Declares what a host supplies to ResultFragment subclasses through their contract: a tile
 * configuration provider, read by BarCodeFragment.getModules, and a data store factory.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;

public interface ResultFragmentContract {

    TileConfigurationProvider getTileConfigurationProvider();

    DataStoreFactory getDataStoreFactory();
}
