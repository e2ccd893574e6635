/*
 * Screen that lets the user pick one of six themed pages for a detection result over a background
 * snapshot and send the composed image to a chosen share target. onCreate parses HeroData from the
 * intent's JSON, fills a ViewPager with fragments built from that same JSON, and keeps the confirm
 * button unclickable behind an optional tutorial overlay. Whether the overlay is visible survives
 * recreation through the saved instance state. Confirming captures the visible frame as a bitmap,
 * stores the page index as the theme choice, may save the image to the album, writes it to a file
 * on an IO thread, then launches the target Intent with it attached and finishes.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ShareEventOut;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.EditListener;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentA;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentB;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentC;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentD;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentE;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentF;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ZoomOutPageTransformer;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SaveHeroImageToAlbum;
import com.velnenor.androidapp.cameraaddon.infoeye.view.CustomViewPager;
import com.velnenor.androidapp.cameraaddon.infoeye.view.util.OnTouchSound;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareActivity extends PlasmaActivity implements EditListener {

    /**
     * Intent extra holding HeroData as JSON; the raw string is also handed to every page fragment.
     */
    public static final String EXTRA_HERO_DATA = "HERO_DATA";
    /**
     * Intent extra holding a Parcelable Intent to share to; without it, confirming does nothing
     * beyond posting the event, the fullscreen switch and the capture.
     */
    public static final String EXTRA_SHARE_TARGET = "SHARE_TARGET";
    /**
     * Bundle key recording whether the tutorial overlay was visible when state was saved.
     */
    private static final String SHARE_TUTORIAL_SHOWING = "tutorialShowing";

    @InjectView(R.id.shareFrameLayout)
    View shareImageLayout;

    @InjectView(R.id.share_confirm_button)
    Button confirmButton;

    @InjectView(R.id.viewPager)
    CustomViewPager viewPager;

    @InjectView(R.id.pageIndicator)
    CirclePageIndicator pagerIndicator;

    @InjectView(R.id.photo)
    ImageView backgroundPicture;

    @InjectView(R.id.share_tutorial)
    View tutorialLayout;
    @InjectView(R.id.dimmer)
    View dimmerView;
    @InjectView(R.id.share_tutorial_ok)
    Button tutorialOkButton;
    @InjectView(R.id.doNotShowAgainShareTutorial)
    CheckBox dontShowAgainTutorial;

    /**
     * Parsed from EXTRA_HERO_DATA in onCreate; its detection category names the analytics event
     * when sharing.
     */
    private HeroData heroData;

    @Inject
    SnapshotCache snapshotCache;

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    FileHelper fileHelper;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new ShareActivityModule());
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_activity);
        // Views must exist before inject runs, so setContentView comes first; a missing id throws
        // here.
        ButterKnife.inject(this);

        final String json = getIntent().getStringExtra(EXTRA_HERO_DATA);
        // Gson returns null for a null string, so an absent extra yields a null heroData.
        heroData = new Gson().fromJson(json, HeroData.class);

        // The cached scaled snapshot sits behind the pages as their shared background.
        Bitmap scaledBmp = snapshotCache.getScaledBitmap();
        Drawable scaledDrawable = new BitmapDrawable(getResources(), scaledBmp);
        backgroundPicture.setImageDrawable(scaledDrawable);

        List<Fragment> fragmentList = getFragments(json);
        // The page limit equals the page count, 6, so every theme fragment stays alive while
        // swiping instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        viewPager.setAdapter(new ShareFragmentAdapter(getFragmentManager(), fragmentList));
        // true asks the pager to draw pages in reverse order while the transformer animates them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The indicator is bound to the pager, so the page-change listener below is set on the
        // indicator, which passes pager events on.
        pagerIndicator.setViewPager(viewPager);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendShareIntent();
            }
        });

        // Stays unclickable until the tutorial is skipped or dismissed; handleShareTutorial or its
        // OK button turns it on.
        confirmButton.setClickable(false);

        handleShareTutorial();

        // Check settings for pager position and set ViewPager to the right page.
        if (applicationSettings.shouldHideShareTutorialScreen()) {
            // With the tutorial skipped, the pager opens on the theme index last saved by
            // sendShareIntent; otherwise the OK button does this later.
            int themeIndex = applicationSettings.getShareThemeSelection();
            pagerIndicator.setCurrentItem(themeIndex);
        }

        pagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffsetPixels is above zero only mid-swipe, so confirm is disabled while
                // a page moves, for example 120 pixels into a swipe, and enabled again once it
                // settles at 0.
                confirmButton.setEnabled(positionOffsetPixels <= 0);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dontShowAgainTutorial.setOnTouchListener(OnTouchSound.SOUND_ON_TOUCH_LISTENER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onRestoreInstanceState can redo the tutorial-or-controls choice that onCreate
        // made from the settings.
        outState.putBoolean(SHARE_TUTORIAL_SHOWING, tutorialLayout.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so this overrides what handleShareTutorial set up from the
        // settings; a missing key counts as not showing.
        boolean shareTutorialShowing = savedInstanceState.getBoolean(SHARE_TUTORIAL_SHOWING, false);

        if (shareTutorialShowing) {
            tutorialLayout.setVisibility(View.VISIBLE);
            confirmButton.setClickable(false);
        } else {
            tutorialLayout.setVisibility(View.GONE);
            showUiControls();
            dimmerView.setVisibility(View.INVISIBLE);
            confirmButton.setClickable(true);
        }
    }

    /**
     * Either shows the controls and allows confirm at once, or shows the overlay with the dimmer,
     * hides the controls and leaves undoing all of that to the OK button.
     */
    private void handleShareTutorial() {
        if (applicationSettings.shouldHideShareTutorialScreen()) {
            tutorialLayout.setVisibility(View.GONE);
            showUiControls();
            dimmerView.setVisibility(View.INVISIBLE);
            confirmButton.setClickable(true);
        } else {
            tutorialLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // do nothing, just block touch events to layers under tutorial overlay
                }
            });
            hideUiControls();
            dimmerView.setVisibility(View.VISIBLE);

            tutorialOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tutorialLayout.setVisibility(View.GONE);
                    // The checkbox decides whether the tutorial is skipped on later launches; the
                    // setting is written only when OK is pressed.
                    applicationSettings.setHideShareTutorialScreen(dontShowAgainTutorial.isChecked());
                    showUiControls();
                    dimmerView.setVisibility(View.INVISIBLE);
                    // Set the ViewPager position when done with tutorial.
                    pagerIndicator.setCurrentItem(applicationSettings.getShareThemeSelection());
                    confirmButton.setClickable(true);
                }
            });
        }
    }

    void sendShareIntent() {
        // Posted before the share target is checked, so listeners hear of it even when no target
        // was supplied.
        eventBus.post(new SharedImageSentEvent());
        // Switch the window to fullscreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The capture hides and restores the controls itself, so they are absent from the image
        // but shown again afterwards.
        Bitmap shareImage = captureShareImageBitmap();
        Intent intentRequest = getIntent().getParcelableExtra(EXTRA_SHARE_TARGET);

        if(intentRequest != null) {
            // The page index is stored as the theme choice, so page order in getFragments defines
            // what each saved value means.
            applicationSettings.setShareThemeSelection(viewPager.getCurrentItem());
            saveToAlbum(shareImage);
            // bindActivity ties the subscription to this activity, and subscribeOn moves the file
            // write in getIntentObservable onto the IO scheduler; the action then logs, starts the
            // target and closes this screen.
            AndroidObservable.bindActivity(this, getIntentObservable(shareImage, intentRequest)).subscribeOn(Schedulers.io()).subscribe(new Action1<Intent>() {
                @Override
                public void call(Intent intent) {
                    // The label comes from the target intent's component, so the share target must
                    // name an explicit component, or getComponent returns null and this throws
                    // NullPointerException.
                    AnalyticsEvent analyticsEvent = ShareEventOut.SHARE_EVENT_OUT
                            .appendCategory(heroData.getDetectionCategory().getCategoryName())
                            .appendAction(String.valueOf(viewPager.getCurrentItem()))
                            .setLabel(intent.getComponent().getPackageName());
                    analytics.event(analyticsEvent);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    private Observable<Intent> getIntentObservable(final Bitmap shareImage, final Intent intent) {
        return Observable.create(new Observable.OnSubscribe<Intent>() {  // Should be done on a background thread
            @Override
            public void call(Subscriber<? super Intent> subscriber) {
                // Writes the bitmap at quality 85 under a fixed file name through FileHelper; the
                // returned Uri becomes the stream attached to the caller's own Intent object.
                Uri imageUri = fileHelper.saveBitmapToFile(ShareActivity.this.getApplicationContext(), shareImage, "Info-eye-share.jpg", 85);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Emits exactly one Intent and completes; nothing runs until subscription, and it
                // runs again for each subscriber.
                subscriber.onNext(intent);
                subscriber.onCompleted();
            }
        });
    }

    void saveToAlbum(Bitmap shareImage) {
        // A null capture or the save-share-image setting turned off skips the album copy;
        // otherwise execute starts the save.
        if (shareImage != null && applicationSettings.shouldSaveShareImage()) {
            new SaveHeroImageToAlbum(getApplication(), shareImage).execute();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    <T extends View> T findById(int viewId) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) findViewById(viewId);
    }

    @Override
    public void onEditStarted() {
        hideUiControls();
        findViewById(R.id.dimmer).setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditFinished() {
        showUiControls();
        findViewById(R.id.dimmer).setVisibility(View.INVISIBLE);
    }

    private void hideUiControls() {
        viewPager.setPagingEnabled(false);
        confirmButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.pageIndicator).setVisibility(View.INVISIBLE);
        Logger.error("Hide UI Controls()");
    }

    private void showUiControls() {
        viewPager.setPagingEnabled(true);
        confirmButton.setVisibility(View.VISIBLE);
        findViewById(R.id.pageIndicator).setVisibility(View.VISIBLE);
        Logger.error("Show UI Controls()");
    }

    /**
     * All six pages get the same HeroData JSON; list position is the page index used for the theme
     * setting and the analytics action.
     */
    List<Fragment> getFragments(String json) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShareFragmentA.newInstance(json));
        fragmentList.add(ShareFragmentB.newInstance(json));
        fragmentList.add(ShareFragmentC.newInstance(json));
        fragmentList.add(ShareFragmentD.newInstance(json));
        fragmentList.add(ShareFragmentE.newInstance(json));
        fragmentList.add(ShareFragmentF.newInstance(json));
        return fragmentList;
    }

    Bitmap captureShareImageBitmap() {
        // Controls are hidden so the confirm button and indicator are left out of the captured
        // frame, then shown again.
        hideUiControls();
        shareImageLayout.setDrawingCacheEnabled(true);
        shareImageLayout.buildDrawingCache();
        // The copy is made before caching is turned off, since disabling the drawing cache
        // discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(shareImageLayout.getDrawingCache());
        shareImageLayout.setDrawingCacheEnabled(false);
        showUiControls();

        return bitmap;
    }

    /**
     * Marker event posted to the event bus when the user confirms a share; it carries no data.
     */
    public static class SharedImageSentEvent {}

}
