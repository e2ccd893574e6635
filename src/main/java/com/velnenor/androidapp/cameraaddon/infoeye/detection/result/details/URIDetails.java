package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an Uri information found in the scanned QR code.
 */
@Immutable
public class URIDetails extends QRDetails {

    @SerializedName("title")
    @Expose
    private final String mTitle;
    @SerializedName("uri")
    @Expose
    private final String mUri;

    /**
     * uri is parsed with Uri.parse and opened with ACTION_VIEW, so its scheme decides which app
     * handles it. QRDetailsActionVisitor does not use title.
     */
    public URIDetails(String title, String uri) {
        mTitle = title;
        mUri = uri;
    }

    /**
     * @return A string containing the title/helper text.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return A string containing the uri.
     */
    public String getUri() {
        return mUri;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
