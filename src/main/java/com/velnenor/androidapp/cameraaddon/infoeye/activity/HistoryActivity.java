/*
 * Screen that lists saved history items in a grid, lets the user open, multi-select and delete
 * them, and drives a login banner from background and foreground sign-in results. onHistoryChanged
 * reloads the list on an IO thread into the adapter after creation, resume, deletion and history
 * change events. Sign-in results arrive as a bus event or through onActivityResult; each is turned
 * into a behavior by strategyFactory and run by resultCodeStrategy, which calls back into the
 * listener methods here to show alerts, toasts or the banner, set the item limit or start syncing.
 * Saved state carries selection mode, banner visibility and item limit across recreation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.HistoryGridView;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.MultiSelectionGridView;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.HistoryLoginEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.HistoryUiEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.HistoryActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.DialogResultListener;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenLoginDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowGooglePlayAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowToastEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.StartSyncServiceEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SyncCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamBackgroundSignInFinishedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodes;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.CompletionSubscriber;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.OneShotPerSecondAction;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observer;
import rx.android.observables.AndroidObservable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shows the history.
 */
public class HistoryActivity extends PlasmaActivity implements DialogResultListener, NpamHistoryStrategyListener {

    /**
     * Saved-state key: true when the contextual action mode was open at save time.
     */
    private static final String ACTION_MODE_FLAG = "ActionMode";

    /**
     * Saved-state key: true when the choice mode was CHOICE_MODE_MULTIPLE, which only the menu
     * entries set; wasInMultiSelectMode needs this and ACTION_MODE_FLAG both true.
     */
    private static final String CAB_STARTED_MANUALLY = "ManualCAB";

    private static final String HISTORY_ITEM_LIMIT = "HistoryItemLimit";

    private static final String BANNER_VISIBLE = "BannerVisible";

    /**
     * Positions of the two select entries in the inflated menu, read by setMenuEnabled through
     * Menu.getItem, so they depend on the item order in history_activity_menu.
     */
    static final int MENU_SELECT_ITEMS = 0;

    static final int MENU_SELECT_ALL = 1;

    /**
     * Dialog result codes handed to showAlert and matched again in onDialogResult.
     */
    static final int DONT_DELETE_HISTORY_ITEMS = 102;

    static final int DELETE_HISTORY_ITEMS = 103;

    static final int CANCEL = 0;

    /**
     * Positive result of the Google Play alerts; CANCEL is their negative result and has no case
     * of its own in onDialogResult.
     */
    static final int LAUNCH_GOOGLE_PLAY = 1;

    public static final int NO_LOGIN_ITEM_LIMIT = 6;

    public static final int NO_BANNER_ITEM_LIMIT = 12;

    @Inject
    Clock clock;

    @Inject
    ElapsedTimer elapsedTimer;

    @InjectView(R.id.history_grid_list)
    HistoryGridView gridView;

    /**
     * Built in onCreate rather than injected; every other method that uses it assumes onCreate has
     * already run.
     */
    HistoryAdapter historyAdapter;

    @Inject
    HistoryLocalService historyLocalService;

    @Inject
    Internet internet;

    @Inject
    NpamLauncher npamLauncher;

    @Inject
    NpamResultCodeStrategy resultCodeStrategy;

    @InjectView(R.id.sony_account_get_started_button)
    Button getStartedButton;

    @InjectView(R.id.banner_layout)
    RelativeLayout bannerLayout;

    /**
     * Null until onCreateOptionsMenu runs, which is why setMenuEnabled checks it.
     */
    Menu menu;

    /**
     * Set by onRestart and onActivityResult and cleared at the end of each onResume, so the next
     * onResume skips setupLoginBanner when the activity is only being returned to.
     */
    private boolean isComingBackFromAnotherActivity;

    /**
     * Kept because setupLoginBanner reads it from onResume, after onCreate has returned.
     */
    Bundle savedInstanceState;

    @Inject
    NpamHistoryStrategyFactory strategyFactory;

    /**
     * Clock baselines for analytics durations; timeBannerShown stays 0 until the banner is first
     * shown.
     */
    private long timeActivityResumed;

    private long timeBannerShown;

    private long timeLoginStarted;

