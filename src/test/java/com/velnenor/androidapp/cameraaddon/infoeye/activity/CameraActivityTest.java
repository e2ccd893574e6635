/*
 * Drives the app's camera screen through Robolectric as a user and a device would. Each test gets
 * a fresh CameraScreen, starts the activity through it, and creates the preview surface when the
 * camera must run. It then feeds in clicks, keys, touches, sensor events, broadcasts or picture
 * events. idle or waitFor runs the main looper before the test checks fragments, camera
 * parameters, preferences, and started activities and services. Two tests post the
 * PictureTakenEvent built by takePicture rather than go through the emulated camera. The private
 * helpers at the end build these inputs and read back what the shadows recorded.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraScreen.field;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraScreen.idle;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraScreen.isShown;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraScreen.jpeg;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.CameraScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.CategoryGridLayout;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ScrubbingView;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraOrientation;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraSize;
import com.velnenor.androidapp.cameraaddon.infoeye.event.PictureTakenEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraModeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.CameraFlashType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The camera screen, started as the launcher on a device with a camera and sensors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    /**
     * Rebuilt by setUp before every test. The tests reach its controller, preferences, app and
     * accelerometer fields directly.
     */
    private CameraScreen screen;

    @Before
    public void setUp() {
        screen = new CameraScreen();
    }

    @Test
    public void startShowsRunningPreviewUnderTheButtons() {
        CameraActivity activity = screen.start();
        // start leaves the preview surface uncreated. surfaceCreated plays the device's part in
        // creating it, and only after that is the preview expected to run.
        screen.surfaceCreated(activity);

        Camera camera = screen.camera(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        assertNotNull(shadowOf(camera).getPreviewDisplay());
        // The stored flash setting's getFlashTypeIndex is compared with the camera's own
        // flash-mode string. For CameraFlashType.ON that string is "on", as the flash test checks.
        assertEquals(activity.settings.getFlashMode().getFlashTypeIndex(),
                camera.getParameters().getFlashMode());
        assertTrue(activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT).isVisible());
        assertTrue(isShown(activity.findViewById(R.id.snapshotButton)));
    }

    @Test
    public void cameraReleasedOnPauseIsOpenedAgainOnResume() {
        CameraActivity activity = screen.start();
        screen.surfaceCreated(activity);
        Camera first = screen.camera(activity);

        // A full round from pause to resume. The first camera must be released on the way down and
        // a different one opened on the way up. idle then runs the work the lifecycle posted
        // before the camera is read again.
        screen.controller.pause().stop().restart().start().resume();
        idle();

        Camera second = screen.camera(activity);
        assertTrue(shadowOf(first).isReleased());
        assertNotSame(first, second);
        assertTrue(shadowOf(second).isPreviewing());
    }

    @Test
    public void withoutTheDisplaysRatioThePictureSizeNearestSixteenDisplaysIsTaken() {
        CameraActivity activity = screen.start();
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(display);
        // Only the product is checked, so the test holds whichever way round the display reports
        // its width and height.
        assertEquals(320 * 470, display.x * display.y);
        // 4:3 sizes only. 1792x1344 is nearest to 16 x 320 x 470 pixels, 640x480 is far off and
        // 1280x960 lies between them.
        Camera camera = screen.camera(activity);
        Camera.Parameters parameters = camera.getParameters();
        // Worked numbers: 16 x 150400 = 2406400 pixels. 1792x1344 = 2408448 is 2048 off, 1280x960
        // = 1228800 is 1177600 off, and 640x480 is further still. The sizes are set before
        // surfaceCreated so that the choice made there sees only these three.
        parameters.set("picture-size-values", "1792x1344,640x480,1280x960");
        parameters.set("preview-size-values", "640x480");
        camera.setParameters(parameters);

        screen.surfaceCreated(activity);

        Camera.Size pictureSize = camera.getParameters().getPictureSize();
        assertEquals(1792, pictureSize.width);
        assertEquals(1344, pictureSize.height);
    }

    @Test
    public void categoryTipGridCentresEachRowInsideItsPaddingAndKeepsOneItemPerCategory() {
        CameraActivity activity = screen.start();
        ViewGroup tooltips = (ViewGroup) activity.findViewById(R.id.tooltips);
        CategoryGridLayout grid = null;
        for (int i = 0; i < tooltips.getChildCount(); i++) {
            if (tooltips.getChildAt(i) instanceof CategoryGridLayout) {
                grid = (CategoryGridLayout) tooltips.getChildAt(i);
            }
        }
        int categories = grid.getChildCount();
        int index = tooltips.indexOfChild(grid);
        // Removing the grid and adding it back at the same index re-attaches it. The count check
        // then shows the re-attach added no items.
        tooltips.removeView(grid);
        tooltips.addView(grid, index);
        assertEquals(categories, grid.getChildCount());

        // Items 64, 64, 64, 71, 107, 69, 94, 64, 64, 64 wide with 16 between them, in a row
        // 224 wide inside the padding: rows of three, two, two and three.
        grid.setPadding(24, 0, 24, 0);
        // With 24 padding on each side, 272 leaves 224 per row. Worked rows: 64+16+64+16+64 = 224
        // fits exactly. 71+16+107 = 194, and adding 16+69 would make 279. 69+16+94 = 179, and
        // adding 16+64 would make 259. The last row is 224 again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(272, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 272, grid.getMeasuredHeight());
        int rows = 0;
        int leftGap = 0;
        for (int i = 0; i < categories; i++) {
            View item = grid.getChildAt(i);
            // A row starts where an item's top differs from the one before. leftGap is the space
            // between the left padding edge at 24 and that row's first item.
            if (i == 0 || grid.getChildAt(i - 1).getTop() != item.getTop()) {
                rows++;
                leftGap = item.getLeft() - 24;
            }
            if (i + 1 == categories || grid.getChildAt(i + 1).getTop() != item.getTop()) {
                // At a row's last item, the space up to the right padding edge (272 - 24 = 248)
                // must match leftGap within 1 px of rounding. Example: the 194-wide row leaves 30,
                // so it starts at 39 and ends at 233, giving gaps of 15 and 15.
                assertTrue("row " + rows, Math.abs(leftGap - (248 - item.getRight())) <= 1);
            }
        }
        assertEquals(4, rows);
        // Four rows of the first item's height must make up the whole height, so rows stack
        // without gaps at that item height.
        assertEquals(4 * grid.getChildAt(0).getMeasuredHeight(), grid.getMeasuredHeight());
    }

    @Test
    public void firstRunTermsPageAndAcceptStartsOcrAndShowsButtons() {
        // Clearing the stored acceptance forces the first-run path. That path shows the terms
        // fragment instead of the camera buttons.
        screen.preferences.edit().putBoolean("termsAndConditionsAccepted", false).commit();
        CameraActivity activity = screen.start();
        Fragment terms = activity.getFragmentManager().findFragmentByTag("terms");
        assertNull(activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT));

        ViewPager pager = (ViewPager) terms.getView().findViewById(R.id.tcViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Pages count from 0, so a single click on the right arrow must land on page 1 of the 3.
        terms.getView().findViewById(R.id.termsRightArrowButton).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The indicator passes the page change on: both arrows now lead somewhere.
        assertEquals(View.VISIBLE,
                terms.getView().findViewById(R.id.termsLeftArrowButton).getVisibility());

        terms.getView().findViewById(R.id.acceptButton).performClick();
        idle();
        assertTrue(screen.preferences.getBoolean("termsAndConditionsAccepted", false));
        // Accepting must both store the flag and start OcrService, which startedServices finds by
        // class name among every service the app started.
        assertTrue(startedServices().contains(OcrService.class.getName()));
        assertTrue(activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT).isVisible());
    }

    @Test
    public void declinedTermsCloseTheApp() {
        screen.preferences.edit().putBoolean("termsAndConditionsAccepted", false).commit();
        CameraActivity activity = screen.start();

        // Declining must finish the activity and leave the flag false, so the terms come up again
        // at the next start.
        activity.getFragmentManager().findFragmentByTag("terms").getView()
                .findViewById(R.id.declineButton).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertFalse(screen.preferences.getBoolean("termsAndConditionsAccepted", false));
    }

    @Test
    public void termsViewerOpensPersonalData() {
        TermsAndConditionsActivity viewer = Robolectric
                .buildActivity(TermsAndConditionsActivity.class).setup().get();
        TextView privacy = (TextView) viewer.findViewById(R.id.privacyPolicyView);
        String link = viewer.getString(R.string.disclaimerPersonalDataTitle);
        assertTrue(privacy.getText().toString().contains(link));

        ClickableSpan[] spans = ((Spanned) privacy.getText())
                .getSpans(0, privacy.getText().length(), ClickableSpan.class);
        // Takes the first clickable span in the privacy text to be the personal data link, whose
        // title the text was just checked to contain.
        spans[0].onClick(privacy);
        idle();

        Fragment personalData = viewer.getFragmentManager().findFragmentByTag("Personal Data");
        assertTrue(personalData.isAdded());
        personalData.getView().findViewById(R.id.personalDataOKButton).performClick();
        idle();
        // The OK button must remove the "Personal Data" fragment, not only hide it, since the
        // lookup by tag has to return null.
        assertNull(viewer.getFragmentManager().findFragmentByTag("Personal Data"));
    }

    @Test
    public void snapshotFocusesThenTakesThePicture() throws Exception {
        // withPlayServices is used here, and the other capture test without it is asked about data
        // usage first, so this capture is expected to proceed without that dialog.
        final CameraActivity activity = screen.withPlayServices().start();
        screen.surfaceCreated(activity);
        Camera camera = screen.camera(activity);

        screen.click(activity, R.id.button);
        // alertMessage gives the shown alert's string id, or 0 when no alert shows. So no alert
        // may come before focusing.
        assertEquals(0, screen.alertMessage(activity));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // Reports a successful focus, which is what lets the capture go on to take the picture.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);

        // The emulated camera hands over an empty JPEG: the capture ends in the retry alert, and a
        // new camera screen is started for the next try.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.alertMessage(activity) != 0;
            }
        });
        assertEquals(R.string.errorTryAgain, screen.alertMessage(activity));
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureIsCachedSavedAndAfterConsentHandedToDetectionWithSensorReadings()
            throws Exception {
        final CameraActivity activity = screen.start();
        screen.surfaceCreated(activity);
        // The accelerometer reading and the enabled GPS fix are set before the picture, so both
        // can travel as extras to DetectionActivity.
        sendAccelerometer(9f, 1f, 2f);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.33);
        here.setLongitude(18.06);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        takePicture(activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getFragmentManager().findFragmentByTag("data_dialog") != null;
            }
        });
        // The cache is a private field, read by reflection through CameraScreen.field.
        SnapshotCache cache = field(activity.pictureCallbackHandler, "snapshotCache");
        assertNotNull(cache.getScaledBitmap());
        assertTrue(new File(cache.getCapturedImageUri().getPath()).isFile());
        // The saved file is announced with a media scanner broadcast, which broadcastSent finds
        // among all the app's broadcasts.
        assertTrue(broadcastSent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));

        // No Play services: the data usage is asked about first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getFragmentManager().findFragmentByTag("data_dialog").getView()
                .findViewById(R.id.allowButton).performClick();
        idle();

        Intent detection = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectionActivity.class.getName(), detection.getComponent().getClassName());
        assertTrue(detection.hasExtra("Device_Accelerometer"));
        assertTrue(detection.hasExtra("Device_Compass"));
        Location sent = detection.getParcelableExtra(DetectionActivity.EXTRA_DEVICE_LOCATION);
        // Latitude is compared within 0.001 of 59.33, a tolerance for the double.
        assertEquals(59.33, sent.getLatitude(), 0.001);
    }

    @Test
    public void fullDiskOrNoNetworkEndInAlertsWithoutCapture() {
        CameraActivity activity = screen.start();
        screen.surfaceCreated(activity);
        Camera camera = screen.camera(activity);
        MemoryUtil memory = activity.memoryUtil;

        // The override reports a full disk. The original MemoryUtil is put back before the network
        // check, so the second alert can come only from the inactive network.
        activity.memoryUtil = new MemoryUtil() {
            @Override
            public boolean isDiskFull() {
                return true;
            }
        };
        screen.click(activity, R.id.button);
        assertEquals(R.string.cameraMemoryFullErrorToast, screen.alertMessage(activity));
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).dismiss();

        activity.memoryUtil = memory;
        ConnectivityManager connectivity = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        screen.click(activity, R.id.button);
        assertEquals(R.string.labelCouldNotConnectAll, screen.alertMessage(activity));

        // Neither refusal may reach the camera: no focus was requested, so no capture began.
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
    }

    @Test
    public void scrubbedCropIsUsedForThatCaptureOnly() throws Exception {
        final CameraActivity activity = screen.withPlayServices().start();
        screen.surfaceCreated(activity);
        ScrubbingView scrubbing = (ScrubbingView)
                ((ViewGroup) activity.findViewById(R.id.scrubFragmentContainer)).getChildAt(0);
        // A drag from (100, 100) to (300, 250) draws the crop on the scrubbing view before the
        // capture.
        touch(scrubbing, MotionEvent.ACTION_DOWN, 100, 100);
        touch(scrubbing, MotionEvent.ACTION_MOVE, 300, 250);
        touch(scrubbing, MotionEvent.ACTION_UP, 300, 250);
        assertFalse(scrubbing.getCrop().isEmpty());

        final SnapshotCache cache = field(activity.pictureCallbackHandler, "snapshotCache");
        takePicture(activity);
        waitForDetection(activity);
        assertNotNull(cache.getCroppedBitmap());
        // The crop is cleared once it is used.
        assertTrue(scrubbing.getCrop().isEmpty());

        // The next picture has no crop, so none may be left from the one before.
        takePicture(activity);
        waitForDetection(activity);
        // The second capture has no crop of its own. A cropped bitmap here would be one left over
        // from the capture before.
        assertNull(cache.getCroppedBitmap());
        assertNotNull(cache.getScaledBitmap());
    }

    @Test
    public void guideMenuShowsTheChosenGuide() {
        CameraActivity activity = screen.start();
        screen.click(activity, R.id.guideSettingsButton);
        // Takes whichever guide item the menu shows first, so the test does not depend on which
        // guides are offered.
        View item = firstShown(activity, R.id.landmarksGuideClick, R.id.productsGuideClick,
                R.id.barcodesGuideClick, R.id.qrCodesGuideClick, R.id.winesGuideClick,
                R.id.booksGuideClick, R.id.logosGuideClick, R.id.foodGuideClick,
                R.id.textGuideClick, R.id.bcrGuideClick);

        item.performClick();
        idle();

        // After the choice, the guide crop shows and the menu closes, so bcrGuideClick is no
        // longer found. One more idle removes the crop overlay again, while the buttons fragment
        // keeps its snapshot crop.
        assertTrue(isShown(activity.findViewById(R.id.guideCrop)));
        assertNull(activity.findViewById(R.id.bcrGuideClick));
        CameraButtonsFragment buttons = (CameraButtonsFragment)
                activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT);
        assertFalse(buttons.getSnapshotCrop().isEmpty());
        idle();
        assertNull(activity.findViewById(R.id.guideCrop));
    }

    @Test
    public void flashMenuStoresTheModeAndThePreviewTakesIt() {
        CameraActivity activity = screen.start();
        screen.surfaceCreated(activity);

        screen.click(activity, R.id.flashSettingsButton);
        // Choosing "on" must store the mode in the settings and also reach the running camera's
        // parameters at once. The menu must close after the choice.
        screen.click(activity, R.id.flashOnClick);

        assertEquals(CameraFlashType.ON, activity.settings.getFlashMode());
        assertEquals("on", screen.camera(activity).getParameters().getFlashMode());
        assertNull(activity.findViewById(R.id.flashOnClick));
    }

    @Test
    public void hardwareKeysFocusAndCaptureWhileButtonsHide() {
        CameraActivity activity = screen.withPlayServices().start();
        screen.surfaceCreated(activity);
        Camera camera = screen.camera(activity);
        Fragment buttons = activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT);

        // Pressing the focus key requests autofocus and hides the buttons. Releasing it cancels
        // the focus, which the shadow reports as no request, and shows the buttons again.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FOCUS);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(buttons.isHidden());
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FOCUS);
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        assertFalse(buttons.isHidden());

        // The volume key hides and shows the buttons the same way.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(buttons.isHidden());
        key(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(buttons.isHidden());

        // The camera key on its own also starts focusing.
        key(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }

    @Test
    public void modeSelectorOpensAndClosesAgain() {
        CameraActivity activity = screen.start();

        screen.click(activity, R.id.capturingModeButton);
        CameraModeFragment modes = (CameraModeFragment)
                activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_MODE_FRAGMENT);
        assertTrue(modes.isVisible());

        // The device's selector reports the mode the user picked.
        modes.onModeSelect("Plasma");
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_MODE_FRAGMENT));
        assertTrue(activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_BUTTONS_FRAGMENT).isVisible());
    }

    @Test
    public void historyButtonOpensHistory() {
        CameraActivity activity = screen.withPlayServices().start();

        screen.click(activity, R.id.thumbnailView);

        // With Play services, the thumbnail click opens HistoryActivity.
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedImageIsHandedToDetection() {
        Uri image = Uri.parse("content://media/external/images/media/7");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, image);
        // An explicit class on the share intent makes start open CameraActivity itself, as a share
        // to the app would.
        share.setClass(screen.app, CameraActivity.class);

        CameraActivity activity = screen.start(share);

        Intent detection = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectionActivity.class.getName(), detection.getComponent().getClassName());
        assertEquals(image, detection.getParcelableExtra(Intent.EXTRA_STREAM));
        // FLAG_ACTIVITY_CLEAR_TOP is tested by bit mask, since other flags may be set as well. The
        // camera screen must finish after handing the image on.
        assertTrue((detection.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overheatedCameraClosesTheScreen() {
        CameraActivity activity = screen.start();

        // The overheat broadcast must close the screen and show the critical-temperature toast.
        activity.sendBroadcast(new Intent("com.sonyericsson.psm.action.CAMERA_HEATED_OVER_CRITICAL"));
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.noCameraCriticalTemperature),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orientationFollowsTheSensors() {
        CameraActivity activity = screen.start();

        // Upright: the screen is let go to follow the device.
        sendAccelerometer(0f, 9.8f, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        // Turned onto the other long side: held in landscape again.
        sendAccelerometer(-9.8f, 0f, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * Posts on the activity's event bus the event a finished capture would send. It carries an 800
     * by 600 JPEG from jpeg, the real display size, and a CameraSize derived from the camera's
     * current parameters.
     */
    private void takePicture(CameraActivity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        CameraOrientation orientation = CameraOrientation.from(display, 0);
        CameraSize cameraSize = CameraSize.from(screen.camera(activity).getParameters(), size,
                orientation);
        activity.eventBus.post(
                new PictureTakenEvent(jpeg(800, 600), orientation, size.x, size.y, cameraSize));
    }

    private static void waitForDetection(final CameraActivity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each poll uses up one
                // started activity. A second wait after another capture therefore needs a new
                // DetectionActivity start.
                Intent started = shadowOf(activity).getNextStartedActivity();
                return started != null && DetectionActivity.class.getName()
                        .equals(started.getComponent().getClassName());
            }
        });
    }

    /**
     * Delivers one accelerometer reading to every listener registered with the sensor manager,
     * then runs the main looper so that work posted on the reading is done before the test checks.
     */
    private void sendAccelerometer(float x, float y, float z) {
        SensorManager sensorManager = (SensorManager)
                screen.app.getSystemService(Context.SENSOR_SERVICE);
        // As a device does on registering, the sensor reports its accuracy first.
        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            listener.onAccuracyChanged(screen.accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(screen.accelerometer).setValues(new float[] {x, y, z}).build());
        idle();
    }

    /**
     * Calls onKeyDown or onKeyUp directly rather than dispatching the event. Any action other than
     * ACTION_DOWN goes to onKeyUp.
     */
    private static void key(CameraActivity activity, int action, int keyCode) {
        KeyEvent event = new KeyEvent(action, keyCode);
        if (action == KeyEvent.ACTION_DOWN) {
            activity.onKeyDown(keyCode, event);
        } else {
            activity.onKeyUp(keyCode, event);
        }
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. The event is recycled after
        // dispatch returns, so the view must not keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Returns the first of the given views that is shown, in argument order, and fails the test
     * when none is.
     */
    private static View firstShown(CameraActivity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (isShown(view)) {
                return view;
            }
        }
        throw new AssertionError("no guide offered");
    }

    /**
     * Class names of every service the app started, in the order the shadow recorded them.
     */
    private List<String> startedServices() {
        List<String> names = new ArrayList<String>();
        for (Intent intent : shadowOf(screen.app).getAllStartedServices()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /**
     * True if any broadcast the app sent has this action, whatever its other contents.
     */
    private boolean broadcastSent(String action) {
        for (Intent intent : shadowOf(screen.app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
