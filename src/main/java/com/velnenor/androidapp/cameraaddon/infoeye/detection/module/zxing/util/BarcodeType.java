package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

/**
 * Enum describing different formats corresponding to {@link BarcodeFormat} but
 * with additional values to differentiate between UPCs and EANs
 */
public enum BarcodeType implements Serializable {

    /**
     * The second argument is the string getAmazonType returns. EAN_13 and EAN_8 give "EAN"; every
     * other constant gives "UPC".
     */
    UPC_A(BarcodeFormat.UPC_A, "UPC"),
    UPC_E(BarcodeFormat.UPC_E, "UPC"),
    EAN_13(BarcodeFormat.EAN_13, "EAN"),
    EAN_8(BarcodeFormat.EAN_8, "EAN"),
    RSS_14(BarcodeFormat.RSS_14, "UPC"),
    RSS_EXPANDED(BarcodeFormat.RSS_EXPANDED, "UPC"),
    UPC_EAN_EXTENSION(BarcodeFormat.UPC_EAN_EXTENSION, "UPC"),
    CODE_39(BarcodeFormat.CODE_39, "UPC"),
    CODE_93(BarcodeFormat.CODE_93, "UPC"),
    CODE_128(BarcodeFormat.CODE_128, "UPC"),
    ITF(BarcodeFormat.ITF, "UPC"),
    CODABAR(BarcodeFormat.CODABAR, "UPC");

    /**
     * Variable used for serializing purposes
     */
    private static final long serialVersionUID = 643827910567349568L;

     /**
     * Main barcode format
     */
    private BarcodeFormat mFormat;

    /**
     * Type used with Amazon APIs
     */
    private String mAmazonType;


    /**
     * Constructor
     *
     * @param format  barcode format
     * @param amazonType form type used by Amazon APIs
     */
    private BarcodeType(BarcodeFormat format, String amazonType) {
        mFormat = format;
        mAmazonType = amazonType;
    }

    /**
     * Static method used to get the BarcodeType corresponding to a
     * BarcodeFormat received on the callback.
     *
     * @param format barcode format to look up
     * @return the matching type, or UPC_EAN_EXTENSION if none matches
     */
    public static BarcodeType getTypeByFormat(BarcodeFormat format) {
        // Linear scan in declaration order. Each format appears once, so at most one constant
        // matches.
        for (BarcodeType type : values()) {
            if (type.getBarcodeFormat().equals(format)) {
                // A null format never matches here and falls through to UPC_EAN_EXTENSION, as do
                // formats not listed, such as 2D codes. Callers cannot tell these apart from a
                // real extension.
                return type;
            }
        }
        // If the format is not found, then return UPC_EAN_EXTENSION
        return UPC_EAN_EXTENSION;
    }

    public BarcodeFormat getBarcodeFormat() {
        return mFormat;
    }

    public String getAmazonType() {
        return mAmazonType;
    }

}
