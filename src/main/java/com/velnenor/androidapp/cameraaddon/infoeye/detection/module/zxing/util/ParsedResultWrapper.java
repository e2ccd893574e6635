/*
 * Converts a ZXing ParsedResult into one of the app's QRDetails subtypes, choosing the subtype
 * from the result's ParsedResultType and copying that type's fields across. Address book and
 * calendar results are assembled through builders. Telephone, email, SMS, plain text, URI, geo and
 * Wi-Fi results go through constructors. Product, ISBN and any type not listed fall back to text
 * details built from the display string. The class holds no state and has one static entry point.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.AddressDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.CalendarDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.EmailDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.GeoDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.PhoneDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.SMSDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.TextDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.URIDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.WifiDetails;

/**
 * Utility class for wrapping ParsedResult into QRDetails
 */
public class ParsedResultWrapper {

    /**
     * Wraps ParsedResult into QRDetails class.
     * @param result ParsedResult object to wrap.
     */
    public static QRDetails wrapParsedResult(ParsedResult result) {
        QRDetails qrDetails;
        // The result must not be null, because calling getType on null throws a
        // NullPointerException before any case is chosen.
        ParsedResultType type = result.getType();

        // Each case casts to the concrete ParsedResult subclass that ZXing pairs with that type. A
        // mismatched pairing would throw a ClassCastException here rather than produce a wrong
        // wrapper.
        switch (type) {
        case ADDRESSBOOK:
            AddressBookParsedResult addressBookResult = (AddressBookParsedResult)result;
            // The contact fields come as parallel values, such as addresses with their address
            // types, phone numbers with their phone types, and emails with their email types. Each
            // value is passed beside its type list so the two stay matched by position.
            qrDetails = new AddressDetails.Builder()
                                          .names(addressBookResult.getNames())
                                          .addresses(addressBookResult.getAddresses())
                                          .addressesTypes(addressBookResult.getAddressTypes())
                                          .phoneNumbers(addressBookResult.getPhoneNumbers())
                                          .phoneTypes(addressBookResult.getPhoneTypes())
                                          .emails(addressBookResult.getEmails())
                                          .emailTypes(addressBookResult.getEmailTypes())
                                          .note(addressBookResult.getNote())
                                          .organization(addressBookResult.getOrg())
                                          .title(addressBookResult.getTitle()).build();
            break;
        case CALENDAR:
            CalendarParsedResult calendarResult = (CalendarParsedResult)result;
            // The all-day flag travels with the start date so that a consumer can tell a bare date
            // from a date with a time of day.
            qrDetails = new CalendarDetails.Builder()
                                           .description(calendarResult.getDescription())
                                           .startDate(calendarResult.getStart())
                                           .endDate(calendarResult.getEnd())
                                           .startAllDay(calendarResult.isStartAllDay())
                                           .location(calendarResult.getLocation())
                                           .summary(calendarResult.getSummary()).build();
            break;
        case TEL:
            TelParsedResult telResult = (TelParsedResult)result;
            // Only the title and number are kept from the telephone result.
            qrDetails = new PhoneDetails(telResult.getTitle(), telResult.getNumber());
            break;
        case EMAIL_ADDRESS:
            EmailAddressParsedResult emailResult = (EmailAddressParsedResult)result;
            qrDetails = new EmailDetails(emailResult.getEmailAddress(),
                                         emailResult.getSubject(),
                                         emailResult.getBody());
            break;
        case SMS:
            SMSParsedResult smsResult = (SMSParsedResult)result;
            // SMS results can carry several recipient numbers, which are passed together with a
            // single body.
            qrDetails = new SMSDetails(smsResult.getNumbers(), smsResult.getBody());
            break;
        case TEXT:
            TextParsedResult textResult = (TextParsedResult)result;
            qrDetails = new TextDetails(textResult.getLanguage(), textResult.getText());
            break;
        case URI:
            URIParsedResult uriResult = (URIParsedResult)result;
            qrDetails = new URIDetails(uriResult.getTitle(), uriResult.getURI());
            break;
        case GEO:
            GeoParsedResult geoParsedResult = (GeoParsedResult)result;
            // The raw query is kept alongside the numeric latitude and longitude.
            qrDetails = new GeoDetails(geoParsedResult.getQuery(),
                                       geoParsedResult.getLatitude(),
                                       geoParsedResult.getLongitude());
            break;
        case WIFI:
            WifiParsedResult wifiParsedResult = (WifiParsedResult)result;
            // The hidden flag records whether the network's SSID is broadcast, next to its
            // encryption type and password.
            qrDetails = new WifiDetails(wifiParsedResult.getSsid(),
                                        wifiParsedResult.getNetworkEncryption(),
                                        wifiParsedResult.getPassword(),
                                        wifiParsedResult.isHidden());
            break;
        // PRODUCT and ISBN fall through to the default case, so they and any unlisted type are
        // shown as plain text. No language is known on this path, so an empty string is passed in
        // its place.
        case PRODUCT:
        case ISBN:
        default:
            qrDetails = new TextDetails("", result.getDisplayResult());
            break;
        }

        // Every case, including the default, assigns qrDetails before breaking, so it is always
        // set by the time it is returned.
        return qrDetails;
    }
}
