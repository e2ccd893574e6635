/*
 * Holds one product match that Gson fills from the JSON names in the @SerializedName annotations;
 * it offers only getters and routes itself to a DetectionResultVisitor.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

/**
 * A product match. Every field is a string kept as received.
 */
public class ProductResult extends CorticaResult {

    /**
     * Only Gson sets these fields; a key absent from the JSON leaves its field null, so callers
     * must handle null for any of the five.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("brand")
    private String brand;

    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The static type of this picks the visitor's ProductResult overload.
     */
    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }
}
