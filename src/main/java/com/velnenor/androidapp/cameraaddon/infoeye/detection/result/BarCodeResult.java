/*
 * Holds a decoded barcode: the text value kept by CodeResult, the ZXing symbology, and a Product
 * attached after decoding through setProduct. Gson fills the fields from the "format" and
 * "product" keys, and accept routes the object to the visitor's BarCodeResult overload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

public class BarCodeResult extends CodeResult {

    @SerializedName("format")
    private BarcodeFormat format;

    @SerializedName("product")
    private Product product;

    public BarCodeResult() {
        super();
    }

    /**
     * Product stays null until setProduct is called.
     */
    public BarCodeResult(String result, BarcodeFormat format) {
        super(result);
        this.format = format;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    public Product getProduct() {
        return product;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
