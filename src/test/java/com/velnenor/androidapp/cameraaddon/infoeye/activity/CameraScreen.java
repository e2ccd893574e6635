package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraPreview;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.InfoEyeCamera;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.InformationDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The device the camera screen runs on in the tests: one back camera mounted at 90 degrees, an
 * accelerometer and a compass, and helpers to drive the real app on it.
 */
final class CameraScreen {

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    ActivityController<CameraActivity> controller;

    CameraScreen() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                "5b3f0c9a1e7d2468");
        preferences.edit().putBoolean("termsAndConditionsAccepted", true)
                .putBoolean("camera_tooltips", true).commit();
    }

    /** Play services on the device: the data-usage question is not asked. */
    CameraScreen withPlayServices() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        return this;
    }

    CameraActivity start() {
        return start(new Intent(app, CameraActivity.class));
    }

    CameraActivity start(Intent intent) {
        controller = Robolectric.buildActivity(CameraActivity.class, intent);
        // The orientation the manifest asks for, as the device applies it before the start.
        try {
            controller.get().setRequestedOrientation(app.getPackageManager().getActivityInfo(
                    new ComponentName(app, CameraActivity.class), 0).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        controller.setup();
        idle();
        return controller.get();
    }

    /** The surface of the preview comes up, as the window system does on a device. */
    void surfaceCreated(CameraActivity activity) {
        CameraPreview preview = (CameraPreview) activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_PREVIEW_FRAGMENT).getView();
        for (SurfaceHolder.Callback callback
                : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    Camera camera(CameraActivity activity) {
        Fragment preview = activity.getFragmentManager().findFragmentByTag(CameraActivity.TAG_CAMERA_PREVIEW_FRAGMENT);
        return ((InfoEyeCamera) field(preview, "infoEyeCamera")).getCamera();
    }

    void click(CameraActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The message of the alert the activity shows under the tag "dialog", or 0 without one. */
    int alertMessage(CameraActivity activity) {
        Fragment alert = activity.getFragmentManager().findFragmentByTag("dialog");
        return alert instanceof InformationDialog ? alert.getArguments().getInt("message") : 0;
    }

    static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    /** Runs what is due on the main looper, including the next frame's layout. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the background work the condition waits for is done. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** A JPEG as the camera delivers it. */
    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
