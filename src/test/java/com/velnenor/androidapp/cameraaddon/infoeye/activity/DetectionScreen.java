package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import standin.server.StandIn;

/**
 * Drives the detection screen in the tests: a picture goes into the snapshot cache as the camera
 * screen leaves it, the real DetectionActivity detects on it (image matching against the stand-in
 * server) and the result pages are read back from its pager.
 */
final class DetectionScreen {

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    final StandIn standIn;
    /** The last detection screen started, to drive its life cycle. */
    ActivityController<DetectionActivity> controller;

    DetectionScreen() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5b3f0c9a1e7d2468");
        standIn = StandIn.start();
        standIn.mapForThisRun();
        preferences.edit().putString(EndpointsModule.CORTICA_ENDPOINT_KEY, CorticaEndpoints.LOCAL.getUrl())
                .commit();
    }

    void close() {
        standIn.close();
    }

    /** The device's location, as its GPS last knew it. */
    void locate(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Puts the picture where the camera screen leaves it and starts detection as it does. */
    DetectionActivity detect(Bitmap picture) throws Exception {
        SnapshotCache cache = ((PlayServicesApplication) app).snapshotCache;
        cache.clear();
        cache.putScaledBitmap(picture);
        Intent intent = new Intent(app, DetectionActivity.class)
                .putExtra(DetectionActivity.EXTRA_DEVICE_COMPASS, 90f);
        controller = Robolectric.buildActivity(DetectionActivity.class, intent).setup();
        final DetectionActivity activity = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager(activity) != null && pager(activity).getAdapter() != null
                        && pager(activity).getAdapter().getCount() > 0
                        && activity.findViewById(R.id.progressAnimationView).getVisibility() != View.VISIBLE;
            }
        });
        return activity;
    }

    static ViewPager pager(DetectionActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewPager);
    }

    static ResultsContainerFragment container(DetectionActivity activity) {
        return (ResultsContainerFragment) activity.getFragmentManager()
                .findFragmentById(R.id.historyResultsContainer);
    }

    /** The page fragments of the pager, in page order. */
    static List<Fragment> pages(DetectionActivity activity) {
        DetectionResultPagerAdapter adapter = (DetectionResultPagerAdapter) pager(activity).getAdapter();
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(container(activity).getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i));
        }
        return pages;
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The titles of the tiles a result page shows, top to bottom. */
    static List<String> tileTitles(Fragment page) {
        List<String> titles = new ArrayList<>();
        if (page != null && page.getView() != null) {
            collectTitles(page.getView(), titles);
        }
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.tileTitle && view.getParent() instanceof View
                && ((View) view.getParent()).getVisibility() == View.VISIBLE) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /** Lets an app on the device take the intent's action for the scheme or MIME type. */
    void installAppFor(String action, String scheme, String mimeType) throws Exception {
        ComponentName app = new ComponentName("app." + action + scheme + mimeType, "Handler");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (mimeType != null) {
            filter.addDataType(mimeType);
        }
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Runs what is due on the main looper. */
    static void idle() {
        pass(Duration.ofMillis(20));
    }

    /** Lets the time pass on the main looper, running what falls due. */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper until the background work the condition waits for is done. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        if (!settle(condition)) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Runs the main looper until the condition holds or 30 seconds have passed.
     *
     * @return whether the condition holds
     */
    static boolean settle(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
            idle();
        }
        return true;
    }

    /** A code drawn by zxing's writer, black on white with a quiet zone, as a camera would see it. */
    static Bitmap code(String text, BarcodeFormat format, int width, int height) throws Exception {
        return jpeg(drawn(text, format, width, height));
    }

    /** Two codes side by side in one picture. */
    static Bitmap codes(Bitmap left, Bitmap right) {
        Bitmap bitmap = Bitmap.createBitmap(left.getWidth() + right.getWidth(),
                Math.max(left.getHeight(), right.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, left.getWidth(), 0, null);
        return jpeg(bitmap);
    }

    static Bitmap drawn(String text, BarcodeFormat format, int width, int height) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 80, matrix.getHeight() + 80,
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    bitmap.setPixel(x + 40, y + 40, Color.BLACK);
                }
            }
        }
        return bitmap;
    }

    /** A picture of plain grey, in which nothing can be found. */
    static Bitmap nothing() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return jpeg(bitmap);
    }

    /** A picture the stand-in image-match server knows. */
    static Bitmap picture(BufferedImage image) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return jpeg(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()));
    }

    /** The picture after a round trip through JPEG, as the camera delivers it. */
    private static Bitmap jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }
}
