package com.cyrarex.kakalib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The library's scan screen driven as a user and a camera would: started by an explicit intent,
 * its preview surface created, preview frames holding a code handed to the camera's callback.
 */
class ScanScreen {
    static final int FRAME_WIDTH = 640;
    static final int FRAME_HEIGHT = 480;

    final ActivityController<CaptureBarcodeActivity> controller;
    final CaptureBarcodeActivity activity;

    ScanScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureBarcodeActivity.class);
        controller = Robolectric.buildActivity(CaptureBarcodeActivity.class, intent).setup();
        activity = controller.get();
        idle();
        // The scan fragment is added 10 ms after the open-camera dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    CaptureCodeFragment fragment() {
        return (CaptureCodeFragment) activity.getSupportFragmentManager().findFragmentByTag("scanFragment");
    }

    /** Creates the preview surface and waits until the camera is open and asks for a frame. */
    Camera openCamera() {
        SurfaceView preview = (SurfaceView) fragment().getView().findViewById(id("preview_view"));
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Camera camera = camera();
                return camera != null && shadowOf(camera).isPreviewing()
                        && fragment().getFragmentManager().findFragmentByTag(DecodeResultHandler.CAMERA_OPENING) == null;
            }
        });
        return camera();
    }

    Camera camera() {
        Object manager = field(fragment(), "cameraManager");
        return manager == null ? null : (Camera) field(manager, "camera");
    }

    /** Hands the camera a preview frame showing text encoded as format in its middle. */
    void showCode(String text, BarcodeFormat format) {
        shadowOf(camera()).invokePreviewCallback(frame(text, format));
    }

    /** An NV21 frame, light grey except for the code, drawn black on white in the frame's centre. */
    static byte[] frame(String text, BarcodeFormat format) {
        BitMatrix code;
        try {
            code = format == BarcodeFormat.QR_CODE
                    ? new MultiFormatWriter().encode(text, format, 240, 240)
                    : new MultiFormatWriter().encode(text, format, 300, 120);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] nv21 = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        java.util.Arrays.fill(nv21, 0, FRAME_WIDTH * FRAME_HEIGHT, (byte) 200);
        java.util.Arrays.fill(nv21, FRAME_WIDTH * FRAME_HEIGHT, nv21.length, (byte) 128);
        int left = (FRAME_WIDTH - code.getWidth()) / 2;
        int top = (FRAME_HEIGHT - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                nv21[(top + y) * FRAME_WIDTH + left + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    Fragment dialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    void close() {
        controller.pause().stop().destroy();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the UI thread until condition holds; fails after 10 s. */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
