/*
 * Checks the OCR tile built through OcrInfoTileProvider. Recognized text with surrounding spaces
 * and a trailing newline is shown trimmed, and the save button puts that trimmed text on the
 * system clipboard as the first item of the primary clip.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text tile as the text screen builds it: it shows the recognized text, and its button copies
 * that text.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrInfoTileTest {

    @Test
    public void showsAndCopiesTheRecognizedText() {
        TileScreen screen = new TileScreen();
        // The text has leading and trailing spaces plus a newline, so both asserts below check the
        // trimming.
        OcrInfoTile tile = (OcrInfoTile) screen.show(new OcrInfoTileProvider(),
                new OcrResult("  Opening hours 9-17  \n"));

        assertEquals("Opening hours 9-17",
                ((TextView) tile.findViewById(R.id.ocrTextResult)).getText().toString());
        screen.click(tile.findViewById(R.id.ocrSave));
        // The clipboard is read back from the activity's CLIPBOARD_SERVICE after the click.
        ClipboardManager clipboard = (ClipboardManager) screen.activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Opening hours 9-17",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
