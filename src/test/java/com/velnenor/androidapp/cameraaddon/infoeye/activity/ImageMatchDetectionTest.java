package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pages;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.picture;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Image matching through the app's own detection, with the stored endpoint choice pointing it at
 * the stand-in image-match server: a picture of a catalogue entry shows that entry's screen, a
 * picture of nothing it knows the "cannot detect" screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PlayServicesApplication.class, shadows = ShadowWindowGLSurfaceView.class)
public class ImageMatchDetectionTest {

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
    public void pictureOfACatalogueLandmarkShowsItsScreen() throws Exception {
        BufferedImage landmark = screen.standIn.imageMatch().catalogue().entry("harbour-tower").picture();
        List<Fragment> pages = pages(screen.detect(picture(landmark)));

        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof LandmarkFragment);
        List<String> texts = texts(pages.get(0).getView());
        assertTrue(texts.toString(), texts.contains("Harbour Tower"));
        assertTrue(texts.toString(), texts.contains("1 Harbour Quay"));
    }

    @Test
    public void pictureOfNothingKnownShowsCannotDetect() throws Exception {
        BufferedImage gradient = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                gradient.setRGB(x, y, (x + y) / 2 * 0x010101);
            }
        }
        List<Fragment> pages = pages(screen.detect(picture(gradient)));

        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof CannotDetectFragment);
    }
}
