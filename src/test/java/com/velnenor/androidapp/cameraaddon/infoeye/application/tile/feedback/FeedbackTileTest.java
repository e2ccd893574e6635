/*
 * Checks the feedback tile built through its provider for a wine feedback on transaction t-1. The
 * first object row carries the wine label. A thumbs up sends a feedback JSON that the StandIn
 * server records, and after that the reply view is shown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import standin.server.StandIn;

/**
 * The feedback tile as every result screen builds it, posting to the stand-in image-match
 * server (at the code's plain-http local endpoint): a thumbs up reports the shown type as matched.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTileTest {

    private StandIn standIn;

    /**
     * A fresh server is started and mapped before each test and closed after it, so feedback
     * recorded in one run does not carry over into the next.
     */
    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
        standIn.mapForThisRun();
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void thumbsUpReportsTheShownTypeAsMatched() throws Exception {
        TileScreen screen = new TileScreen();
        View tile = screen.show(new FeedbackTileProvider(TileScreen.analytics(),
                new ElapsedTimer(new Clock(), 500), TileScreen.application().getRroActiveDetectionTypes(),
                new Bus(), new CorticaFeedbackPost(CorticaEndpoints.LOCAL, "device-1",
                        Locale.US, new Gson())),
                new Feedback(FeedbackDetectionType.WINE, "t-1"));

        ViewGroup objects = (ViewGroup) tile.findViewById(R.id.objectList);
        // The label is compared with its newlines turned into spaces.
        assertEquals(screen.activity.getString(R.string.feedbackTileOtherDetectedWine),
                ((TextView) objects.getChildAt(0).findViewById(R.id.feedbackIconLabel))
                        .getText().toString().replace('\n', ' '));

        screen.click(tile.findViewById(R.id.thumbsUp));
        // click does not wait for the post, so this polls up to 100 times at 50 ms each, about
        // five seconds in all. It stops as soon as one feedback is recorded.
        for (int i = 0; i < 100 && standIn.imageMatch().feedback().isEmpty(); i++) {
            Thread.sleep(50);
        }
        JsonObject post = standIn.imageMatch().feedback().get(0);
        assertEquals("device-1", post.get("user_id").getAsString());
        assertEquals("matched", post.get("reported_status").getAsString());
        assertEquals("wine", post.get("suggested_image_type").getAsString());
        assertEquals("t-1", post.get("transaction_id").getAsString());
        // Locale.US given to CorticaFeedbackPost is expected as en_US; device-1 comes from the
        // same constructor and t-1 from the Feedback.
        assertEquals("en_US", post.get("phone_locale").getAsString());
        // Idles the main looper once more before the reply view is checked.
        screen.settle();
        assertTrue(tile.findViewById(R.id.feedbackReply).isShown());
    }
}
