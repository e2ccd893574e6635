/*
 * Turns each kind of parsed QR detail into a device action through the visitor pattern: a details
 * object's accept calls back the matching visit method here. Each visit hands a fresh Intent to a
 * package-private helper, which sets its action, data and extras and launches it, mostly through
 * IntentLauncher. Text is copied to the clipboard instead, and Wi-Fi details trigger nothing. The
 * only shared state is the context and its resources, both captured in the constructor, and
 * optional extras are added only when their source value is non-empty.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.StringUtil;

import java.util.List;

/**
 * Class that handles different actions in applications associated with QR code scheme.
 */
public class QRDetailsActionVisitor implements QRCodeResultVisitor {

    /**
     * Used to start activities, show toasts and reach the clipboard service.
     */
    private final Context mContext;
    private final Resources mResources;

    /**
     * Creates a QRDetailsActionVisitor
     *
     * @param context Context for UI update
     */
    public QRDetailsActionVisitor(Context context) {
        mContext = context;
        // Resources are fetched once here so that every label and toast text later comes from the
        // same instance.
        mResources = context.getResources();
    }

    @Override
    public void visit(EmailDetails emailDetails) {
        // Because the helper fills in the Intent it is given rather than creating its own, a
        // caller can pass in an Intent and inspect it afterwards.
        sendEmail(emailDetails, new Intent());
    }

    @Override
    public void visit(SMSDetails smsDetails) {
        sendSMS(smsDetails, new Intent());
    }

    @Override
    public void visit(URIDetails uriDetails) {
        openURI(uriDetails, new Intent());
    }

    @Override
    public void visit(PhoneDetails phoneDetails) {
        callPhoneNumber(phoneDetails, new Intent());
    }

    @Override
    public void visit(TextDetails textDetails) {

        copyToClipboard(textDetails);
    }

    @Override
    public void visit(GeoDetails geoDetails) {
        openMaps(geoDetails, new Intent());
    }

    @Override
    public void visit(AddressDetails addressDetails) {
        saveContactInformation(addressDetails, new Intent());
    }

    @Override
    public void visit(CalendarDetails calendarDetails) {
        saveToCalendar(calendarDetails, new Intent());
    }

    @Override
    public void visit(WifiDetails wifiDetails) {
        // No action for Wi-Fi details.
    }

