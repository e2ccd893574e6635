/*
 * Declares one show flag per detection category, plus the accessor that turns those flags into the
 * list of displayable types; AbstractActiveDetectionTypes implements that accessor from these
 * flags.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

import java.util.List;

/**
 * Currently active detection types.
 */
public interface ActiveDetectionTypes {

    List<DetectionType> getActiveDisplayableDetectionTypes();

    boolean showCannotDetect();

    boolean showBarcodes();

    boolean showBooks();

    boolean showBusinessCards();

    boolean showQrCodes();

    boolean showLandmarks();

    boolean showOcr();

    boolean showWines();

    boolean showProducts();

    boolean showBrands();

    boolean showFoods();
}
