/*
 * Tests the local history through the HistoryScreen helper, which saves detections and gives the
 * tests the bus, the files and waits on the main looper. The first test checks what one save
 * leaves behind: the event JSON, its picture, upload links for both, one change event on the bus,
 * and the camera's history button showing the newest picture. The second saves two items and walks
 * the history screen: their order, opening an item's stored results, keeping one results page
 * across recreation, and deleting an item through selection mode and a confirmation dialog, which
 * leaves a delete marker for the next sync.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Subscribe;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The local history: a detection saved on leaving the results, and the history screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test works with its own
     * HistoryScreen.
     */
    private final HistoryScreen screen = new HistoryScreen();

    @Test
    public void savesDetectionWithPictureAndAnnouncesIt() throws Exception {
        final List<HistoryChangeEvent> changes = new ArrayList<>();
        // Registered before saving so the event posted by the save reaches the list; Otto calls
        // the methods marked Subscribe whose parameter matches the posted event's type.
        screen.bus().register(new Object() {
            @Subscribe
            public void onHistoryChanged(HistoryChangeEvent event) {
                changes.add(event);
            }
        });
        // The last two arguments are the title the history shows and the picture's colour; the
        // thumbnail check below relies on this item being red and the next one blue.
        screen.save("20150301-100000_dev", 1425204000000L,
                new BarCodeResult("4006381333931", BarcodeFormat.EAN_13), "Pencil", Color.RED);

        String json = new String(Files.readAllBytes(screen.file("20150301-100000_dev.json").toPath()), "UTF-8");
        // The JSON itself is the failure message, so a mismatch shows what was actually written.
        assertTrue(json, json.contains("\"event_id\":\"20150301-100000_dev\""));
        assertTrue(json, json.contains("4006381333931"));
        assertTrue(screen.file("20150301-100000_dev.jpg").length() > 0);
        // Pending for the cloud: the event and its picture are linked for upload.
        assertTrue(Files.isSymbolicLink(screen.file("meta/upload/20150301-100000_dev.json").toPath()));
        assertTrue(Files.isSymbolicLink(screen.file("image/upload/20150301-100000_dev.jpg").toPath()));
        // Exactly one event for the one save so far; the second save below comes after this count.
        assertEquals(1, changes.size());

        // The camera's history button shows the newest picture.
        screen.save("20150302-100000_dev", 1425290400000L,
                new BarCodeResult("9780201633610", BarcodeFormat.EAN_13), "Book", Color.BLUE);
        final ImageView button = (ImageView) new CameraScreen().withPlayServices().start()
                .findViewById(R.id.thumbnailView);
        // The thumbnail arrives asynchronously, so the drawable is polled until it is a bitmap.
        HistoryScreen.waitFor(() -> button.getDrawable() instanceof BitmapDrawable);
        Bitmap thumbnail = ((BitmapDrawable) button.getDrawable()).getBitmap();
        int center = thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2);
        // A strongly blue, barely red centre tells the newer blue picture from the older red one;
        // the hex colour is printed on failure.
        assertTrue(Integer.toHexString(center), Color.blue(center) > 200 && Color.red(center) < 50);
    }

    @Test
    public void browsesOpensAndDeletesHistory() throws Exception {
        screen.save("20150301-100000_dev", 1425204000000L,
                new BarCodeResult("4006381333931", BarcodeFormat.EAN_13), "Pencil", Color.RED);
        screen.save("20150302-100000_dev", 1425290400000L,
                new BarCodeResult("9780201633610", BarcodeFormat.EAN_13), "Book", Color.BLUE);
        final HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The grid fills asynchronously; two rows means both saved items are listed.
        HistoryScreen.waitFor(() -> activity.gridView.getChildCount() == 2);

        // Newest first, each with its title, date, category icon and picture.
        View row = activity.gridView.getChildAt(0);
        // Row 0 holds Book, saved second with the later timestamp, so the grid lists the newest
        // first.
        assertEquals("Book", ((TextView) row.findViewById(R.id.heroText)).getText().toString());
        // Only the year of the stored timestamp is checked, which keeps the check free of the date
        // format and time zone.
        assertTrue(((TextView) row.findViewById(R.id.captureDate)).getText().toString().contains("2015"));
        assertNotNull(((ImageView) row.findViewById(R.id.detectionTypeIcon)).getDrawable());
        final ImageView picture = (ImageView) row.findViewById(R.id.thumbnail);
        HistoryScreen.waitFor(() -> picture.getDrawable() != null);
        assertEquals("Pencil", ((TextView) activity.gridView.getChildAt(1).findViewById(R.id.heroText))
                .getText().toString());

        // A tap opens the item's stored results.
        activity.gridView.performItemClick(row, 0, activity.historyAdapter.getItemId(0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        final HistoryResultsActivity results =
                Robolectric.buildActivity(HistoryResultsActivity.class, open).setup().get();
        // The container fragment is taken from the activity's resultsContainerFragment field
        // through the helper.
        final ResultsContainerFragment container = HistoryScreen.field(results, "resultsContainerFragment");
        HistoryScreen.waitFor(() -> container.mAdapter.getCount() == 1);
        assertEquals("9780201633610", ((BarCodeResult) container.mAdapter.getResult(0)).getValue());

        // Turning the device keeps the one results page, with its result once.
        ActivityController<HistoryResultsActivity> turned =
                Robolectric.buildActivity(HistoryResultsActivity.class, open).setup();
        // A second results screen from the same intent is recreated as on turning the device; one
        // child in the container shows the page was not added twice.
        turned.recreate();
        HistoryScreen.idle();
        ViewGroup pages = (ViewGroup) turned.get().findViewById(R.id.historyResultsContainer);
        assertEquals(1, pages.getChildCount());
        final ResultsContainerFragment restored = HistoryScreen.field(turned.get(), "resultsContainerFragment");
        HistoryScreen.waitFor(() -> restored.mAdapter.getCount() == 1);

        // Select the older item, delete it and confirm.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.history_select_items));
        activity.gridView.performItemClick(activity.gridView.getChildAt(1), 1, activity.historyAdapter.getItemId(1));
        activity.gridView.onActionItemClicked(activity.gridView.getActionMode(), new RoboMenuItem(R.id.menu_edit_delete));
        // Idling lets the confirmation dialog fragment be shown, so it can be found under the tag
        // dialog.
        HistoryScreen.idle();
        DialogFragment confirm = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertEquals("Delete the selected items from your history?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete finishes asynchronously; the adapter dropping to one item marks its end.
        HistoryScreen.waitFor(() -> activity.historyAdapter.getCount() == 1);

        assertEquals("20150302-100000_dev", activity.historyAdapter.getItem(0).getEventId());
        // The event file and its picture are both gone from the history folder.
        assertFalse(screen.file("20150301-100000_dev.json").exists());
        assertFalse(screen.file("20150301-100000_dev.jpg").exists());
        // The delete waits in the history for the next sync.
        assertTrue(screen.file("meta/delete/20150301-100000_dev.json").exists());
    }
}
