/*
 * Fragment holding the camera screen's controls: shutter, flash and guide menus, history
 * thumbnail, settings button, capture-mode button and first-run tooltips. It owns a child
 * ScrubbingFragment, and each menu or capture guide is pushed onto the child back stack with a
 * transaction that also hides that scrubbing fragment. Popping the entry closes the menu or guide
 * and shows the scrubbing fragment again. Button presses are logged to analytics and sent out as
 * bus events, and the fragment listens on the bus only between onResume and onPause.
 * getSnapshotCrop chooses between the guide rectangle and the scrubbing crop, then resets both.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ButtonClickEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.GuideSelectedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ViewFinder;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.ImageCapture;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraButtonsFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.FlashMenuDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.ImageCaptureGuideFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CloseDialogEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.FlashModeChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowCaptureModeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowGuideEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShutterEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.TakePictureRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.ViewActions;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ViewHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TakePictureFlashOverlay;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewUtils;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment for the camera buttons.
 */
public class CameraButtonsFragment extends DaggerFragment {

    /**
     * Argument key for an int guide layout id. If the value is 0 or the key is missing, no guide
     * is shown when the fragment is created.
     */
    public static final String ACTION_SHOW_GUIDE = "ShowGuide";

    /**
     * These tags name child fragments and are also used as back stack entry names, which lets
     * removeMenu and clearGuideCrop match entries by name.
     */
    private static final String SCRUBBING_FRAGMENT = "ScrubbingFragment";
    private static final String FLASH_MENU_FRAGMENT = "FlashMenu";
    private static final String GUIDE_MENU_FRAGMENT = "GuideMenu";
    private static final String CAPTURE_GUIDE_FRAGMENT = "CaptureGuide";
    private static final String TOOLTIPS_VISIBLE = "TooltipsVisible";

    @InjectView(R.id.capturingModeButton)
    @Optional
    ImageView capturingModeButton;

    @InjectView(R.id.flashSettingsButton)
    ImageView flashSettingsButton;

    @InjectView(R.id.guideSettingsButton)
    ImageView guideSettingsButton;

    @InjectView(R.id.flashOverlay)
    TakePictureFlashOverlay flashOverlay;

    @InjectView(R.id.prefSettingButton)
    ImageView prefSettingsButton;

    @InjectView(R.id.thumbnailView)
    ImageView thumbnailView;

    @InjectView(R.id.snapshotButton)
    View snapshotButton;

    @InjectView(R.id.tooltips)
    View tooltipsView;

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    HistoryThumbProvider historyThumbProvider;

    @Inject
    Bus eventBus;

    @Inject
    SystemUiVisibilityHelper systemUiVisibilityHelper;

    @Inject
    ElapsedTimer elapsedTimer;

    @Inject
    GooglePlayUtil googlePlayUtil;

    @Inject
    DataUsageWrapper dataUsage;