    /**
     * Created once in onCreateOptionsMenu and reused on later menu rebuilds; onOptionsItemSelected
     * sends every item through it.
     */
    private OneShotPerSecondAction<MenuItem, Boolean> optionsMenuAction;

    /**
     * Delete asks for confirmation first; the answer comes back to onDialogResult as
     * DELETE_HISTORY_ITEMS or DONT_DELETE_HISTORY_ITEMS.
     */
    MultiSelectionGridView.OnContextualActionSelectedListener showDeleteDialog = new MultiSelectionGridView.OnContextualActionSelectedListener() {

        @Override
        public void onDeleteActionSelected() {
            analytics.event(HistoryUiEvent.DELETE_BUTTON_PRESS, gridView.getSelectedItemCount());
            showAlert(R.string.historyDeleteTitle, R.string.historyDeleteConfirm, android.R.string.cancel, DELETE_HISTORY_ITEMS, DONT_DELETE_HISTORY_ITEMS);
        }

        @Override
        public void onSelectAllAction() {
            // analytics
            analytics.event(HistoryUiEvent.SELECT_ALL_PRESS, gridView.getSelectedItemCount());
        }
    };

    /**
     * A tap opens the item's results unless a manually started multi-select is active, in which
     * case the tap only updates that item's check state.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (gridView.isActionModeFinished() || gridView.getChoiceMode() != AbsListView.CHOICE_MODE_MULTIPLE) {
                analytics.event(HistoryUiEvent.THUMBNAIL_CLICK, position);

                // Items with a null or empty event id are counted in analytics but open nothing.
                String eventId = historyAdapter.getItem(position).getEventId();
                if (StringUtil.isNotEmpty(eventId)) {
                    HistoryResultsActivity.launch(HistoryActivity.this, eventId);
                }

            } else {
                // Forwards the view's activated state so the grid's action-mode bookkeeping
                // follows the tap.
                gridView.onItemCheckedStateChanged(gridView.getActionMode(), position, id, view.isActivated());
            }
        }
    };

    /**
     * Launches this activity.
     * 
     * @param currentActivity The activity calling this activity.
     */
    public static void launch(Context currentActivity) {
        Intent launchHistoryActivity = new Intent(currentActivity, HistoryActivity.class);
        currentActivity.startActivity(launchHistoryActivity);
    }

    @Override
    public List<Object> getModules() {
        // Adds a HistoryActivityModule built around this instance to the modules this activity
        // supplies for injection.
        return Arrays.asList((Object) new HistoryActivityModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.history_activity);

        // Must follow setContentView, since the view fields are looked up in the inflated layout.
        ButterKnife.inject(this);

        // internet must already be injected when super.onCreate returns; with no connection the
        // finishing alert is shown, and the remaining setup still runs.
        if (!internet.isConnected()) {
            Logger.error("Can't go to history: no internet.");
            showFinishingAlert(R.string.networkDown);
        }

        // The adapter has to exist before the load below, whose completion replaces its items.
        this.historyAdapter = new HistoryAdapter(this, getApplicationInfo());
        gridView.setAdapter(this.historyAdapter);

        // load the history items
        onHistoryChanged(new HistoryChangeEvent());

        this.savedInstanceState = savedInstanceState;

        // Restores a manual selection (CHOICE_MODE_MULTIPLE with an open action mode); in every
        // other case the grid goes back to CHOICE_MODE_MULTIPLE_MODAL with no action mode.
        if (wasInMultiSelectMode(savedInstanceState)) {
            gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            gridView.startActionMode();
        } else {
            gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        }

        gridView.setOnContextualActionSelectedListener(showDeleteDialog);
        gridView.setOnItemClickListener(onItemClickListener);
    }

    protected void startSyncService() {
        // Does nothing when offline: no toast and no service start.
        if (internet.isConnected()) {
            Logger.debug("NPAM CLOUD Starting sync service.");
            showToast(R.string.historySyncInProgress, Toast.LENGTH_LONG);
            startService(new Intent(HistoryActivity.this, HistorySyncService.class));
        }
    }

    /**
     * Example: the action mode was open after a long press in modal mode, so ACTION_MODE_FLAG is
     * true and CAB_STARTED_MANUALLY false, and the result is false; the modal mode is restored
     * without an action mode.
     */
    private boolean wasInMultiSelectMode(Bundle savedInstanceState) {
        // if savedInstanceState is null, it will fail the first check
        return (savedInstanceState != null &&
                savedInstanceState.getBoolean(ACTION_MODE_FLAG, false)) &&
                savedInstanceState.getBoolean(CAB_STARTED_MANUALLY, false);
    }

