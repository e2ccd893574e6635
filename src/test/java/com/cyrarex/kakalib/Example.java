package com.cyrarex.kakalib;

import android.app.Application;
import android.content.Context;

import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.velnenor.androidapp.cameraaddon.infoeye.Start;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import standin.server.StandIn;

/**
 * The library's example: does its host app's part. The host's application class is
 * KaKaLibApplication, whose start-up fetches the white list and PR text (from the stand-in servers)
 * and stores them; the host then opens the scan screen, whose preview surface the device creates.
 * Prints the screen and writes a picture of it to target/scan-screen.png. Run it with the README's
 * example command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = KaKaLibApplication.class)
public class Example {
    private static StandIn standIn;

    /** Runs before the application starts. */
    @BeforeClass
    public static void startStandIns() throws IOException {
        standIn = StandIn.start();
        standIn.mapForThisRun();
        System.out.println("Stand-in servers on " + standIn.address());
    }

    @AfterClass
    public static void stopStandIns() {
        standIn.close();
    }

    @Test
    public void example() throws IOException {
        final Application app = RuntimeEnvironment.getApplication();
        ScanScreen.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return KaKaLibUtils.readHuoyanPRMsg(app) != null;
            }
        });
        System.out.println("Initialised " + app.getClass().getName() + ", stored: "
                + app.getSharedPreferences("kakalib", Context.MODE_PRIVATE).getAll());
        ScanScreen screen = new ScanScreen();
        screen.openCamera();
        Start.show(screen.activity, new File("target/scan-screen.png"));
        screen.close();
    }
}
