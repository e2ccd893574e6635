package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about a plain text information found in the scanned QR code. Also used for any
 * content that has no more specific details type.
 */
@Immutable
public class TextDetails extends QRDetails {

    @SerializedName("language")
    @Expose
    private final String mLanguage;
    @SerializedName("text")
    @Expose
    private final String mText;

    /**
     * language may be null or empty when the code does not name one.
     */
    public TextDetails(String language, String text) {
        mLanguage = language;
        mText = text;
    }

    /**
     * @return A string containing the language of the text.
     */
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * @return A string containing the text.
     */
    public String getText() {
        return mText;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
