/*
 * Holds one brand match that Gson fills from the JSON names in the @SerializedName annotations. It
 * offers only getters and hands itself to a DetectionResultVisitor for type-specific handling.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

/**
 * A brand (logo) match. Every field is a string kept as received.
 */
public class BrandResult extends CorticaResult {

    /**
     * No constructor or setter assigns these fields, so only Gson fills them; a key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("source")
    private String source;

    @SerializedName("website")
    private String website;

    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getWebsite() {
        return website;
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
     * Double dispatch: the static type of this picks the visitor's BrandResult overload.
     */
    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }
}
