/*
 * Checks that ThermalAlertReceiver closes its activity with a toast only when the system monitor
 * reports the camera too hot. Each case binds a fresh activity to a stub ISysmonService that
 * returns a fixed thermal level: level 600 leaves the activity running, and level 603 finishes it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;

import com.sonyericsson.psm.sysmonservice.ISysmonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Thermal guard: the camera screen closes with a toast when the device reports the camera too hot.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermalAlertReceiverTest {

    /**
     * The component the receiver binds to; Robolectric hands the stub below to any bindService
     * call for exactly this name.
     */
    private static final ComponentName SYSMON = new ComponentName(
            "com.sonyericsson.psm.sysmonservice", "com.sonyericsson.psm.sysmonservice.SysmonService");

    @Test
    public void closesCameraOnlyWhenTooHot() {
        assertFalse(bindWithLevel(600).isFinishing());
        // Checked before the hot case, since Robolectric clears toasts between tests but not
        // within one.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertTrue(bindWithLevel(603).isFinishing());
        assertEquals("The camera is too warm and has been closed. Let the device cool down and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers a stub that reports level, then creates a new activity and binds the receiver to
     * it. The stub is registered before the bind, so the connection sees it.
     */
    private Activity bindWithLevel(final int level) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(SYSMON,
                new ISysmonService.Stub() {
                    @Override
                    public int getThermalLevelForCamera() {
                        return level;
                    }
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ThermalAlertReceiver(activity).bindThermalService();
        // The service connection is delivered on the main looper, so the level is read and acted
        // on only here.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
