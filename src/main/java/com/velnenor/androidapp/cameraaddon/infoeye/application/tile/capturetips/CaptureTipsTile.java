/*
 * Builds the capture-tips tile: a grid of tappable detection categories plus a button that opens a
 * coverage web page in the locale's language. The constructor only stores its collaborators and
 * passes the layout id up. onAttachedToWindow fills the grid with the active displayable detection
 * types, padded to an even count, and relies on categoryGrid and viewMoreButton already being set.
 * accept lets a TileVisitor act on this tile by its concrete type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

import android.content.Context;
import android.view.View;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.CaptureTipsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ExpandableGridView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;

import java.util.List;
import java.util.Locale;

public class CaptureTipsTile extends TileView {

    /**
     * Written directly by CaptureTipsTile$$ViewInjector, which can do so because the field is not
     * private.
     */
    @InjectView(R.id.categoryGrid)
    ExpandableGridView categoryGrid;

    @InjectView(R.id.viewMoreButton)
    View viewMoreButton;

    private final Analytics analytics;

    private final ActiveDetectionTypes activeDetectionTypes;

    private final Locale locale;
    private final ElapsedTimer elapsedTimer;
    private final String coverageUrl;
    /**
     * Appended to coverageUrl and used as a format pattern: %s takes the locale's language code,
     * e.g. "en" gives coverageUrl followed by "?setLng=en".
     */
    private static final String COVERAGE_LOCALE_URL = "?setLng=%s";

    /**
     * CaptureTipsTile constructor
     *  @param context             the context
     * @param analytics           the analytics
     * @param locale
     * @param activeDetectionTypes the activeDetectionTypes
     * @param elapsedTimer         the timer that is used to avoid double clicks
     */
    public CaptureTipsTile(Context context, Analytics analytics, Locale locale, ActiveDetectionTypes activeDetectionTypes, ElapsedTimer elapsedTimer, String coverageUrl) {
        super(context, R.layout.capture_tips);

        this.analytics = analytics;
        this.locale = locale;
        this.activeDetectionTypes = activeDetectionTypes;
        this.elapsedTimer = elapsedTimer;
        this.coverageUrl = coverageUrl;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        List<DetectionType> detectionTypeList = activeDetectionTypes.getActiveDisplayableDetectionTypes();

        // An odd count gets one CANNOT_DETECT placeholder so the grid has an even number of cells,
        // e.g. 5 active types become 6 cells with the last one blank. The list returned by
        // activeDetectionTypes is itself changed here.
        if (detectionTypeList.size() % 2 != 0) {
            detectionTypeList.add(DetectionType.CANNOT_DETECT);
        }

        categoryGrid.setExpanded(true);
        final CaptureTipsCategoriesAdapter adapter = new CaptureTipsCategoriesAdapter(getContext(), analytics, detectionTypeList);
        categoryGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Clicks go through TimedClickListener with the shared elapsedTimer, which the
        // constructor's doc describes as the guard against double clicks.
        viewMoreButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {
                analytics.event(CaptureTipsEvent.COVERAGE_INFO);
                String coverageInfo = String.format(coverageUrl + COVERAGE_LOCALE_URL, locale.getLanguage());
                IntentLauncher.launchActionView(getContext(), coverageInfo, "text/html");
            }
        });
    }

    @Override
    public void accept(TileVisitor visitor) {
        // Double dispatch: the static type of this picks the visitor's CaptureTipsTile overload at
        // compile time.
        visitor.visit(this);
    }

}
