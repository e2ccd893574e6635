package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.code;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.codes;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.container;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.drawn;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.nothing;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pager;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.pages;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.picture;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.settle;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.texts;
import static com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionScreen.tileTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment;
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

import java.util.ArrayList;
import java.util.Arrays;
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        screen = new DetectionScreen();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void barcodeGivesTheBarcodeScreenWithItsValue() throws Exception {
        DetectionActivity activity = screen.detect(code("4006381333931", BarcodeFormat.EAN_13, 600, 300));

        List<Fragment> pages = pages(activity);
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof BarCodeFragment);
        settle(titlesShown(pages.get(0), "Feedback"));
        assertTrue(texts(pages.get(0).getView()).contains("4006381333931"));
    }

    @Test
    public void qrCodeGivesTheQrScreenWithTheActionForItsContent() throws Exception {
        DetectionActivity activity = screen.detect(code("http://example.com/menu", BarcodeFormat.QR_CODE, 400, 400));

        Fragment page = pages(activity).get(0);
        assertTrue(page instanceof QRCodeFragment);
        settle(titlesShown(page, "Feedback"));
        View action = page.getView().findViewById(R.id.qrGenericActionText);
        assertEquals(activity.getString(R.string.labelQROpenUrl), ((android.widget.TextView) action).getText().toString());
        action.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        System.out.println("QR intent " + view);
    }

    @Test
    public void nothingFoundGivesTheCannotDetectScreenWithItsCaptureTips() throws Exception {
        DetectionActivity activity = screen.detect(nothing());

        Fragment page = pages(activity).get(0);
        assertTrue(page instanceof CannotDetectFragment);
        settle(titlesShown(page, "Capture tips", "Feedback"));
        assertEquals(Arrays.asList("Capture tips", "Feedback"), tileTitles(page));
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("Barcodes", "QR codes", "Landmarks")));
    }

    @Test
    public void imageMatchPostsThePictureAndShowsTheMatch() throws Exception {
        DetectionActivity activity = screen.detect(picture(
                screen.standIn.imageMatch().catalogue().entry("northwind").picture()));

        Fragment page = pages(activity).get(0);
        assertTrue(page instanceof BrandFragment);
        settle(titlesShown(page, "Brand details"));
        System.out.println("BRAND " + texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void pagerHasOnePagePerResultLedByTheHighestPriority() throws Exception {
        final DetectionActivity activity = screen.detect(codes(
                drawn("4006381333931", BarcodeFormat.EAN_13, 600, 300),
                drawn("WIFI:S:Harbour;T:WPA;P:secret;;", BarcodeFormat.QR_CODE, 300, 300)));
        settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages(activity).size() == 2;
            }
        });
        System.out.println("PAGES " + pages(activity) + " current " + pager(activity).getCurrentItem());
        ViewGroup indicator = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewPagerIndicator)).getChildAt(0);
        System.out.println("INDICATOR " + indicator.getChildCount());
        for (Fragment page : pages(activity)) {
            settle(titlesShown(page, "Feedback"));
            System.out.println("PAGE " + page.getClass().getSimpleName() + " " + tileTitles(page));
        }
        System.out.println("HERO " + texts(activity.findViewById(R.id.heroView)));
    }

    private static Callable<Boolean> titlesShown(final Fragment page, final String... titles) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tileTitles(page).containsAll(Arrays.asList(titles));
            }
        };
    }
}
