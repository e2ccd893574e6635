/*
 * Carries one shopping match whose final fields are bound to snake_case JSON keys and set once in
 * the constructor. Its accept does nothing, so no DetectionResultVisitor ever receives a
 * ShoppingResult through it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

/**
 * Container class for shopping result.
 */
public class ShoppingResult extends CorticaResult {

    /**
     * Kept as the raw JSON string; no currency or amount parsing happens here.
     */
    @SerializedName("price")
    private final String price;

    @SerializedName("title")
    private final String title;

    @SerializedName("image_url")
    private final String imageUrl;

    @SerializedName("product_page_url")
    private final String productPageUrl;

    @SerializedName("exact_match_indication")
    private final boolean exactMatchIndication;

    @SerializedName("vendor")
    private final String vendor;

    @SerializedName("show_source_required")
    private final boolean showSourceRequired;

    /**
     * Parameter order matches field order, with the two booleans in positions five and seven; the
     * five String parameters can be swapped by mistake without a compile error.
     */
    public ShoppingResult(String price, String title, String imageUrl, String productPageUrl, boolean exactMatchIndication, String vendor, boolean showSourceRequired) {
        this.price = price;
        this.title = title;
        this.imageUrl = imageUrl;
        this.productPageUrl = productPageUrl;
        this.exactMatchIndication = exactMatchIndication;
        this.vendor = vendor;
        this.showSourceRequired = showSourceRequired;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductPageUrl() {
        return productPageUrl;
    }

    public boolean isExactMatchIndication() {
        return exactMatchIndication;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isShowSourceRequired() {
        return showSourceRequired;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        // Shopping results are not visited
    }
}
