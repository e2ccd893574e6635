/*
 * Feeds raw QR strings through ZXing's ResultParser and ParsedResultWrapper to get QRDetails, lets
 * a QRDetailsActionVisitor act on them, and reads back the next activity that the Robolectric
 * activity started. setUp registers one handler activity per action with its scheme or MIME type
 * in the shadow package manager. It does this before any act call, so the intents the visitor
 * builds have a matching app. Each act takes one started intent, so the assertions follow the
 * order of the calls, and kinds of content that start nothing return null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util.ParsedResultWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The action a QR code's content leads to: the decoded text is parsed into its details, and the
 * action visitor hands them to the app that fits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRDetailsActionVisitorTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // DIAL handles tel URIs and VIEW handles sms and geo URIs; the contact handler matches on
        // a MIME type, and the calendar handler on the content scheme.
        handle(Intent.ACTION_DIAL, "tel", null);
        handle(Intent.ACTION_VIEW, "sms", null);
        handle(Intent.ACTION_VIEW, "geo", null);
        handle(Intent.ACTION_INSERT_OR_EDIT, null, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        handle(Intent.ACTION_INSERT, "content", null);
    }

    @Test
    public void eachKindOfContentStartsItsAction() {
        Intent dial = act("tel:+4681234567");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: content is passed on unchanged as the dial intent's data.
        assertEquals(Uri.parse("tel:+4681234567"), dial.getData());

        Intent chooser = act("MATMSG:TO:ada@example.com;SUB:Hello;BODY:See you;;");
        // Mail is wrapped in a chooser: the mail intent sits in its EXTRA_INTENT, with a mailto
        // URI for the address and the subject as an extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse("mailto:ada@example.com"), mail.getData());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent sms = act("SMSTO:+4681234567:On my way");
        // The SMSTO number becomes an sms: URI, and the text after the second colon becomes the
        // sms_body extra.
        assertEquals(Uri.parse("sms:+4681234567"), sms.getData());
        assertEquals("On my way", sms.getStringExtra("sms_body"));

        Intent map = act("geo:59.3,18.07?q=Harbour");
        // The coordinates move into the query with the label in brackets, while the URI itself
        // points at 0,0: geo:59.3,18.07?q=Harbour becomes geo:0,0?q=59.3,18.07(Harbour).
        assertEquals(Uri.parse("geo:0,0?q=59.3,18.07(Harbour)"), map.getData());

        Intent contact = act("BEGIN:VCARD\nN:Lovelace;Ada\nTEL:+442079460000\nEMAIL:ada@example.com\nEND:VCARD");
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
        // The vCard N field gives the family name first, "Lovelace;Ada", while the name extra
        // joins the two given name first.
        assertEquals("Ada Lovelace", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+442079460000", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ada@example.com", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        Intent event = act("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20260101T100000Z\nDTEND:20260101T110000Z\nEND:VEVENT");
        // The event targets the calendar events URI, which the content-scheme handler matches, and
        // the DTSTART value arrives as epoch milliseconds in the begin-time extra.
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        assertEquals("Launch", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(1767261600000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // Wi-Fi details have no action.
        assertNull(act("WIFI:S:Harbour;T:WPA;P:secret;;"));

        // Plain text goes to the clipboard.
        assertNull(act("Opening hours 9 to 5"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's primary clip holds the whole text as its first item.
        assertEquals("Opening hours 9 to 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Decodes the content as the QR detector does and takes its action; returns what started. */
    private Intent act(String content) {
        // Only the text and the QR_CODE format are given; the raw bytes and result points are
        // null.
        QRDetails details = ParsedResultWrapper.wrapParsedResult(
                ResultParser.parseResult(new Result(content, null, null, BarcodeFormat.QR_CODE)));
        details.accept(new QRDetailsActionVisitor(activity));
        // getNextStartedActivity removes the intent it returns, so each call gets the oldest
        // started activity not yet read, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An app on the device that takes the action for the scheme or MIME type. */
    private void handle(String action, String scheme, String type) {
        // The component is named after the action, so the two VIEW registrations share one
        // component and addActivityIfNotPresent adds it once.
        ComponentName app = new ComponentName("app." + action, "Handler");
        IntentFilter filter = new IntentFilter(action);
        // CATEGORY_DEFAULT is required for a filter to match implicit intents passed to
        // startActivity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (type != null) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                // A malformed MIME type fails setUp at once, rather than leaving the contact
                // action without a handler.
                throw new AssertionError(e);
            }
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }
}
