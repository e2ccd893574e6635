/*
 * Builds, once per instance, the list of detection types to display by checking each category's
 * show flag from the subclass and keeping only types that also report themselves displayable. It
 * then sorts that list by DetectionType's compareTo. The list is cached on the first call to
 * getActiveDisplayableDetectionTypes and never rebuilt, so later changes in the show flags are not
 * reflected. Each caller gets its own copy.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Currently active detection types.
 */
public abstract class AbstractActiveDetectionTypes implements ActiveDetectionTypes {

    /**
     * Null until the first call to getActiveDisplayableDetectionTypes, then holds the cached,
     * sorted result for the life of the object.
     */
    private List<DetectionType> activeDetectionTypes;

    @Override
    public List<DetectionType> getActiveDisplayableDetectionTypes() {
        // The build runs only on the first call. The order of the add calls below does not matter,
        // because the list is sorted afterwards.
        if (activeDetectionTypes == null) {
            activeDetectionTypes = new ArrayList<>();

            addDetectionTypeIfDisplayable(showCannotDetect(), DetectionType.CANNOT_DETECT);
            addDetectionTypeIfDisplayable(showBarcodes(), DetectionType.BARCODE);
            addDetectionTypeIfDisplayable(showBooks(), DetectionType.BOOK);
            addDetectionTypeIfDisplayable(showBusinessCards(), DetectionType.BUSINESS_CARD);
            addDetectionTypeIfDisplayable(showLandmarks(), DetectionType.LANDMARK);
            addDetectionTypeIfDisplayable(showOcr(), DetectionType.OCR);
            addDetectionTypeIfDisplayable(showQrCodes(), DetectionType.QR_CODE);
            addDetectionTypeIfDisplayable(showWines(), DetectionType.WINE);
            addDetectionTypeIfDisplayable(showBrands(), DetectionType.BRAND);
            addDetectionTypeIfDisplayable(showProducts(), DetectionType.PRODUCT);
            addDetectionTypeIfDisplayable(showFoods(), DetectionType.FOOD);

            // The comparator only delegates to compareTo, so the final order is exactly
            // DetectionType's natural ordering.
            Collections.sort(activeDetectionTypes, new Comparator<DetectionType>() {
                @Override
                public int compare(DetectionType lhs, DetectionType rhs) {
                    return lhs.compareTo(rhs);
                }
            });
        }
        // Returning a copy lets callers modify their list without touching the cached one.
        return new ArrayList<>(activeDetectionTypes);
    }

    private void addDetectionTypeIfDisplayable(boolean show, DetectionType detectionType) {
        // Both conditions must hold: a type whose show flag is true but which is not displayable
        // is left out.
        if (show && detectionType.isDisplayable()) {
            activeDetectionTypes.add(detectionType);
        }
    }

}
