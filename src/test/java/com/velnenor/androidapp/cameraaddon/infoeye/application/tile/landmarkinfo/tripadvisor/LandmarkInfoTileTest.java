/*
 * Checks the landmark tile built through TripAdvisorTileProvider from settings, analytics and a
 * timer. The name, reviews and ranking show through their format strings. The address label stays
 * hidden for a landmark with no address, and tapping the phone number starts a tel: intent.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The landmark tile as the landmark screen builds it (its landmark info provider) from the
 * match's data.
 */
@RunWith(RobolectricTestRunner.class)
public class LandmarkInfoTileTest {

    @Test
    public void showsTheLandmarkAndCallsIt() {
        // rating is a JSON number while num_reviews is a string. There is no address field, so the
        // address label should be hidden.
        LandmarkResult landmark = TileScreen.match("landmark", "{\"metadata\":{"
                + "\"name\":\"Loopback Tower\",\"rating\":4.5,\"ranking\":\"#1 of 12 things to do\","
                + "\"num_reviews\":\"1024\",\"phone\":\"+46 8 123 456\","
                + "\"webUrl\":\"http://travel.example/tower\"}}");
        TileScreen screen = new TileScreen();
        // The viewer is registered for tel rather than http because the view clicked here is the
        // phone number.
        screen.installViewerFor("tel");
        // ApplicationSettings is built on the activity's default shared preferences and its
        // resources.
        ApplicationSettings settings = new ApplicationSettings(
                PreferenceManager.getDefaultSharedPreferences(screen.activity),
                screen.activity.getResources());

        View tile = screen.show(new TripAdvisorTileProvider(settings, TileScreen.analytics(),
                new ElapsedTimer(new Clock(), 500)), landmark);

        assertEquals("Loopback Tower", text(tile, R.id.landmark_title));
        // labelReviews is formatted with the review count as its only argument.
        assertEquals(screen.activity.getString(R.string.labelReviews, "1024"),
                text(tile, R.id.reviewsNumView));
        assertEquals(screen.activity.getString(R.string.labelRanking, "#1 of 12 things to do"),
                text(tile, R.id.rankingView));
        assertFalse(tile.findViewById(R.id.addressLabelView).isShown());

        screen.click(tile.findViewById(R.id.phoneNumberView));
        // The number is kept as given, spaces included, after the tel: scheme.
        assertEquals("tel:+46 8 123 456", screen.nextStartedActivity().getDataString());
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }
}
