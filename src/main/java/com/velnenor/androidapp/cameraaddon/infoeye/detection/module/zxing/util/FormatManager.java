package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;

/**
 * Groups of {@link BarcodeFormat}s handed to the zxing readers as the POSSIBLE_FORMATS hint.
 */
public final class FormatManager {

    /**
     * Linear (1D) barcodes, read by the barcode detector.
     */
    public static final Collection<BarcodeFormat> ONE_D_FORMATS = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));

    /**
     * QR codes only, for the fast pass of the QR detector.
     */
    public static final Collection<BarcodeFormat> QR_CODE_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    /**
     * All 2D codes, for the exhaustive pass of the QR detector.
     */
    public static final Collection<BarcodeFormat> TWO_D_FORMATS = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));

    private FormatManager() {
    }
}
