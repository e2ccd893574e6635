/*
 * Checks the capture tips tile built through its provider from the application's active detection
 * types and configuration. The grid holds a cell for each active displayable type. The first
 * cell's label and click open CameraActivity with that type's guide layout, and the view-more
 * button opens the coverage URL with an English language parameter.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/**
 * The capture tips tile as the "cannot detect" screen builds it: one cell per active category
 * opening that category's capture guide, and a link to the coverage page.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTipsTileTest {

    @Test
    public void cellsOpenTheGuidesAndTheLinkOpensCoverage() throws Exception {
        // Both are taken from the running application, so the test and the tile see the same types
        // and configuration.
        ActiveDetectionTypes types = TileScreen.application().getRroActiveDetectionTypes();
        Configuration configuration = TileScreen.application().getConfiguration();
        TileScreen screen = new TileScreen();
        // Registers a browser for https ACTION_VIEW with a text/html type so the coverage link has
        // a target. installViewerFor sets no type, which is why this filter is built by hand.
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataType("text/html");
        shadowOf(screen.activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        View tile = screen.show(new CaptureTipsTileProvider(Locale.US, TileScreen.analytics(),
                types, new DisplayHelper(screen.activity.getWindowManager(),
                        screen.activity.getResources()), configuration,
                new ElapsedTimer(new Clock(), 500)), new CaptureTips());

        List<DetectionType> active = types.getActiveDisplayableDetectionTypes();
        GridView grid = (GridView) tile.findViewById(R.id.categoryGrid);
        // The grid is padded to an even count: with 5 active types the adapter holds 5 + 1 = 6
        // cells, and with 4 it holds 4 + 0 = 4.
        assertEquals(active.size() + active.size() % 2, grid.getAdapter().getCount());
        View firstCell = grid.getChildAt(0);
        assertEquals(screen.activity.getString(active.get(0).getDisplayStringId()),
                ((TextView) firstCell.findViewById(R.id.captureTipTextView)).getText().toString());

        screen.click(firstCell);
        Intent guide = screen.nextStartedActivity();
        assertEquals(CameraActivity.class.getName(), guide.getComponent().getClassName());
        // The guide to show is passed as the ShowGuide int extra, which holds the type's guide
        // layout id; 0 is the default read when the extra is missing.
        assertEquals(active.get(0).getGuideLayoutId(), guide.getIntExtra("ShowGuide", 0));

        screen.click(tile.findViewById(R.id.viewMoreButton));
        // With Locale.US given to the provider, ?setLng=en is expected after the configured
        // coverage URL.
        assertEquals(configuration.getCoverageUrl() + "?setLng=en",
                screen.nextStartedActivity().getDataString());
    }
}
