/*
 * Drives one pass through the scan screen with Robolectric: ScanScreen opens the camera, then the
 * torch and help buttons are clicked, and then a QR frame is fed in. The torch is checked through
 * the button's tag and the camera's flash mode. The help dialog is found by its tag and cancelled
 * before any code is shown. After decoding, the test checks the text dialog, the beep recorded by
 * the SoundPool shadow and the lock view's outline rectangle.
 */
package com.cyrarex.kakalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.media.SoundPool;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.cyrarex.kakalib.views.CameraLocateView;
import com.cyrarex.kakalib.views.KakaLibQrTextDialogFragment;
import com.cyrarex.kakalib.views.KakaLibScanHelpDialogFragment;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The scan screen opens the camera, decodes a preview frame holding a QR code, beeps,
 * outlines the code and hands it on; its torch and help buttons work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureBarcodeActivityTest {

    @Test
    public void scansQrCodeFromPreviewFrameAfterTorchAndHelp() {
        final ScanScreen screen = new ScanScreen();
        final Camera camera = screen.openCamera();

        screen.fragment().getView().findViewById(screen.id("imageButtonScanTorch")).performClick();
        // The flash mode is read only once the torch button's tag has turned true.
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.TRUE.equals(screen.fragment().getView()
                        .findViewById(screen.id("imageButtonScanTorch")).getTag());
            }
        });
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());

        screen.fragment().getView().findViewById(screen.id("imageButtonInfo")).performClick();
        ScanScreen.idle();
        DialogFragment help = (DialogFragment) screen.dialog("SCAN_HELP");
        assertTrue(help instanceof KakaLibScanHelpDialogFragment);
        // Cancelling the help dialog and idling lets it close before the code is shown.
        help.getDialog().cancel();
        ScanScreen.idle();

        screen.showCode("Hello from a QR code", BarcodeFormat.QR_CODE);
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.dialog("CODE_RESULT_FRAGMENT") != null;
            }
        });
        KakaLibQrTextDialogFragment text = (KakaLibQrTextDialogFragment) screen.dialog("CODE_RESULT_FRAGMENT");
        assertEquals("Hello from a QR code",
                ((TextView) text.getView().findViewById(screen.id("dailog_qr_content"))).getText().toString());
        // mSoundPool is private, so it is read by reflection; the SoundPool shadow records which
        // resources were played.
        SoundPool sounds = (SoundPool) ScanScreen.field(screen.fragment(), "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.kakalib_scan));
        CameraLocateView lock = (CameraLocateView) screen.fragment().getView().findViewById(screen.id("imageViewLock"));
        // A non-null locked rectangle shows that the decoded code was outlined on screen.
        assertNotNull(lock.getLockedRect());
        screen.close();
    }
}
