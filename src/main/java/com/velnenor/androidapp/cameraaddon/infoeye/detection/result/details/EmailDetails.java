package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import javax.annotation.concurrent.Immutable;

/**
 * Details about an email found in the scanned QR code.
 */
@Immutable
public class EmailDetails extends QRDetails {

    @SerializedName("emailAddress")
    @Expose
    private final String mEmailAddress;
    @SerializedName("subject")
    @Expose
    private final String mSubject;
    @SerializedName("body")
    @Expose
    private final String mBody;

    /**
     * Any argument may be empty. QRDetailsActionVisitor adds subject and body only when they are
     * non-empty, while the address always goes straight after "mailto:".
     */
    public EmailDetails(String emailAddress, String subject, String body) {
        mEmailAddress = emailAddress;
        mSubject = subject;
        mBody = body;
    }

    /**
     * @return A string containing the email address.
     */
    public String getEmailAddress() {
        return mEmailAddress;
    }

    /**
     * @return A string containing the email subject.
     */
    public String getSubject() {
        return mSubject;
    }

    /**
     * @return A string containing the email body.
     */
    public String getBody() {
        return mBody;
    }

    @Override
    public void accept(QRCodeResultVisitor visitor) {
        visitor.visit(this);
    }
}
