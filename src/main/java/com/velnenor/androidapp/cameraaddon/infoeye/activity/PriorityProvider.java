/*
 * Turns a detection result into a priority by visiting it. Each visit overload stores one fixed
 * Priority, from ONE for QR codes to ELEVEN for results that could not be detected, and get
 * returns whatever the last visit stored. Callers have a result visited, then call get, and
 * compare priorities with isGreaterThan. Because the class is a singleton holding one mutable
 * field, a visit from another caller between those two steps would replace the value that is read.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Maps the last visited detection result to its priority.
 */
@Singleton
public class PriorityProvider implements DetectionResultVisitor, Provider<PriorityProvider.Priority> {

    /**
     * Detection priorities; a lower number means a higher priority.
     */
    public enum Priority {
        ONE(1),
        TWO(2),
        THREE(3),
        FOUR(4),
        FIVE(5),
        SIX(6),
        SEVEN(7),
        EIGHT(8),
        NINE(9),
        TEN(10),
        ELEVEN(11);

        /**
         * Comparison uses this number, not the enum's ordinal, though both follow the same order
         * here.
         */
        private int mPriority;

        Priority(final int priority) {
            mPriority = priority;
        }

        public boolean isGreaterThan(final Priority other) {
            // Lower numbers win: TWO.isGreaterThan(FIVE) is 2 < 5, so it is true, while
            // FIVE.isGreaterThan(TWO) is false and equal priorities give false. Any priority beats
            // null, which get returns before the first visit.
            return (other == null) || (mPriority < other.mPriority);
        }
    }

    /**
     * Null until the first visit; each visit overwrites it.
     */
    private Priority mPriority;

    @Override
    public void visit(final QRCodeResult qrCodeResult) {
        mPriority = Priority.ONE;
    }

    @Override
    public void visit(final BarCodeResult barCodeResult) {
        mPriority = Priority.TWO;
    }

    @Override
    public void visit(final BusinessCardResult businessCardResult) {
        mPriority = Priority.THREE;
    }

    @Override
    public void visit(final ProductResult productResult) {
        mPriority = Priority.FOUR;
    }

    @Override
    public void visit(final BookResult bookResult) {
        mPriority = Priority.FIVE;
    }

    @Override
    public void visit(final WineBottleResult wineBottleResult) {
        mPriority = Priority.SIX;
    }

    @Override
    public void visit(final LandmarkResult landmarkResult) {
        mPriority = Priority.SEVEN;
    }

    @Override
    public void visit(final FoodResult foodResult) {
        mPriority = Priority.EIGHT;
    }

    @Override
    public void visit(final BrandResult brandResult) {
        mPriority = Priority.NINE;
    }

    @Override
    public void visit(final OcrResult ocrResult) {
        mPriority = Priority.TEN;
    }

    @Override
    public void visit(final CannotDetectResult cannotDetectResult) {
        mPriority = Priority.ELEVEN;
    }

    @Override
    public Priority get() {
        // Returns the priority of the most recent visit, not one tied to a given result.
        return mPriority;
    }
}