    void sendEmail(EmailDetails emailResult, Intent emailIntent) {
        emailIntent.setAction(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + emailResult.getEmailAddress()));
        if (StringUtil.isNotEmpty(emailResult.getSubject())) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailResult.getSubject());
        }
        if (StringUtil.isNotEmpty(emailResult.getBody())) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailResult.getBody());
        }
        try {
            // Unlike the other helpers, this one wraps the intent in a chooser titled with
            // labelEmail and launches it directly. It catches ActivityNotFoundException and shows
            // a short toast when no handler exists.
            mContext.startActivity(Intent.createChooser(emailIntent,
                    mResources.getText(R.string.labelEmail)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, mResources.getText(R.string.labelNoEmailClient),
                    Toast.LENGTH_SHORT).show();
        }
    }

    void sendSMS(SMSDetails smsResult, Intent smsIntent) {
        smsIntent.setAction(Intent.ACTION_VIEW);
        // Only the first number in the list goes into the sms: URI; any further numbers are
        // ignored, and the body always travels as the sms_body extra, even when empty.
        smsIntent.setData(Uri.parse("sms:" + smsResult.getNumbers().get(0)));
        smsIntent.putExtra("sms_body", smsResult.getBody());
        IntentLauncher.startActivityIfPossible(mContext, smsIntent);
    }

    void openURI(URIDetails uriResult, Intent intentQRUrlIntent) {
        intentQRUrlIntent.setAction(Intent.ACTION_VIEW);
        intentQRUrlIntent.setData(Uri.parse(uriResult.getUri()));
        IntentLauncher.startActivityIfPossible(mContext, intentQRUrlIntent);
    }

    void callPhoneNumber(PhoneDetails phoneResult, Intent dialIntent) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        dialIntent.setAction(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneResult.getNumber()));
        IntentLauncher.startActivityIfPossible(mContext, dialIntent);
    }

    void copyToClipboard(TextDetails textDetails) {

        // The clip is labelled with the labelTitle text, and the toast is shown only after the
        // primary clip has been set.
        ClipboardManager clipboard =
                (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence label = mResources.getText(R.string.labelTitle);
        ClipData clip = ClipData.newPlainText(label, textDetails.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mContext, mResources.getText(R.string.copyToClipboard),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The map label is taken from the query text after its first "q="; with no query or no "q="
     * the name stays empty and no parenthesized label is appended.
     */
    void openMaps(GeoDetails geoDetails, Intent searchAddress) {
        String name = "";
        if (StringUtil.isNotEmpty(geoDetails.getQuery())) {
            // Everything after the first "q=" becomes the label, so a query of geo:1,2?q=Cafe
            // yields Cafe.
            int index = geoDetails.getQuery().indexOf("q=");
            if (index >= 0) {
                name = geoDetails.getQuery().substring(index + 2);
            }
        }
        // The coordinates go into the q parameter, with the 0,0 center left to the map app;
        // latitude 1.0, longitude 2.0 and name Cafe give geo:0,0?q=1.0,2.0(Cafe).
        String uri = "geo:0,0?q="
                + geoDetails.getLatitude() + ","
                + geoDetails.getLongitude()
                + (StringUtil.isNotEmpty(name)
                ? "(" + name + ")"
                : "");
        searchAddress.setAction(Intent.ACTION_VIEW);
        searchAddress.setData(Uri.parse(uri));
        IntentLauncher.startActivityIfPossible(mContext, searchAddress);
    }

    /**
     * Opens the contact insert-or-edit screen for a single contact item; only the first name in
     * the list is used as the contact name.
     */
    void saveContactInformation(AddressDetails addressDetails,
                                Intent addContactIntent) {
        addContactIntent.setAction(Intent.ACTION_INSERT_OR_EDIT);
        addContactIntent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        if (CollectionUtil.isNotEmpty(addressDetails.getNames())) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME,
                    addressDetails.getNames().get(0));
        }
        // Each helper adds its extras to the intent it receives and returns that same intent, so
        // the reassignments keep one intent flowing through phone, email and address data in turn.
        addContactIntent = addPhoneInformation(addressDetails.getPhoneNumbers(),
                addressDetails.getPhoneTypes(), addContactIntent);
        addContactIntent = addEmailInformation(addressDetails.getEmails(),
                addressDetails.getEmailTypes(), addContactIntent);
        addContactIntent = addAddressInformation(addressDetails.getAddresses(),
                addressDetails.getAddressesTypes(), addContactIntent);

        if (StringUtil.isNotEmpty(addressDetails.getOrganization())) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.COMPANY,
                    addressDetails.getOrganization());
        }
        if (StringUtil.isNotEmpty(addressDetails.getTitle())) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
                    addressDetails.getTitle());
        }
        if (StringUtil.isNotEmpty(addressDetails.getNote())) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.NOTES,
                    addressDetails.getNote());
        }

        IntentLauncher.startActivityIfPossible(mContext, addContactIntent);
    }

    /**
     * Each switch relies on fall-through: size 3 sets the tertiary, secondary and primary extras,
     * size 2 starts at secondary, and size 1 sets only the primary. Sizes 0 and above 3 hit
     * default and add nothing, so a list of four emails contributes no email extras at all.
     */
    Intent addEmailInformation(List<String> emails, List<String> emailTypes,
                               Intent addContactIntent) {
        int arraySize = emails.size();
        switch (arraySize) {
            case 3:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL,
                        emails.get(2));
            case 2:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL,
                        emails.get(1));
            case 1:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
                        emails.get(0));
                break;
            default:
                break;
        }

        // Types are matched by size on their own, independent of the email count, so two emails
        // with one type set both emails but only the primary type.
        arraySize = emailTypes.size();
        switch (arraySize) {
            case 3:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE,
                        emailTypes.get(2));
            case 2:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE,
                        emailTypes.get(1));
            case 1:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
                        emailTypes.get(0));
                break;
            default:
                break;
        }

        return addContactIntent;
    }

    /**
     * Same fall-through scheme as the email helper: three numbers fill the tertiary, secondary and
     * primary phone slots, while zero or more than three numbers add nothing.
     */
    Intent addPhoneInformation(List<String> phoneNumbers, List<String> phoneTypes,
                               Intent addContactIntent) {

        int arraySize = phoneNumbers.size();
        switch (arraySize) {
            case 3:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE,
                        phoneNumbers.get(2));
            case 2:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE,
                        phoneNumbers.get(1));
            case 1:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
                        phoneNumbers.get(0));
                break;
            default:
                break;
        }

        // Phone types are counted separately from the numbers, so the two lists may fill different
        // numbers of slots.
        arraySize = phoneTypes.size();
        switch (arraySize) {
            case 3:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                        phoneTypes.get(2));
            case 2:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                        phoneTypes.get(1));
            case 1:
                addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                        phoneTypes.get(0));
                break;
            default:
                break;
        }

        return addContactIntent;

    }

    /**
     * Only the first address and the first address type are used, each added only when its list is
     * non-empty.
     */
    Intent addAddressInformation(List<String> addresses, List<String> addressesTypes,
                                 Intent addContactIntent) {
        if (CollectionUtil.isNotEmpty(addresses)) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL,
                    addresses.get(0));
        }

        if (CollectionUtil.isNotEmpty(addressesTypes)) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE,
                    addressesTypes.get(0));
        }
        return addContactIntent;
    }

    /**
     * Opens the calendar's insert screen for a new event, adding the summary as its title and the
     * description and location only when they are non-empty.
     */
    void saveToCalendar(CalendarDetails calendarDetails, Intent calendarIntent) {
        calendarIntent.setAction(Intent.ACTION_INSERT);
        calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
        if (StringUtil.isNotEmpty(calendarDetails.getSummary())) {
            calendarIntent.putExtra(CalendarContract.Events.TITLE, calendarDetails.getSummary());
        }
        if (StringUtil.isNotEmpty(calendarDetails.getDescription())) {
            calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION,
                    calendarDetails.getDescription());
        }
        if (StringUtil.isNotEmpty(calendarDetails.getLocation())) {
            calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION,
                    calendarDetails.getLocation());
        }
        // Times are added only when above 0 millis. A CalendarDetails built without a date keeps
        // the builder's default of 0, which becomes the epoch Date, so that case leaves the begin
        // or end time unset.
        if (calendarDetails.getStartDate().getTime() > 0) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    calendarDetails.getStartDate().getTime());
        }
        if (calendarDetails.getEndDate().getTime() > 0) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                    calendarDetails.getEndDate().getTime());
        }
        // The all-day flag is always sent, as false when it was never set on the builder.
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY,
                calendarDetails.isStartAllDay());
        IntentLauncher.startActivityIfPossible(mContext, calendarIntent);
    }

}
