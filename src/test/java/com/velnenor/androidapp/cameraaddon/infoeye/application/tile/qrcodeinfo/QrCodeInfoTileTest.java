/*
 * Checks the QR code tile for a URL code. The raw text shows as given, and the action text reads
 * the open-URL label. Clicking that text starts ACTION_VIEW on the same URL.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetailsActionVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.URIDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR code tile as the QR code screen builds it: it shows the code's text and offers the
 * action that fits its contents.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeInfoTileTest {

    @Test
    public void linkCodeOffersToOpenTheLink() {
        TileScreen screen = new TileScreen();
        // An http viewer is registered so the ACTION_VIEW for the URL has an activity to resolve
        // to.
        screen.installViewerFor("http");
        String url = "http://example.org/menu";
        // The details carry the same url as the raw text, with null for the first constructor
        // argument.
        QrCodeInfoTile tile = (QrCodeInfoTile) screen.show(
                new QrCodeInfoTileProvider(new QRDetailsActionVisitor(screen.activity)),
                new QRCodeResult(url, new URIDetails(null, url)));

        assertEquals(url, ((TextView) tile.findViewById(R.id.qrRawText)).getText().toString());
        TextView action = (TextView) tile.findViewById(R.id.qrGenericActionText);
        assertEquals(screen.activity.getString(R.string.labelQROpenUrl), action.getText().toString());

        screen.click(action);
        Intent opened = screen.nextStartedActivity();
        // Both the action and the data are checked, so a different intent with the same URL would
        // fail.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
