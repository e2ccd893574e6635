/*
 * Shows a shared image, or whatever the snapshot cache already holds, as swipeable titled pages
 * that state each bitmap's dimensions and byte size. When started with an EXTRA_STREAM Uri,
 * onCreate reads the image on an IO thread, scales it to the real display size and rotates it,
 * then replaces the cache contents with it. Only after that does it call createContent on the main
 * thread; a read failure finishes the activity. createContent builds the page list on a new thread
 * from the cache and hands it to showPages on the main thread, which binds it to the ViewPager and
 * the title indicator. onDestroy clears the cache again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CropActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.media.ImageManipulations;
import com.velnenor.androidapp.cameraaddon.infoeye.media.UriReader;
import com.velnenor.androidapp.cameraaddon.infoeye.media.VanGogh;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CropActivity extends DaggerActivity {
    @Inject
    SnapshotCache snapshotCache;

    @Inject
    SystemUiVisibilityHelper systemUiVisibilityHelper;

    @Inject
    DisplayHelper displayHelper;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new CropActivityModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);
        final View rootView = findViewById(R.id.rootView);

        // Both calls need the root view, so they run after setContentView has inflated the layout.
        systemUiVisibilityHelper.makeNavBarTransparent(rootView, getWindow());
        systemUiVisibilityHelper.makeNavBarLowProfile(rootView);

        Intent myIntent = getIntent();
        // Without a shared stream, the pages are built straight from whatever the cache already
        // holds.
        if (myIntent.hasExtra(Intent.EXTRA_STREAM)) {

            final Uri uri = myIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            final UriReader uriReader = new UriReader(getContentResolver());

            rx.Observable.create(new Observable.OnSubscribe<Boolean>() {

                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        InputStream imageStream = uriReader.getImageStream(uri);
                        int imageOrientation = uriReader.getImageOrientation(uri);
                        // The target is the full physical display size, so the bitmap is scaled to
                        // the screen and then rotated by the orientation read from the same Uri.
                        Point displaySize = displayHelper.getRealDisplaySize();

                        Bitmap scaleBitmap = VanGogh
                                .from(imageStream)
                                .scaleTo(displaySize.x, displaySize.y)
                                .rotate(imageOrientation)
                                .paint();

                        // Clearing first discards bitmaps from an earlier image, so no stale
                        // cropped bitmap is paired with the new scaled one.
                        snapshotCache.clear();
                        snapshotCache.putScaledBitmap(scaleBitmap);

                        // The emitted value carries no data; it only signals that the cache now
                        // holds the scaled bitmap.
                        subscriber.onNext(true);
                        subscriber.onCompleted();

                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // Runs on the main thread after the cache is filled, so buildViews
                            // sees the new scaled bitmap.
                            createContent();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // An image that cannot be read leaves nothing to show.
                            Logger.error("Could not read the shared image: " + throwable.getMessage());
                            finish();
                        }
                    });
        } else {
            createContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        snapshotCache.clear();
    }

    /**
     * Builds the page list on a fresh thread, then delivers it on the main thread, where showPages
     * attaches it. The emitter sends its single onNext and never calls onCompleted.
     */
    private void createContent() {
        rx.Observable.create(new Observable.OnSubscribe<List<TitledView>>() {
            @Override
            public void call(Subscriber<? super List<TitledView>> subscriber) {
                subscriber.onNext(buildViews());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TitledView>>() {
                    @Override
                    public void call(List<TitledView> titledViews) {
                        showPages(titledViews);
                    }
                });
    }

    /**
     * Must run on the main thread. The indicator is bound after the adapter is set, so it reads
     * the page count and titles from that adapter.
     */
    void showPages(List<TitledView> views) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyPagerAdapter(views));

        TitlePageIndicator viewPagerIndicator = (TitlePageIndicator) findViewById(R.id.viewPagerIndicator);
        viewPagerIndicator.setViewPager(viewPager);
    }

    /**
     * Produces two to four pages in a fixed order: Scaled, Cropped, Scaled (Cortica), Cropped
     * (Cortica). The two cropped pages appear only when the cache holds a cropped bitmap. For
     * example, with only a scaled bitmap cached, the list has two entries: Scaled and Scaled
     * (Cortica).
     */
    List<TitledView> buildViews() {
        ArrayList<TitledView> views = new ArrayList<>();

        Bitmap scaledBitmap = snapshotCache.getScaledBitmap();
        views.add(new TitledView(
                new PagedView(this, scaledBitmap),
                "Scaled"));

        Bitmap croppedBitmap = snapshotCache.getCroppedBitmap();
        if (croppedBitmap != null) {
            views.add(new TitledView(
                    new PagedView(this, croppedBitmap),
                    "Cropped"));
        } else {
            Logger.debug("There was no cropped bitmap in the cache");
        }

        ImageManipulations imageManipulations = new ImageManipulations();

        {
            Bitmap corticaScaledBitmap = imageManipulations.corticaBitmap(scaledBitmap);
            views.add(new TitledView(
                    new PagedView(this, corticaScaledBitmap),
                    "Scaled (Cortica)"));
        }

        if (croppedBitmap != null) {
            Bitmap corticaCroppedBitmap = imageManipulations.corticaBitmap(croppedBitmap);
            views.add(new TitledView(
                    new PagedView(this, corticaCroppedBitmap),
                    "Cropped (Cortica)"));
        } else {
            Logger.debug("There was no cropped bitmap in the cache");
        }

        return views;
    }

    /**
     * Stacks the bitmap and a caption about it in one full-size page; the caption is added second,
     * so it draws above the image.
     */
    static class PagedView extends FrameLayout {
        public PagedView(Context context, Bitmap bitmap) {
            super(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            setLayoutParams(params);

            addView(new BackgroundView(context, bitmap));
            addView(new BitmapSizeView(context, bitmap));
        }
    }

    static class BackgroundView extends ImageView {
        public BackgroundView(Context context, Bitmap bitmap) {
            super(context);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            setLayoutParams(params);
            // Gravity is set on the same params object already passed in, so it still applies when
            // the FrameLayout lays the view out.
            params.gravity = Gravity.CENTER;

            setImageBitmap(bitmap);
        }
    }

    static class BitmapSizeView extends TextView {
        public BitmapSizeView(Context context, Bitmap bitmap) {
            super(context);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = 200;
            setLayoutParams(textParams);
            int pad = 10;
            setPadding(pad, pad, pad, pad);

            // Passes si as true, so sizes use powers of 1000 with units such as kB and MB.
            String human = humanReadableByteCount(bitmap.getByteCount(), true);

            setBackgroundColor(Color.parseColor("#AA000000"));
            setTextColor(Color.WHITE);
            // %n inserts the platform line separator, which puts the size on its own line.
            setText(String.format(
                    "Dimensions:  [w, h] = [%d, %d] %nSize:  %s",
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    human));
        }

        /**
         * Picks the largest unit that fits by taking the integer logarithm of bytes in the chosen
         * base, then prints one decimal. For example, 2,500,000 bytes with si gives exp 2, prefix
         * M and 2500000 / 1000^2 = 2.5, so the text is "2.5 MB". Without si, 2048 bytes gives exp
         * 1, prefix Ki and "2.0 KiB".
         */
        String humanReadableByteCount(long bytes, boolean si) {
            int unit = si ? 1000 : 1024;
            String s;

            // A count below one unit is printed as it is; this also keeps exp from being zero,
            // which would index the prefix string at -1.
            if (bytes < unit) {
                s = bytes + " B";
            } else {
                int exp = (int) (Math.log(bytes) / Math.log(unit));
                String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
                s = String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
            }
            return s;
        }
    }

    /**
     * Each page is a prebuilt view. instantiateItem adds the stored view to the container and
     * returns that view as the page key, which is why isViewFromObject compares by identity and
     * destroyItem only removes it. If a page is created again, the same view instance is added
     * back.
     */
    static class MyPagerAdapter extends PagerAdapter {
        private final List<TitledView> views;

        MyPagerAdapter(List<TitledView> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the labels that the TitlePageIndicator shows.
            return views.get(position).title;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position).view;
            container.addView(views.get(position).view);
            return view;
        }
    }

    /**
     * Pairs a page view with the title that the indicator shows for it.
     */
    static class TitledView {
        public View view;
        public String title;

        public TitledView(View view, String title) {
            this.view = view;
            this.title = title;
        }
    }
}
