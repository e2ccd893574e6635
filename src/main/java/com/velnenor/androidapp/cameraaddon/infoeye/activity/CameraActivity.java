/*
 * Runs the camera screen and routes the events it receives. It puts a preview fragment in one
 * container and swaps the buttons overlay or the capture-mode fragment in another. A terms dialog
 * blocks the overlay until the user accepts. Bus subscribers handle capture: the picture is
 * cropped and rotated, prepared off the main thread, and sent to DetectionActivity once the user
 * accepts data usage. Sign-in results come back either through onActivityResult or through a bus
 * event, and each becomes a behavior that the result-code strategy runs at once.
 * currentOrientation, the last sensor event and the sign-in start time are written by some
 * handlers and read by others.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SENLoginEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraKeyHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraOrientation;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.Crop;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.ImageCapture;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.PictureCallbackHandler;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncService;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.DialogResultListener;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraFocusRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraZoomRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CloseCameraModeFragmentEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DiskFullEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.OrientationChangeBasedOnSensorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.PictureTakenEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.RefreshCameraPreviewEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.SenPromoSignInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.SensorChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShouldLaunchHistoryActivityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowCaptureModeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowSenPromoEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.StartInfoEyeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.TakePictureRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.TermsAndConditionsAcceptanceEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.NpamCameraStrategyFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamBackgroundSignInFinishedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.sensor.SensorsListener;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraActivity extends RoutingActivity implements DialogResultListener {

	/**
	 * These tags are the only way the handlers below find the preview, buttons-overlay and mode
	 * fragments again, so changing one breaks those lookups.
	 */
	public static final String TAG_CAMERA_PREVIEW_FRAGMENT = "camera_preview";

	public static final String TAG_CAMERA_BUTTONS_FRAGMENT = "camera_buttons";

	public static final String TAG_CAMERA_MODE_FRAGMENT = "camera_mode_fragment";

	private static final String TERMS_DIALOG = "terms";

	/**
	 * Shared empty Bundle that stands in for missing intent extras, so fragments always receive a
	 * non-null argument bundle.
	 */
	public static final Bundle EMPTY_ARGS = new Bundle();

	@Inject
	SystemUiVisibilityHelper systemUiVisibilityHelper;

	@Inject
	PictureCallbackHandler pictureCallbackHandler;

	@Inject
	NpamCameraStrategyFactory strategyFactory;

	@Inject
	NpamResultCodeStrategy resultCodeStrategy;

	@Inject
	CameraKeyHandler cameraKeyHandler;

	@Inject
	DataUsageWrapper dataUsageDialog;

	@Inject
	SensorsListener sensorsListener;

	@Inject
	ApplicationSettings settings;

	@Inject
	NpamLauncher npamLauncher;

	@Inject
	DateFactory dateFactory;

	@Inject
	MemoryUtil memoryUtil;

	@Inject
	Internet internet;

	/**
	 * Recorded when a background sign-in starts and passed to the behavior built from that
	 * sign-in's result event.
	 */
	private long backgroundLoginStartTime;

	/**
	 * Holds an ActivityInfo.SCREEN_ORIENTATION_* value; set in onCreate, replaced by each sensor
	 * orientation event, and read at capture time to correct the image rotation.
	 */
	private int currentOrientation;

	/**
	 * Latest sensor reading from the bus; it stays null until the first event arrives, and then no
	 * sensor extras go to detection.
	 */
	private SensorChangeEvent sensorChangeEvent;

	@Override
	public List<Object> getModules() {
		// The graph for this activity gets one extra module built around this instance.
		return Arrays.<Object>asList(new CameraActivityModule(this));
	}

	@Override
	public void onDialogResult(int result) {
		// Only the Google Play result is acted on; any other result code is ignored.
		if (result == NpamCameraStrategyFactory.LAUNCH_GOOGLE_PLAY) {
			npamLauncher.launchForResultGooglePlay(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_activity);
		setRotationAnimation();

		// Starts from the requested orientation and overrides it only when the display is away
		// from its natural rotation.
		currentOrientation = getRequestedOrientation();
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		// ROTATION_270 gives REVERSE_LANDSCAPE and ROTATION_90 gives LANDSCAPE; the only other
		// non-zero value, ROTATION_180, gives REVERSE_PORTRAIT. The listener is told so its later
		// events start from the same orientation.
		if (rotation != Surface.ROTATION_0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			if (rotation == Surface.ROTATION_270) {
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			} else if (rotation == Surface.ROTATION_90) {
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			}
			sensorsListener.setCurrentOrientation(currentOrientation);
		}
		final View activityContent = findViewById(R.id.activity_content);
		systemUiVisibilityHelper.makeNavBarTransparent(activityContent, getWindow());
		Logger.debug("savedInstanceState == null? " + (savedInstanceState == null));
		// Runs only on a fresh start; after recreation the fragment manager restores the
		// fragments, and adding them again would duplicate them.
		if (savedInstanceState == null) {
			showCameraPreviewFragment();
			// Until the terms are accepted, only the preview shows, under the terms dialog; the
			// overlay arrives later through onTermsAndConditionsEvent and onStartInfoEye.
			if (!settings.termsAndConditionsAccepted()) {
				new TermsAndConditionsDialog().show(getFragmentManager(), TERMS_DIALOG);
			} else {
				Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : EMPTY_ARGS;
				showCameraPreviewButtonsOverlay(args);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug("onResume");
		// Registered here and unregistered in onPause, so sensor events only arrive while the
		// activity is in the foreground.
		sensorsListener.register();
		if (settings.termsAndConditionsAccepted()) {
			// A launch from recents carries the original intent again, so skipping this check
			// would redirect an old share to detection a second time.
			if (!isLaunchedFromRecents()) {
				redirectToDetectionIfShare();
			}
			startNpamBackgroundSignIn();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug("onPause");
		sensorsListener.unregister();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls, such as the share redirect and the mode
		// fragment's extras, see it.
		setIntent(intent);
		// Only intents carrying ShowGuide rebuild the overlay; other new intents are stored and
		// change nothing on screen.
		if (intent.hasExtra("ShowGuide")) {
			showCameraPreviewButtonsOverlay(intent.getExtras());
		}
	}

	@Override
	public void onBackPressed() {
		Fragment cameraButtonsFragment = getFragmentManager().findFragmentByTag(TAG_CAMERA_BUTTONS_FRAGMENT);

		// The buttons fragment gets the first chance at back only when it exists and is visible;
		// if its onBackPressed returns true, the event is consumed.
		if (cameraButtonsFragment == null || !cameraButtonsFragment.isVisible() ||
				!((CameraButtonsFragment) cameraButtonsFragment).onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both the request code and the result code choose the behavior; the strategy stores it
		// and runs it right away.
		NpamResultCodeBehavior behavior = strategyFactory
				.buildForegroundSignInResultBehavior(requestCode, resultCode);
		resultCodeStrategy.setForegroundResultStrategy(behavior);
		resultCodeStrategy.executeForegroundResultBehavior();
	}

	@Override
	public boolean onKeyDown(int keyCode, @Nonnull KeyEvent event) {
		// The key handler gets the event first; the default handling runs only if the handler
		// returns false.
		return cameraKeyHandler.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, @Nonnull KeyEvent event) {
		return cameraKeyHandler.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onOrientationChangeBasedOnSensorEvent(OrientationChangeBasedOnSensorEvent event) {
		int orientation = event.getOrientation();
		// Switches to free sensor rotation only when locked to landscape, reverse landscape or
		// reverse portrait and the event asks for SENSOR. A landscape lock set afterwards
		// overrides that, and currentOrientation takes the event's value in every case.
		if ((currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
				|| currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
				&& orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

			sensorsListener.setInSensorMode(true);
		}
		if (event.isNeedsToBeLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		currentOrientation = orientation;
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onSensorChangeEvent(SensorChangeEvent event) {
		// Only cached here; it is read when the user accepts data usage after a capture.
		sensorChangeEvent = event;
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void receiveBackgroundSignInEvent(NpamBackgroundSignInFinishedEvent event) {
		int resultCode = event.getResultCode();
		// Pairs the result code with the start time saved in startNpamBackgroundSignIn.
		NpamResultCodeBehavior behavior = strategyFactory
				.buildBackgroundSignInResultBehavior(resultCode, backgroundLoginStartTime);
		resultCodeStrategy.setBackgroundResultStrategy(behavior);
		resultCodeStrategy.executeBackgroundResultBehavior();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onDiskFull(DiskFullEvent event) {
		showAlert(R.string.cameraMemoryFullErrorToast);
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onPictureTaken(PictureTakenEvent event) {
		// The crop rectangle comes from the buttons overlay and is null when that fragment is not
		// present.
		Rect snapshotCrop = getSnapshotCrop();
		CameraOrientation cameraOrientation = event.cameraOrientation;
		// Reverse landscape forces 180 degrees and reverse portrait forces 270; the two
		// orientations cannot both hold, so at most one applies, and otherwise the event's own
		// degrees stay.
		if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
			cameraOrientation.setDegrees(180);
		}
		if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
			cameraOrientation.setDegrees(270);
		}
		// A null or empty crop goes to ImageCapture unchanged; otherwise the screen-space crop is
		// scaled to full camera resolution using the camera size, the device's width and height,
		// and the corrected orientation.
		if (snapshotCrop != null && !snapshotCrop.isEmpty()) {
			snapshotCrop = Crop.from(snapshotCrop)
					.getFullResolutionCrop(
							event.cameraSize,
							event.deviceWidth,
							event.deviceHeight,
							cameraOrientation
					)
					.toRect();
		}
		final ImageCapture imageCapture =
				new ImageCapture(event.data, cameraOrientation.getDegrees(), snapshotCrop);
		Observable<Boolean> prepareImage =
				pictureCallbackHandler.prepareImageForDetection(imageCapture);
		// bindActivity ties delivery to this activity; image preparation runs on the io scheduler
		// and results come back on the main thread, where the dialog and startActivity may run.
		AndroidObservable.bindActivity(this, prepareImage)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// On failure, shows an error and starts a fresh CameraActivity so the user
						// can capture again.
						showAlert(R.string.errorTryAgain);
						// Retry capture operation
						Intent intent = new Intent(CameraActivity.this, CameraActivity.class);
						startActivity(intent);
					}

					@Override
					public void onNext(Boolean success) {
						Logger.debug("Snapshot cached! This is where you'd start Detection");
						// Detection starts only after the user accepts the data-usage prompt;
						// declining posts an event to refresh the camera preview instead.
						dataUsageDialog.show(CameraActivity.this, new AcceptanceListener() {
							@Override
							public void onAccept() {
								Intent intent = new Intent(CameraActivity.this,
										DetectionActivity.class);
								// Accelerometer and compass extras are added only when sensors are
								// available and a sensor event has been cached; the device
								// location is added in every case.
								if (sensorsListener.areSensorsAvailable() &&
										sensorChangeEvent != null) {
									intent.putExtra("Device_Accelerometer",
											sensorChangeEvent.getAccelerometer());
									intent.putExtra("Device_Compass",
											sensorChangeEvent.getCompassHeading());
								}
								intent.putExtra(DetectionActivity.EXTRA_DEVICE_LOCATION,
										deviceLocationTracker.get());
								startActivity(intent);
							}

							@Override
							public void onDecline() {
								eventBus.post(new RefreshCameraPreviewEvent());
							}
						});
					}
				});
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void shouldLaunchHistoryActivityEvent(ShouldLaunchHistoryActivityEvent event) {
		tryToStartHistoryActivity();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onTakePictureRequest(TakePictureRequest event) {
		// Disk space is checked first, then connectivity; a picture is taken only when both pass
		// and the preview fragment is found.
		if (memoryUtil.isDiskFull()) {
			showAlert(R.string.cameraMemoryFullErrorToast);
		} else if (!internet.isConnected()) {
			showAlert(R.string.labelCouldNotConnectAll);
		} else {
			CameraPreviewFragment cameraPreviewFragment =
					(CameraPreviewFragment) findFragmentByTag(TAG_CAMERA_PREVIEW_FRAGMENT);
			if (cameraPreviewFragment != null) {
				cameraPreviewFragment.takePicture();
			}
		}
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onCameraZoomRequest(CameraZoomRequest event) {
		// Any zoom state other than START_ZOOM shows the buttons again.
		if (event.zoomState == CameraZoomRequest.ZoomState.START_ZOOM) {
			hideCameraButtons();
		} else {
			unHideCameraButtons();
		}
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onCameraFocusRequest(CameraFocusRequest event) {
		if (event.focusState == CameraFocusRequest.FocusState.START_FOCUS) {
			// Starting focus also closes the capture-mode fragment if it is open, and hides the
			// buttons.
			removeCameraModeFragment();
			hideCameraButtons();
		} else {
			unHideCameraButtons();
		}
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onShowCaptureMode(ShowCaptureModeEvent event) {
		// Replacing the container's content and adding the change to the back stack lets back, or
		// a CloseCameraModeFragmentEvent, pop it and restore the buttons overlay.
		getFragmentManager().beginTransaction().replace(R.id.container,CameraModeFragment.newInstance(getIntent().getExtras()),TAG_CAMERA_MODE_FRAGMENT).addToBackStack(TAG_CAMERA_MODE_FRAGMENT).commit();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onCloseCameraModeFragmentEvent(CloseCameraModeFragmentEvent event) {
		getFragmentManager().popBackStack();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onTermsAndConditionsEvent(TermsAndConditionsAcceptanceEvent event) {
		// On acceptance, both flags are saved, the OCR service starts and the same startup path as
		// StartInfoEyeEvent runs; declining finishes the activity.
		if (event.conditionsAccepted) {
			settings.setShouldShowSenPromo(true);
			settings.setTermsAndConditionsAccepted(true);
			OcrService.start(this, false);
			onStartInfoEye(new StartInfoEyeEvent());
		} else {
			finish();
		}
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onHistoryChanged(HistoryChangeEvent event) {
		// Changes that came from a sync do not start another sync, so a sync does not trigger
		// itself again.
		if (!event.isSentFromSync()) {
			Intent syncService = new Intent(this, HistorySyncService.class);
			startService(syncService);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onStartInfoEye(StartInfoEyeEvent event) {
		// A background sign-in starts here only while the promo flag is set; the overlay and the
		// share redirect happen either way.
		if (settings.shouldShowSenPromo()) {
			startNpamBackgroundSignIn();
		}
		showCameraPreviewButtonsOverlay(EMPTY_ARGS);
		redirectToDetectionIfShare();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void receiveShowSenPromoEvent(ShowSenPromoEvent event) {
		showSenDialog();
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void receiveSenPromoSignInEvent(SenPromoSignInEvent event) {
		npamLauncher.launchSignIn(this);
	}

	boolean isLaunchedFromRecents() {
		int flags = getIntent().getFlags();
		// True when the launch-from-history bit is set in the current intent's flags.
		return (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
	}

	void startNpamBackgroundSignIn() {
		Logger.debug("NPAM termsAndConditionsAccepted. Signing-in in the background.");
		analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_START);
		// The timestamp is taken before the launch so that the later result event can be paired
		// with it.
		backgroundLoginStartTime = dateFactory.nowMillis();
		npamLauncher.backgroundSignIn(this, true);
	}

	void tryToStartHistoryActivity() {
		// While the data-access dialog is still due, it is shown with the "historyThumbnail"
		// identifier in place of opening history.
		if (settings.shouldShowDataAccessDialog()) {
			showDataUsageDialog("historyThumbnail");
		} else {
			HistoryActivity.launch(this);
		}
	}

	void showDataUsageDialog(String identifier) {
		DataUsageDialog dataUsageDialog = new DataUsageDialog();

		Bundle bundle = new Bundle();
		bundle.putString("IDENTIFIER", identifier);
		dataUsageDialog.setArguments(bundle);

		dataUsageDialog.show(getFragmentManager(), "data_dialog");
	}

	void redirectToDetectionIfShare() {
		Intent intent = getIntent();
		if (IntentHelper.isShareIntent(intent)) {
			// Reuses the incoming share intent, retargets it to DetectionActivity, replaces its
			// flags with CLEAR_TOP, then finishes so back does not return here.
			intent.setClass(this, DetectionActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	void showSenDialog() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Any earlier dialog with the same tag is removed in the same transaction, so only one
		// promo dialog shows; the back-stack entry lets back dismiss it.
		Fragment prev = getFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		SenPromoDialog dialog = new SenPromoDialog();
		dialog.show(ft, "dialog");
	}

	void showFragment(Fragment fragment, String tag) {
		// Replaces whatever R.id.container holds, which includes the capture-mode fragment.
		getFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
	}

	void showCameraPreviewFragment() {
		Logger.debug("Showing camera preview fragment");
		CameraPreviewFragment fragment = CameraPreviewFragment.newInstance();
		// The preview lives in its own cameraContainer, so swapping fragments in R.id.container
		// never removes it.
		getFragmentManager().beginTransaction()
				.replace(R.id.cameraContainer, fragment, TAG_CAMERA_PREVIEW_FRAGMENT)
				.commit();
	}

	void showCameraPreviewButtonsOverlay(Bundle args) {
		Logger.debug("Showing camera preview buttons fragment");
		showFragment(CameraButtonsFragment.newInstance(args), TAG_CAMERA_BUTTONS_FRAGMENT);
	}

	void setRotationAnimation() {
		// The rotationAnimation field exists only from API 18 (JELLY_BEAN_MR2); older devices keep
		// the default rotation animation instead of the crossfade.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			int rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE;
			Window win = getWindow();

			WindowManager.LayoutParams winParams = win.getAttributes();
			winParams.rotationAnimation = rotationAnimation;
			win.setAttributes(winParams);
		}
	}

	@Nullable
	Rect getSnapshotCrop() {
		CameraButtonsFragment cameraButtonsFragment = (CameraButtonsFragment)
				findFragmentByTag(TAG_CAMERA_BUTTONS_FRAGMENT);
		return cameraButtonsFragment != null ? cameraButtonsFragment.getSnapshotCrop() : null;
	}

	void hideCameraButtons() {
		// Hide and show keep the fragment and its state, unlike removing it.
		Fragment fragment = findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT);
		if (fragment != null) {
			getFragmentManager().beginTransaction().hide(fragment).commit();
		}
	}

	void unHideCameraButtons() {
		Fragment fragment = findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT);
		if (fragment != null) {
			getFragmentManager().beginTransaction().show(fragment).commit();
		}
	}

	void removeCameraModeFragment() {
		Fragment fragment = findFragmentByTag(CameraActivity.TAG_CAMERA_MODE_FRAGMENT);
		// Pops the top back-stack entry, which onShowCaptureMode created when it added the mode
		// fragment.
		if (fragment != null) {
			getFragmentManager().popBackStack();
		}
	}


}