    void onDeleteApproved() {
        // The selected ids are read before the action mode is ended below.
        Set<String> eventIds = gridView.getSelectedEventIds();

        gridView.getActionMode().finish();

        // Hides the select entries when the list is empty or every item was selected; with 5 items
        // and 5 selected the argument is false.
        setMenuEnabled(!historyAdapter.isEmpty() && gridView.getSelectedItemCount() != historyAdapter.getCount());
        analytics.event(HistoryUiEvent.DELETE_ITEMS_CONFIRM, eventIds.size());

        // create new history directory for the data
        HistoryDirectory historyDirectory = new HistoryDirectory(getApplicationInfo());

        // The delete runs on an IO thread; bindActivity ties the callbacks to this activity, and
        // only completion is handled here.
        AndroidObservable.bindActivity(HistoryActivity.this, historyLocalService.processDeletes(historyDirectory, eventIds))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletionSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // simply pull the latest version of the history and
                        // refresh
                        onHistoryChanged(new HistoryChangeEvent());
                        Logger.debug("Starting sync service for delete.");
                        // After the delete the list is reloaded and a background sign-in starts;
                        // its result is handled in onNpamBackgroundSignInEvent.
                        npamLauncher.backgroundSignIn(HistoryActivity.this, false);
                    }
                });
    }

    void onDeleteCanceled() {
        analytics.event(HistoryUiEvent.DELETE_ITEMS_CANCEL, gridView.getSelectedItemCount());
        gridView.getActionMode().finish();
    }

    /**
     * Records the resume time used by postNpamBackgroundSignInAnalyticsEvent, sets up the banner
     * only on a fresh start, then always reloads the history.
     */
    @Override
    protected void onResume() {
        super.onResume();

        this.timeActivityResumed = clock.elapsedRealtime();

        if (!isComingBackFromAnotherActivity) {
            setupLoginBanner();
        }

        isComingBackFromAnotherActivity = false;
        onHistoryChanged(new HistoryChangeEvent());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isComingBackFromAnotherActivity = true;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The four values written here are the ones read by wasInMultiSelectMode and
        // setupLoginBanner.
        outState.putBoolean(ACTION_MODE_FLAG, !gridView.isActionModeFinished());
        outState.putBoolean(CAB_STARTED_MANUALLY, gridView.getChoiceMode() == AbsListView.CHOICE_MODE_MULTIPLE);
        outState.putBoolean(BANNER_VISIBLE, bannerLayout.getVisibility() == View.VISIBLE);
        outState.putInt(HISTORY_ITEM_LIMIT, historyAdapter.getItemLimit());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A rebuilt menu reuses the existing action instead of making a new one.
        if (this.optionsMenuAction == null) {
            this.optionsMenuAction = new OneShotPerSecondAction<MenuItem, Boolean>(clock) {
                @Override
                public Boolean run(MenuItem item) {
                    boolean handled;

                    switch (item.getItemId()) {
                        case R.id.history_select_items:
                            gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
                            gridView.startActionMode();
                            analytics.event(HistoryUiEvent.MENU_BUTTON_SELECT);
                            handled = true;
                            break;
                        case R.id.history_select_all:
                            gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
                            gridView.startActionMode();
                            // Select-all first enters manual multi-select, then selects every
                            // item.
                            gridView.selectAllItems();
                            analytics.event(HistoryUiEvent.MENU_BUTTON_SELECT_ALL);
                            handled = true;
                            break;
                        case R.id.history_album_launcher:
                            analytics.event(HistoryUiEvent.ALBUM_BUTTON_CLICK);
                            IntentLauncher.launchGallery(HistoryActivity.this);
                            handled = true;
                            break;
                        default:
                            handled = false;
                            break;
                    }
                    return handled;
                }
            };
        }

        getMenuInflater().inflate(R.menu.history_activity_menu, menu);
        this.menu = menu;
        // menu is assigned first so setMenuEnabled can act, hiding the select entries while the
        // list is empty.
        setMenuEnabled(!historyAdapter.isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        if (this.optionsMenuAction != null) {
            // When the action is missing or reports the item unhandled, the item falls through to
            // the superclass.
            result = this.optionsMenuAction.performAction(item, false);
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onDialogResult(int result) {
        // Dispatches every dialog this screen opens: delete confirmation, Google Play prompt and
        // login choices; any other code is ignored.
        switch (result) {
            case DELETE_HISTORY_ITEMS:
                onDeleteApproved();
                break;

            case DONT_DELETE_HISTORY_ITEMS:
                onDeleteCanceled();
                break;

            case LAUNCH_GOOGLE_PLAY:
                npamLauncher.launchForResultGooglePlay(this);
                break;

            // create account
            case SenLoginDialogFragment.CREATE_ACCOUNT:
                createAccount();
                break;

            // log in
            case SenLoginDialogFragment.SIGN_IN:
                loginToAccount();
                break;

            default:
                break;
        }
    }

    @Override
    public void onShowGooglePlayAlertEvent(ShowGooglePlayAlertEvent event) {
        int messageStringId = event.getMessageStringId();
        // Upgrade alerts use upgrade/no-upgrade labels, others OK/cancel; both map positive to
        // LAUNCH_GOOGLE_PLAY and negative to CANCEL.
        if (event.isUpgradeAlert()) {
            showAlert(messageStringId, R.string.npamUpgradeButton, R.string.npamNoUpgradeButton, LAUNCH_GOOGLE_PLAY, CANCEL);
        } else {
            showAlert(messageStringId, android.R.string.ok, android.R.string.cancel, LAUNCH_GOOGLE_PLAY, CANCEL);
        }
    }

    @Override
    public void onShowToastEvent(ShowToastEvent event) {
        Logger.debug("NPAM Received ShowToastEvent");
        showToast(event.getMessageStringId(), event.getTimeLength());
    }

    @Override
    public void onShowAlertEvent(ShowAlertEvent event) {
        Logger.debug("NPAM Received showAlertEvent");
        showAlert(event.getMessageStringId());
    }

    @Override
    public void onUpdateBannerVisibilityEvent(UpdateBannerVisibilityEvent event) {
        Logger.debug("NPAM Received UpdateBannerVisbilityEvent");
        // The strategy decides the state; redirectToUpgrade picks the upgrade prompt over the
        // login dialog for the banner button.
        if (event.shouldShow()) {
            showLoginBanner(event.redirectToUpgrade());
        } else {
            hideLoginBanner();
        }
    }

    @Override
    public void onSetItemLimitEvent(UpdateItemLimitEvent event) {
        Logger.debug("NPAM Received setItemLimitEvent");
        // Passes the limit chosen by the strategy to the adapter; it is saved in
        // onSaveInstanceState and restored in setupLoginBanner.
        historyAdapter.setItemLimit(event.getItemLimit());
    }

    @Override
    public void onStartSyncServiceEvent(StartSyncServiceEvent event) {
        Logger.debug("NPAM Received StartSyncServiceEvent");
        startSyncService();
    }

    void setupLoginBanner() {
        // On recreation the saved banner state is reused without a new sign-in: a missing banner
        // key means visible, a missing limit means 0.
        if (savedInstanceState != null) {
            boolean bannerIsVisible = savedInstanceState.getBoolean(BANNER_VISIBLE, true);
            if (bannerIsVisible) {
                showLoginBanner(false);
            } else {
                hideLoginBanner();
            }
            historyAdapter.setItemLimit(savedInstanceState.getInt(HISTORY_ITEM_LIMIT, 0));
        } else {
            // On a fresh start the banner state is left to the background sign-in result.
            npamLauncher.backgroundSignIn(HistoryActivity.this, false);
        }
    }

    void performBackgroundSignInResultBehavior(int resultCode) {
        Logger.debug("NPAM executing background result behavior.");
        // The behavior must be set on the strategy before it is executed; both calls are made
        // together for each result.
        NpamResultCodeBehavior backgroundResultBehavior = strategyFactory.buildBackgroundSignInResultBehavior(resultCode);
        resultCodeStrategy.setBackgroundResultStrategy(backgroundResultBehavior);
        resultCodeStrategy.executeBackgroundResultBehavior();
    }

    void performForegroundSignInResultBehavior(int resultCode) {
        NpamResultCodeBehavior foregroundResultBehavior = strategyFactory.buildForegroundSignInResultBehavior(resultCode);
        resultCodeStrategy.setForegroundResultStrategy(foregroundResultBehavior);
        resultCodeStrategy.executeForegroundResultBehavior();
    }

    void showLoginBanner(boolean redirectToUpgradePrompt) {
        Logger.debug("Show login banner.");
        // Only the first showing is timed, so later calls keep the original start for the click
        // duration.
        if (this.timeBannerShown == 0l) {
            // remember when the banner was first shown
            timeBannerShown = clock.elapsedRealtime();
        }

        // Each call replaces the button's click listener, so the most recent flag decides what a
        // click does.
        if (redirectToUpgradePrompt) {
            setGetStartedButtonToUpgradePrompt();
        } else {
            setGetStartedButtonToLogin();
        }
        bannerLayout.setVisibility(View.VISIBLE);
    }

    void setGetStartedButtonToLogin() {
        // Reports the time from first banner showing to the click, then opens the login dialog.
        getStartedButton.setOnClickListener(new TimedClickListener(elapsedTimer) {

            @Override
            public void clicked(View view) {
                Logger.debug("NPAM getStartedButton clicked.");
                analytics.event(HistoryUiEvent.SEN_LOGIN_CLICK, clock.elapsedRealtime() - timeBannerShown);
                showLoginDialog();
            }
        });
    }

    void setGetStartedButtonToUpgradePrompt() {
        getStartedButton.setOnClickListener(new TimedClickListener(elapsedTimer) {

            @Override
            public void clicked(View view) {
                Logger.debug("NPAM getStartedButton clicked.");
                analytics.event(HistoryUiEvent.SEN_LOGIN_CLICK, clock.elapsedRealtime() - timeBannerShown);

                // The upgrade button reuses the Google Play result codes, so accepting it reaches
                // npamLauncher.launchForResultGooglePlay.
                showAlert(R.string.npamUpgradeRequired, R.string.npamUpgradeButton, R.string.npamNoUpgradeButton, LAUNCH_GOOGLE_PLAY, CANCEL);
            }
        });
    }

    void hideLoginBanner() {
        // Skips the log and the call when the banner is already GONE.
        if (bannerLayout.getVisibility() != View.GONE) {
            Logger.debug("Hide login banner.");
            bannerLayout.setVisibility(View.GONE);
        }
    }

    void showLoginDialog() {
        // The tag lookup keeps repeated clicks from stacking a second login dialog.
        if (getFragmentManager().findFragmentByTag("loginDialog") == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);

            SenLoginDialogFragment myfragment = SenLoginDialogFragment.newInstance();
            myfragment.show(fragmentTransaction, "loginDialog");
        }
    }

    void createAccount() {
        analytics.event(HistoryLoginEvent.CREATE_ACCOUNT_CLICKED);
        // The start time is measured against in postOnActivityResultAnalyticsEvent once
        // onActivityResult delivers the outcome.
        this.timeLoginStarted = clock.elapsedRealtime();
        npamLauncher.launchCreateAccount(this);
    }

    void loginToAccount() {
        analytics.event(HistoryLoginEvent.LOGIN_CLICKED);
        this.timeLoginStarted = clock.elapsedRealtime();
        npamLauncher.launchSignIn(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Set before the onResume that follows, so that onResume keeps the banner state the
        // foreground result will set.
        isComingBackFromAnotherActivity = true;

        Logger.debug("NPAM Received Activity result. requestCode=" + requestCode + ", resultCode=" + resultCode);

        // Only account creation and sign-in results are handled; other request codes are passed to
        // the superclass only.
        if (requestCode == NpamLauncher.CREATE_ACCOUNT_REQUEST_CODE || requestCode == NpamLauncher.SIGN_IN_REQUEST_CODE) {
            postOnActivityResultAnalyticsEvent(requestCode, resultCode);
            performForegroundSignInResultBehavior(resultCode);
        }
    }

    void postNpamBackgroundSignInAnalyticsEvent(int resultCode) {
        if (resultCode == NpamResultCodes.NPAM_OK) {
            analytics.event(HistoryUiEvent.SEN_BANNER_HIDDEN_SIGNED_IN);
        } else {
            // A failed background sign-in is timed from the last onResume.
            analytics.event(HistoryUiEvent.SEN_BANNER_SHOWN_NOT_SIGNED_IN, clock.elapsedRealtime() - timeActivityResumed);
        }
    }

    void postOnActivityResultAnalyticsEvent(int requestCode, int resultCode) {
        // Example: a failed sign-in with resultCode 5 posts LOGIN_FAIL carrying 5 and the
        // milliseconds since loginToAccount; a failed account creation posts no code.
        if (resultCode == NpamResultCodes.NPAM_OK) {
            if (requestCode == NpamLauncher.SIGN_IN_REQUEST_CODE) {
                analytics.event(HistoryLoginEvent.LOGIN_SUCCESS, clock.elapsedRealtime() - timeLoginStarted);
            } else if (requestCode == NpamLauncher.CREATE_ACCOUNT_REQUEST_CODE) {
                analytics.event(HistoryLoginEvent.CREATE_ACCOUNT_SUCCESS, clock.elapsedRealtime() - timeLoginStarted);
            }
        } else {
            if (requestCode == NpamLauncher.SIGN_IN_REQUEST_CODE) {
                analytics.event(HistoryLoginEvent.LOGIN_FAIL.setErrorReasonCode(resultCode), clock.elapsedRealtime() - timeLoginStarted);
            } else if (requestCode == NpamLauncher.CREATE_ACCOUNT_REQUEST_CODE) {
                analytics.event(HistoryLoginEvent.CREATE_ACCOUNT_FAIL, clock.elapsedRealtime() - timeLoginStarted);
            }
        }
    }

    @Subscribe
    public void onSyncComplete(SyncCompleteEvent event) {
        // Announces the end of a sync, such as one started by startSyncService.
        showToast(R.string.historySyncCompleted, Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onNpamBackgroundSignInEvent(NpamBackgroundSignInFinishedEvent event) {
        int resultCode = event.getResultCode();
        Logger.debug("NPAM received backgroundSignInEvent; resultCode = " + resultCode);
        // Analytics are posted first, then the strategy behavior for the same code runs.
        postNpamBackgroundSignInAnalyticsEvent(resultCode);
        performBackgroundSignInResultBehavior(resultCode);
    }

    /**
     * Reloads the history items in the background and replaces the adapter's contents.
     * 
     * @param event Signals a change to the history.
     */
    @Subscribe
    public void onHistoryChanged(HistoryChangeEvent event) {
        Logger.info("Loading history");

        // store all new history items in a temporary location. only insert into
        // the local
        // list of history files once all the items have been retrieved.
        final List<AddEvent> items = new ArrayList<AddEvent>();
        HistoryDirectory directory = new HistoryDirectory(getApplicationInfo());

        AndroidObservable.bindActivity(this, historyLocalService.loadHistory(directory))
                .filter(new Func1<AddEvent, Boolean>() {

                    @Override
                    public Boolean call(AddEvent addEvent) {
                        // Invalid entries are dropped before they reach the list.
                        return addEvent.isValid();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AddEvent>() {

                    @Override
                    public void onCompleted() {
                        Logger.info("NPAM CLOUD Replacing history list with new data.");
                        // done, replace old list items with the
                        // refreshed list

                        historyAdapter.replaceItems(items);
                        // Uses the loaded list, so an empty result hides the select entries.
                        setMenuEnabled(!items.isEmpty());

                        // refresh the contextual menu while in action mode
                        if (!gridView.isActionModeFinished()) {
                            gridView.updateMenuVisibilities();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the adapter keeps its previous items and the collected ones are
                        // discarded.
                        Logger.error("NPAM CLOUD Error loading history: " + e);
                    }

                    @Override
                    public void onNext(AddEvent event) {
                        Logger.debug("NPAM CLOUD AddEvent received. Image hash = " + event.getImageHash());
                        items.add(event);
                    }
                });
    }

    void setMenuEnabled(boolean enable) {
        // A load can finish before onCreateOptionsMenu has run; that method then sets the entries
        // itself. Only the two select entries are toggled; the album launcher is always left
        // visible.
        if (menu == null) {
            return;
        }
        menu.getItem(MENU_SELECT_ITEMS).setVisible(enable);
        menu.getItem(MENU_SELECT_ALL).setVisible(enable);
    }

}
