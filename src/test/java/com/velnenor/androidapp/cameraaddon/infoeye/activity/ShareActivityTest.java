/*
 * Runs ShareActivity end to end with native graphics. It puts a 320 by 240 green picture in the
 * snapshot cache and starts the activity with a send target intent and hero JSON. The test
 * dismisses the tutorial, moves to the fifth theme and confirms. It then checks the intent started
 * for the target, the width of the saved framed image, the stored theme choice, the analytics
 * event and the single copy written to the album. The steps after confirming run in the
 * background, so waitFor polls for their results.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Sharing a result as a framed picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /**
     * Restarts the app with Play services and gives access to its snapshot cache.
     */
    private final HistoryScreen screen = new HistoryScreen();

    @Test
    public void pagesThemesAndSendsTheFramedPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The activity takes its picture from the snapshot cache, where the camera leaves it, and
        // not from the intent.
        screen.snapshotCache().putScaledBitmap(picture);
        // Only the target's class name is compared later; the activity starts it without any such
        // app being installed.
        Intent target = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .setClassName("org.example.chat", "org.example.chat.PostActivity");
        Intent intent = new Intent(screen.app, ShareActivity.class)
                .putExtra(ShareActivity.EXTRA_SHARE_TARGET, target)
                .putExtra(ShareActivity.EXTRA_HERO_DATA, new Gson().toJson(
                        new HeroData("Pencil", "HB", null, "1 March 2015", DetectionCategory.BARCODE)));
        final ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Idling runs the first layout pass, so the frame view has the width that the saved image
        // is later compared against.
        HistoryScreen.idle();

        // The tutorial comes first; it is not to come again.
        ((CheckBox) activity.findViewById(R.id.doNotShowAgainShareTutorial)).setChecked(true);
        activity.findViewById(R.id.share_tutorial_ok).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.share_tutorial).getVisibility());

        // Six themes; the fifth shows the result with its category ribbon.
        assertEquals(6, activity.viewPager.getAdapter().getCount());
        // Index 4 is the fifth page; the same 4 is what share_theme_selection should hold
        // afterwards.
        activity.viewPager.setCurrentItem(4);
        HistoryScreen.idle();
        // Pages are fragments tagged "android:switcher:" plus the pager id and position, the tag a
        // FragmentPagerAdapter gives them, so position 4 finds the fifth theme's view.
        View themeE = activity.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":4").getView();
        assertEquals("Pencil", ((TextView) themeE.findViewById(R.id.primaryText)).getText().toString());

        activity.findViewById(R.id.share_confirm_button).performClick();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        HistoryScreen.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.chat.PostActivity", sent.getComponent().getClassName());
        File shared = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        Bitmap framed = BitmapFactory.decodeFile(shared.getPath());
        // The framed image is rendered at the frame view's on-screen width, not at the 320 pixel
        // width of the snapshot.
        assertEquals(activity.findViewById(R.id.shareFrameLayout).getWidth(), framed.getWidth());
        assertTrue(activity.isFinishing());
        // The theme chosen is stored, so the value read back is the page index 4.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(screen.app)
                .getInt("share_theme_selection", 0));
        // The event joins the hero's category, the theme and the target's package into one label.
        assertTrue(EasyTracker.getTracker().getSentEvents().contains(
                "share_hero_barcode_out/Theme_4/org.example.chat/0"));
        // Saving to the album is on by default.
        final File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "XPERIA/INFO_EYE");
        // The album folder's list() is null until the folder exists; exactly one file means one
        // share saved one copy.
        HistoryScreen.waitFor(() -> album.list() != null && album.list().length == 1);
    }
}
