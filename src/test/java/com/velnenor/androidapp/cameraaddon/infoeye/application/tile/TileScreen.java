package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.GsonBuilder;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileTitleProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitorAcceptor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TitledView;

import gahelper.GaHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Shows result tiles the way the results screen does: the category module's provider builds the
 * tile through {@link Observables#viewObservable}, and the tile goes on screen under the title
 * {@link TileTitleProvider} gives it, in a {@link TitledView}.
 */
public final class TileScreen {

    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Builds the tile as a category module does and shows it. */
    public <T> View show(TileProvider<T> provider, T data) {
        return show(Observables.viewObservable(activity, provider, data).toBlocking().single().get());
    }

    /** Shows a tile under its title, then lets the screen settle. */
    public View show(View tile) {
        TileTitleProvider titles = new TileTitleProvider(activity);
        ((TileVisitorAcceptor) tile).accept(titles);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(new TitledView(activity, tile, titles.get(), 0));
        activity.setContentView(scrollView);
        settle();
        return tile;
    }

    /** Runs what is queued and lets the click guards' half second pass. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Clicks a view of the tile once its click guard lets it. */
    public void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    /** Lets an app on the device take ACTION_VIEW for the scheme. */
    public void installViewerFor(String scheme) {
        ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    public Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static InfoEyeApplication application() {
        return (InfoEyeApplication) RuntimeEnvironment.getApplication();
    }

    /** Analytics as the application's analytics module makes it. */
    public static Analytics analytics() {
        EasyTracker.getInstance().setContext(application());
        return new Analytics(new GaHelper(application()), EasyTracker.getInstance(),
                EasyTracker.getTracker());
    }

    /** The first result of an image match answer, read as the detector reads it. */
    @SuppressWarnings("unchecked")
    public static <T> T match(String type, String conceptSpecificData) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(CorticaResponse.class, new CorticaResponseTypeAdapter())
                .create();
        String answer = "{\"transactionId\":\"t-1\",\"matches\":[{\"type\":\"" + type
                + "\",\"conceptSpecificData\":" + conceptSpecificData + "}]}";
        return (T) gson.fromJson(answer, CorticaResponse.class).getResults().get(0);
    }
}
