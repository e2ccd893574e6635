package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.AddressDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.CalendarDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.EmailDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.GeoDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.PhoneDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.SMSDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.TextDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.URIDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.WifiDetails;

/**
 * Visitor interface for QR code details.
 */
public interface QRCodeResultVisitor {

    /**
     * Visit an address result.
     *
     * @param details The address details.
     */
    void visit(AddressDetails details);

    /**
     * Visit a calendar event result.
     *
     * @param details The calendar details.
     */
    void visit(CalendarDetails details);

    /**
     * Visit an e-mail result.
     *
     * @param details The e-mail details.
     */
    void visit(EmailDetails details);

    /**
     * Visit a geographic location result.
     *
     * @param details The geographic details.
     */
    void visit(GeoDetails details);

    /**
     * Visit a phone result.
     *
     * @param details The phone details.
     */
    void visit(PhoneDetails details);

    /**
     * Visit an SMS result.
     *
     * @param details The SMS details.
     */
    void visit(SMSDetails details);

    /**
     * Visit a plain text result.
     *
     * @param details The plain text details.
     */
    void visit(TextDetails details);

    /**
     * Visit a URI result.
     *
     * @param details The URI details.
     */
    void visit(URIDetails details);

    /**
     * Visit a WiFi result.
     *
     * @param details The WiFi details.
     */
    void visit(WifiDetails details);

}