    @Inject
    Analytics analytics;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new CameraButtonsFragmentModule());
    }

    /**
     * The bundle should not be null, because onActivityCreated reads getArguments().getInt.
     */
    public static CameraButtonsFragment newInstance(Bundle data) {
        CameraButtonsFragment fragment = new CameraButtonsFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_buttons, container, false);
    }

    /**
     * True while any flash menu, guide menu or capture guide child fragment is attached. These are
     * the states in which the scrubbing fragment is kept hidden.
     */
    private boolean isMenuShown() {
        return findFragmentByTag(GUIDE_MENU_FRAGMENT) != null
                || findFragmentByTag(FLASH_MENU_FRAGMENT) != null
                || findFragmentByTag(CAPTURE_GUIDE_FRAGMENT) != null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up in the activity's hierarchy, not only in this fragment's view, so
        // the ids must be reachable from the activity.
        ButterKnife.inject(this, getActivity());
        // Restores the tooltip visibility saved by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getBoolean(TOOLTIPS_VISIBLE)) {
            Logger.debug("TOOLTIPS_VISIBLE");
            tooltipsView.setVisibility(View.VISIBLE);
        }
        // After a configuration change the child fragment manager may already have restored the
        // scrubbing fragment. A new one is added only when none exists.
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        if (scrubbingFragment == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.scrubFragmentContainer, new ScrubbingFragment(), SCRUBBING_FRAGMENT)
                    .commit();
            // commit is asynchronous, so pending transactions are run here. Without this, the
            // lookup below would return null.
            getChildFragmentManager().executePendingTransactions();
            scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        }
        // A menu or guide restored from saved state would otherwise be drawn over a visible
        // scrubbing fragment.
        if (isMenuShown()) {
            // Hide scrubbing fragment while a menu or guide is shown
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(scrubbingFragment)
                    .commit();
        }

        // getInt returns 0 when the key is absent. The guide is shown only on a fresh start,
        // because after a restore its back stack entry already exists.
        int captureGuideId = getArguments().getInt(ACTION_SHOW_GUIDE);
        if (captureGuideId != 0 && savedInstanceState == null) {
            showImageCaptureGuide(captureGuideId);
        }
        // History opens only after the data-usage prompt is accepted. Declining does nothing, and
        // the menu and zoom are cleared in either case.
        thumbnailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analytics.event(ButtonClickEvent.HISTORY_BUTTON);
                removeMenu();
                clearScrubbing();
                dataUsage.show(getActivity(), new AcceptanceListener() {
                    @Override
                    public void onAccept() {
                        HistoryActivity.launch(getActivity());
                    }

                    @Override
                    public void onDecline() {
                        // NO OP
                    }
                });
            }
        });

        // The listener is built with elapsedTimer, and the actual handling happens in clicked
        // rather than onClick.
        prefSettingsButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {
                analytics.event(ButtonClickEvent.SETTINGS_BUTTON);
                removeMenu();
                clearScrubbing();
                startActivity(new Intent(getActivity(), PreferenceSettingsActivity.class));
            }
        });

        guideSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.event(ButtonClickEvent.GUIDE_BUTTON);
                // Acts as a toggle. If the guide menu is open it is the top back stack entry, so
                // popping it closes the menu and shows the scrubbing fragment again.
                if (findFragmentByTag(GUIDE_MENU_FRAGMENT) != null) {
                    getChildFragmentManager().popBackStack();
                } else {
                    showMenu(GuideMenuDialog.newInstance(R.id.guideSettingsButton), GUIDE_MENU_FRAGMENT);
                }
            }
        });

        flashSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.event(ButtonClickEvent.FLASH_MODE_BUTTON);
                // The same toggle as the guide button, applied to the flash menu.
                if (findFragmentByTag(FLASH_MENU_FRAGMENT) != null) {
                    getChildFragmentManager().popBackStack();
                } else {
                    showMenu(FlashMenuDialog.newInstance(R.id.flashSettingsButton), FLASH_MENU_FRAGMENT);
                }
            }
        });
        // display the currently selected flash mode
        flashSettingsButton
                .setImageResource(applicationSettings.getFlashMode().getFlashSelectorDrawable());

        // The capture-mode button is optional in the layout, so a listener is attached only if it
        // exists.
        if (capturingModeButton != null) {
            capturingModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearScrubbing();
                    removeMenu();
                    eventBus.post(new ShowCaptureModeEvent());
                }
            });
        }

        snapshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.event(ButtonClickEvent.CAPTURE_BUTTON);
                hideTooltips();
                removeMenu();
                // This fragment only asks for a picture over the bus. The shutter flash happens
                // later, when a ShutterEvent arrives.
                eventBus.post(new TakePictureRequest(TakePictureRequest.PictureState.SOFTWARE_BUTTON));
            }
        });
        // Tooltips are shown until hideTooltips records that they were seen.
        if (!applicationSettings.haveShownCameraTooltips()) {
            showTooltips();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view can be null if state is saved before ButterKnife has injected views.
        if (tooltipsView != null) {
            outState.putBoolean(TOOLTIPS_VISIBLE, ViewUtils.isViewVisible(tooltipsView));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        systemUiVisibilityHelper.makeNavBarLowProfile(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.event(ViewFinder.VIEW_FINDER_SHOWN_ON_RESUME);
        // Registering in onResume and unregistering in onPause means the @Subscribe methods run
        // only while the fragment is resumed.
        eventBus.register(this);
        // Reloads the thumbnail each time the fragment resumes, because history may have changed
        // while it was paused.
        loadHistoryThumbnail();
        googlePlayUtil.displayDialogIfGooglePlayServicesIsNotValid(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * Returns the current snapshot crop.
     *
     * @return the guide crop if a guide is shown, otherwise the scrubbing crop.
     */
    @Nullable
    public Rect getSnapshotCrop() {
        // Both crops are read before clearScrubbing and clearGuideCrop reset them. If a guide is
        // shown, its rectangle wins; otherwise the scrubbing crop is returned, and that crop may
        // be null.
        Rect crop = getGuideCropping();
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        Rect scrubbingCrop = scrubbingFragment.getCrop();
        // reset zoom level
        clearScrubbing();
        // dismiss image capture guide
        clearGuideCrop();
        return crop != null ? crop : scrubbingCrop;
    }

    /**
     * Handles a back press. If handled true is returned, if false the activity should
     * handle the back press itself.
     */
    public boolean onBackPressed() {
        // Back presses are handled in priority order: visible zoom is reset first, then the top
        // child back stack entry (a menu or guide) is popped. Only when neither applies is the
        // press left to the activity.
        boolean handled = true;
        Fragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        if (scrubbingFragment != null && isScrubbingVisible()) {
            // reset zoom level
            clearScrubbing();
            Logger.debug("SCRUBBING ScrubbingFragment is visible.");
        } else {
            Logger.debug("SCRUBBING ScrubbingFragment = " + scrubbingFragment);
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * This method is called when shutter is activated.
     *
     * @param shutterEvent
     *         the shutter event.
     */
    @Subscribe
    public void onShutter(ShutterEvent shutterEvent) {
        Logger.debug("onShutter");
        flashOverlay.flash();
    }

    @Subscribe
    public void onImageCaptured(ImageCapture imageCapture) {
        Logger.debug("onImageCaptured");
    }

    @Subscribe
    public void onShowGuide(ShowGuideEvent showGuideEvent) {
        // The detection type's ordinal is used as the guide id for analytics.
        analytics.event(GuideSelectedEvent.fromGuideId(
                showGuideEvent.detectionType.ordinal()));
        removeMenu();
        clearScrubbing();
        showImageCaptureGuide(showGuideEvent.detectionType.getGuideLayoutId());
    }

    @Subscribe
    public void onHistoryChanged(HistoryChangeEvent e) {
        Logger.debug("Refreshing history thumbnail.");
        loadHistoryThumbnail();
    }

    @Subscribe
    public void onFlashModeChanged(FlashModeChangeEvent flashModeChangeEvent) {
        flashSettingsButton.setImageResource(
                applicationSettings.getFlashMode().getFlashSelectorDrawable());
    }

    @Subscribe
    public void onTouchOutsideDialog(CloseDialogEvent closeDialogEvent) {
        removeMenu();
    }

    /**
     * A touch anywhere on the tooltip overlay hides it. Returning true consumes the touch so it
     * does not reach views underneath.
     */
    void showTooltips() {
        tooltipsView.setVisibility(View.VISIBLE);
        tooltipsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideTooltips();
                return true;
            }
        });
    }

    void hideTooltips() {
        tooltipsView.setVisibility(View.GONE);
        // Persisting this flag stops onActivityCreated from showing the tooltips again.
        applicationSettings.saveCameraTooltipsShown();
    }

    /**
     * Returns null when there is no view or no guideCrop view, meaning no capture guide is shown.
     * The screen rectangle is shrunk by the view's padding. For example, a rectangle of
     * (0,100,600,700) with padding 20 on every side gives (20,120,580,680).
     */
    Rect getGuideCropping() {
        Rect result = null;
        if (getView() != null) {
            View view = getView().findViewById(R.id.guideCrop);
            if (view != null) {
                result = ViewHelper.getScreenRect(view);
                // subtract padding from the result
                result.left += view.getPaddingLeft();
                result.top += view.getPaddingTop();
                result.right -= view.getPaddingRight();
                result.bottom -= view.getPaddingBottom();
            }
        }
        return result;
    }

    void loadHistoryThumbnail() {
        // The thumbnail is loaded on an io thread at the dimension's pixel size and set on the
        // main thread. bindFragment ties delivery to this fragment.
        int size = getResources().getDimensionPixelSize(R.dimen.historyThumbnailSize);
        AndroidObservable.bindFragment(this, historyThumbProvider.loadHistoryThumbnail(size))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewActions.ImageViewBitmapObserver(thumbnailView));
    }

    // show menu fragment
    void showMenu(Fragment fragment, String tag) {
        // Popping first removes any menu or guide on top, so only one is stacked. Adding the new
        // entry to the back stack means a later pop both removes the menu and reverses the hide of
        // the scrubbing fragment.
        hideTooltips();
        getChildFragmentManager().popBackStack();
        clearScrubbing();
        // hide the scrubbing fragment so no pixels will be copied, but keep it alive.
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        getChildFragmentManager()
                .beginTransaction()
                .hide(scrubbingFragment)
                .replace(R.id.menuContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    // hide menu fragment
    void removeMenu() {
        // Only entry 0 is checked. The top entry is popped only when that entry is the guide or
        // flash menu, so a capture guide on its own is left open.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            if (GUIDE_MENU_FRAGMENT.equals(getChildFragmentManager().getBackStackEntryAt(0).getName())
                    || FLASH_MENU_FRAGMENT.equals(getChildFragmentManager().getBackStackEntryAt(0).getName())) {
                getChildFragmentManager().popBackStack();
                return;
            }
        }
    }

    void showImageCaptureGuide(int guideId) {
        DaggerFragment guideFragment = ImageCaptureGuideFragment.newInstance(guideId);
        // Pops any earlier capture guide entry and everything above it, so the new guide replaces
        // the old one instead of stacking on it.
        getChildFragmentManager().popBackStack(CAPTURE_GUIDE_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // hide the scrubbing fragment so no pixels will be copied, but keep it alive.
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        // setCustomAnimations comes before replace so the fade applies to this replace and to its
        // reversal when popped.
        getChildFragmentManager()
                .beginTransaction()
                .hide(scrubbingFragment)
                .setCustomAnimations(R.animator.image_guide_fade_in, R.animator.image_guide_fade_out)
                .replace(R.id.imageCaptureGuide, guideFragment, CAPTURE_GUIDE_FRAGMENT)
                .addToBackStack(CAPTURE_GUIDE_FRAGMENT)
                .commit();
    }

    <T> T findFragmentByTag(String tag) {
        //noinspection unchecked
        return (T) getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * This assumes the scrubbing fragment exists. onActivityCreated creates it, so this and
     * clearScrubbing must not be called before then.
     */
    boolean isScrubbingVisible() {
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        return scrubbingFragment.isScrubbingVisible();
    }

    void clearScrubbing() {
        ScrubbingFragment scrubbingFragment = findFragmentByTag(SCRUBBING_FRAGMENT);
        scrubbingFragment.clear();
    }

    /**
     * Popping the guide entry inclusively removes the guide and everything above it, and reverses
     * its hide of the scrubbing fragment.
     */
    void clearGuideCrop() {
        getChildFragmentManager().popBackStack(CAPTURE_GUIDE_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
