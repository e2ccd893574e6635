package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.code;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.container;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.nothing;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pager;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pages;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.picture;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.texts;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.tileTitles;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A picture turns into the results pager with its category screens and tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PlayServicesApplication.class, shadows = ShadowWindowGLSurfaceView.class)
public class DetectionActivityTest {

    private DetectionScreen screen;

    @Before
    public void setUp() throws Exception {
        screen = new DetectionScreen();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void categoryScreensShowTheirLocalTiles() throws Exception {
        final DetectionActivity activity = screen.detect(nothing());
        List<DetectionResult> results = screen.matches();
        results.add(new OcrResult("Opening hours 9 to 5"));
        results.add(new Gson().fromJson("{\"name\":\"Ada Lovelace\",\"company\":\"Engines Ltd\","
                + "\"email\":\"ada@engines.example\",\"phone\":\"+44 20 7946 0000\"}", AbbyyBusinessCardResult.class));
        for (DetectionResult result : results) {
            container(activity).onShowResult(result);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages(activity).size() == 9 && !pages(activity).contains(null);
            }
        });
        Thread.sleep(5000);
        for (int i = 0; i < 20; i++) { DetectionScreen.idle(); Thread.sleep(200); }
        for (Fragment page : pages(activity)) {
            System.out.println("PAGE " + page.getClass().getSimpleName() + " " + tileTitles(page));
            System.out.println("   " + texts(page.getView()));
        }
    }
}
