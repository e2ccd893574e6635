/*
 * Runs the history screen's sign-in paths on a device prepared by AccountDevice, with a StandIn
 * server started before each test and closed after it. Interactive tests press dialog buttons by
 * passing codes to onDialogResult, then drive the started account activity through runForResult,
 * which answers the account app's screen with AccountApp.answer and hands the result to
 * HistoryActivity. Background tests take the sign-in intent that the history screen starts on
 * creation and run it with the background service matching the account app's generation. They then
 * wait on the banner's visibility, the history adapter's item limit, the stored token or ticket,
 * and the analytics events.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.sony.snei.np.android.account.AccountApp;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.DialogResultListener;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

/**
 * Signing in to the account from the history screen, through the account app on the device,
 * once the account countries' server (a stand-in) finds the device's country on its list.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

    /**
     * JUnit builds one instance per test method, so each test gets a fresh AccountDevice with the
     * system library and an "se" SIM.
     */
    private final HistoryScreen screen = new HistoryScreen();
    private final AccountDevice device = new AccountDevice();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void signInStoresTokenHidesBannerAndStartsSync() throws Exception {
        device.accountApp("3.0").signedIn();
        Activity history = startHistory();

        // "Log in" in the sign in dialog.
        ((DialogResultListener) history).onDialogResult(879);
        // runForResult takes the account activity that the dialog result started and returns the
        // result code it ends with.
        int result = runForResult(history);

        assertEquals(NpamResultCodes.NPAM_OK, result);
        // The stored token names the signed-in user, AccountDevice.USER.
        assertEquals("token:" + AccountDevice.USER + ":YOUR_CLIENT_ID:openid:urn:service-entity:np", device.token());
        assertEquals(View.GONE, history.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(HistorySyncService.class.getName(),
                shadowOf(history).getNextStartedService().getComponent().getClassName());
        // The analytics stand-in heard of the sign in.
        assertTrue(EasyTracker.getTracker().getSentEvents().stream()
                .anyMatch(event -> event.startsWith("history_landingpage/sen_signin_button/signin_success/")));

        // The account app reports the account removed: the token goes.
        history.sendBroadcast(new Intent("com.sony.snei.np.android.account.action.ACCOUNT_REMOVED"));
        HistoryScreen.idle();
        assertEquals("", device.token());
    }

    @Test
    public void canceledSignInAndCreatedAccountEndInTheirResults() throws Exception {
        // The account app is installed but no user is added, so the first run ends canceled and
        // shows the npamUserCanceledAction toast.
        device.accountApp("3.0");
        Activity history = startHistory();

        ((DialogResultListener) history).onDialogResult(879);
        assertEquals(NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED, runForResult(history));
        assertEquals(history.getString(R.string.npamUserCanceledAction), ShadowToast.getTextOfLatestToast());

        // "Create account": the user creates one in the account app's screen.
        device.signedIn();
        ((DialogResultListener) history).onDialogResult(878);
        // With an account now present, the second run ends with NPAM_OK.
        assertEquals(NpamResultCodes.NPAM_OK, runForResult(history));
    }

    @Test
    public void backgroundSignInDecidesTheBanner() throws Exception {
        // Generation 2.1 of the account app goes with Npam2BackgroundSignInService and a ticket,
        // while 3.0 goes with Npam3BackgroundSignInService and a token, in every test of this
        // file.
        device.accountApp("2.1").signedIn();
        final Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The history screen starts the background sign-in when it is created; the same intent is
        // run a second time further down.
        Intent signIn = shadowOf(history).getNextStartedService();
        Robolectric.buildIntentService(Npam2BackgroundSignInService.class, signIn).create().handleIntent();
        // The sign in ends by starting the history sync.
        HistoryScreen.waitFor(() -> history.findViewById(R.id.banner_layout).getVisibility() == View.GONE
                && shadowOf(history).peekNextStartedService() != null);
        assertEquals("dGlja2V0OmFsaWNlQGV4YW1wbGUub3JnOnVybjpzZXJ2aWNlLWVudGl0eTpucDpZT1VSX05QX1NFUlZJQ0VfSUQ=",
                device.ticket());

        // The user leaves the account app: the ticket goes, and the next sign in shows the banner.
        shadowOf(android.accounts.AccountManager.get(history)).removeAllAccounts();
        // The system account is removed before the broadcast, so the later sign-in run finds no
        // user, while the broadcast clears the stored ticket.
        history.sendBroadcast(new Intent("com.sony.snei.np.android.account.intent.action.USER_ACCOUNT_REMOVED"));
        HistoryScreen.idle();
        assertEquals("", device.ticket());
        // The same intent is run again; with no account and no ticket, the banner turns visible.
        Robolectric.buildIntentService(Npam2BackgroundSignInService.class, signIn).create().handleIntent();
        HistoryScreen.waitFor(() -> history.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCountryNotOnTheListHidesTheBanner() throws Exception {
        // The "in" SIM is set before HistoryActivity starts, so the background sign-in sees that
        // country; the analytics event below records it as unsupported.
        device.accountApp("3.0").signedIn().simCountry("in");
        final Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Intent signIn = shadowOf(history).getNextStartedService();
        Robolectric.buildIntentService(Npam3BackgroundSignInService.class, signIn).create().handleIntent();

        // No sign in: the banner stays hidden, the history gets its no-banner length, and no token.
        HistoryScreen.waitFor(() -> ((HistoryAdapter) HistoryScreen.field(history, "historyAdapter")).getItemLimit() == 12);
        // The limit is read through the private historyAdapter field, and the banner is checked
        // only after that limit is reached.
        assertEquals(View.GONE, history.findViewById(R.id.banner_layout).getVisibility());
        assertEquals("", device.token());
        assertTrue(EasyTracker.getTracker().getSentEvents().stream()
                .anyMatch(event -> event.contains("sen_banner_dontshow/country_not_supported")));
    }

    @Test
    public void withoutNetworkAStoredTokenDecidesTheBanner() throws Exception {
        device.accountApp("3.0").signedIn();
        ConnectivityManager network = (ConnectivityManager) screen.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network type the shadow reports is replaced by a disconnected NetworkInfo, so no
        // connection is available.
        for (NetworkInfo info : network.getAllNetworkInfo()) {
            shadowOf(network).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // The networks are switched off before HistoryActivity is built, so its background sign-in
        // runs offline from the start.
        final Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Intent signIn = shadowOf(history).getNextStartedService();
        Robolectric.buildIntentService(Npam3BackgroundSignInService.class, signIn).create().handleIntent();

        // No token stored yet: the banner offers signing in and the history is cut short.
        HistoryScreen.waitFor(() -> history.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE);
        // With the banner visible the limit is 6, half of the 12 in the unsupported-country case.
        assertEquals(6, ((HistoryAdapter) HistoryScreen.field(history, "historyAdapter")).getItemLimit());
    }

    private Activity startHistory() {
        // The background sign-in service started on creation is taken and dropped, so later
        // getNextStartedService calls see only services started by the test's own steps.
        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The background sign-in of the first start.
        shadowOf(history).getNextStartedService();
        return history;
    }

    /**
     * Runs the account activity the history screen started, answering the account app's screens
     * as the account app does, and hands its result back to the history screen.
     */
    @SuppressWarnings("unchecked")
    private int runForResult(Activity history) throws Exception {
        // The activity the history screen started for a result is built by class name from that
        // intent, so the test actually runs it instead of only reading the intent.
        Intent started = shadowOf(history).getNextStartedActivityForResult().intent;
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup();
        final Activity account = controller.get();
        // The account activity either finishes on its own or starts the account app's screen for a
        // result; waitFor blocks until one of the two happens.
        HistoryScreen.waitFor(() -> account.isFinishing()
                || shadowOf(account).peekNextStartedActivityForResult() != null);
        // Only in the second case is the account app's answer fed back to the account activity,
        // before its result code is read.
        if (!account.isFinishing()) {
            Intent accountApp = shadowOf(account).getNextStartedActivityForResult().intent;
            Instrumentation.ActivityResult answer = AccountApp.answer(account, accountApp);
            shadowOf(account).receiveResult(accountApp, answer.getResultCode(), answer.getResultData());
        }
        int result = shadowOf(account).getResultCode();
        // The account activity's result code goes back to the history screen with no data, and
        // HistoryScreen.idle follows, so the screen's handling runs before the caller asserts.
        shadowOf(history).receiveResult(started, result, null);
        HistoryScreen.idle();
        return result;
    }
}
