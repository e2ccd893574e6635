package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an phone number information found in the scanned QR code.
 */
@Immutable
public class PhoneDetails extends QRDetails {

    @SerializedName("title")
    @Expose
    private final String mTitle;
    @SerializedName("number")
    @Expose
    private final String mNumber;

    /**
     * number goes straight after "tel:" in the dial intent, with no checks made here.
     * QRDetailsActionVisitor does not use title.
     */
    public PhoneDetails(String title, String number) {
        mTitle = title;
        mNumber = number;
    }

    /**
     * @return A string containing the title/helper text.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return A string containing the number.
     */
    public String getNumber() {
        return mNumber;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
