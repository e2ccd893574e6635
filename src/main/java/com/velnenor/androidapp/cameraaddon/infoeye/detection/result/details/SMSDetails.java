package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an SMS found in the scanned QR code.
 */
@Immutable
public class SMSDetails extends QRDetails {

    @SerializedName("numbers")
    @Expose
    private final List<String> mNumbers;
    @SerializedName("body")
    @Expose
    private final String mBody;

    /**
     * QRDetailsActionVisitor uses only the first number and reads index 0 without a size check, so
     * numbers must hold at least one entry.
     */
    public SMSDetails(String[] numbers, String body) {
        mNumbers = CollectionUtil.asList(numbers);
        mBody = body;
    }

    /**
     * @return A string containing the whole SMS body.
     */
    public String getBody() {
        return mBody;
    }

    /**
     * @return A list of string containing the phone numbers indicated in the scanned SMS.
     */
    public List<String> getNumbers() {
        return mNumbers;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }

}
