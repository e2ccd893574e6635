package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import java.util.List;

/**
 * A view for recommended apps.
 */
public class RecommendedAppTile extends DownloadAppTile {

    private final Analytics analytics;
    private final DetectionCategory category;

    /**
     * Creates a RecommendedAppTile
     * @param context the context
     * @param elapsedTimer the timer handed to the click listeners
     * @param apps a list of apps
     * @param analytics the analytics to report clicks to
     * @param category the current detection category
     */
    public RecommendedAppTile(Context context, ElapsedTimer elapsedTimer, List<CorticaResult.DownloadApp> apps,
                              Analytics analytics, DetectionCategory category) {
        super(context, elapsedTimer, apps, category);
        this.analytics = analytics;
        this.category = category;
    }

    @Override
    public void onDownloadButtonClick() {
        // Each download click sends category "recommended_apps", the detection category name as
        // the action, and the label "click".
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "recommended_apps";
            }

            @Override
            public String getAction() {
                // Reads this class's own copy of the category passed to the constructor.
                return RecommendedAppTile.this.category.getCategoryName();
            }

            @Override
            public String getLabel() {
                return "click";
            }
        });
    }

    @Override
    public void accept(TileVisitor visitor) {
        // Double dispatch: the visitor receives its RecommendedAppTile overload.
        visitor.visit(this);
    }
}
