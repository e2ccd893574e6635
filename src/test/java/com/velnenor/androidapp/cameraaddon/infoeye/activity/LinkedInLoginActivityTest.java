/*
 * Drives the LinkedIn login against a StandIn server that each test starts itself. The login tile
 * posts a start event on the app's bus. LinkedInLoginActivity loads the authorize page in its
 * WebView. The test then opens that page's URL and reads the redirect itself, and hands the
 * callback URL to the page's WebView client, as the browser would. Whether the token exchange that
 * follows succeeds decides the activity's result code.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.otto.Subscribe;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInLoginTile;
import com.velnenor.androidapp.cameraaddon.infoeye.event.LinkedInLoginStartEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandIn;

/**
 * Logging in to LinkedIn from a business card result, against the LinkedIn OAuth stand-in at the
 * library's own https hosts, which checks the signature of each token request.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedInLoginActivityTest {

    /**
     * Built for each test instance, so the device id is set and the app's onCreate runs again with
     * Play services installed before either test starts.
     */
    private final HistoryScreen screen = new HistoryScreen();
    /**
     * Assigned inside each test rather than in a setUp; tearDown calls close on it
     * unconditionally, so each test must start it before anything else can fail.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void loginTileStartsLoginThatCompletesOnTheCallback() throws Exception {
        standIn = StandIn.start();
        final List<LinkedInLoginStartEvent> starts = new ArrayList<>();
        // The bus comes from a fresh SaveHistoryService's injected field, the same app bus the
        // tile posts on; Otto delivers on the posting thread, so the count can be checked straight
        // after the click.
        screen.bus().register(new Object() {
            @Subscribe
            public void onStart(LinkedInLoginStartEvent event) {
                starts.add(event);
            }
        });
        new LinkedInLoginTile(screen.app, screen.bus()).findViewById(R.id.linkedInLoginButton).performClick();
        assertEquals(1, starts.size());

        // setup() runs create, start and resume, but the authorize URL is fetched in the
        // background, so the next line polls until the WebView has loaded something.
        final LinkedInLoginActivity activity = Robolectric.buildActivity(LinkedInLoginActivity.class).setup().get();
        final WebView page = (WebView) activity.findViewById(R.id.loginWebView);
        HistoryScreen.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        String authorize = shadowOf(page).getLastLoadedUrl();
        assertTrue(authorize, authorize.startsWith("https://www.linkedin.com/uas/oauth/authorize?oauth_token="));

        // The user allows the app on that page, which sends the browser to the app's callback.
        HttpURLConnection allow = (HttpURLConnection) new URL(authorize).openConnection();
        // The redirect is read rather than followed, since its Location header is the app's
        // callback URL carrying what the app exchanges for its token.
        allow.setInstanceFollowRedirects(false);
        String callback = allow.getHeaderField("Location");
        assertTrue(callback, callback.startsWith(activity.getString(R.string.linkedInResultsScheme) + "://"));
        // Passing the callback to the client is the step that makes the activity exchange its
        // verifier and then finish.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback);

        // The exchange runs off the main thread; waitFor idles the main looper until the activity
        // finishes, failing after ten seconds.
        HistoryScreen.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A stored token beginning with "access-" shows the exchange completed and its result was
        // persisted.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen.app)
                .getString("linkedin_access_token", "").startsWith("access-"));
        assertTrue(EasyTracker.getTracker().getSentEvents().contains("linkedin/login/requested/0"));
    }

    @Test
    public void loginEndsCancelledWhenTheTokenExchangeFails() throws Exception {
        standIn = StandIn.start();
        final LinkedInLoginActivity activity = Robolectric.buildActivity(LinkedInLoginActivity.class).setup().get();
        final WebView page = (WebView) activity.findViewById(R.id.loginWebView);
        HistoryScreen.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        HttpURLConnection allow = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        allow.setInstanceFollowRedirects(false);
        // Same route to the callback URL as the first test, without the tile and its bus event.
        String callback = allow.getHeaderField("Location");

        // The network goes away before the app exchanges the verifier for its access token.
        standIn.close();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback);

        HistoryScreen.waitFor(activity::isFinishing);
        // A failed exchange ends as RESULT_CANCELED rather than leaving the activity open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
