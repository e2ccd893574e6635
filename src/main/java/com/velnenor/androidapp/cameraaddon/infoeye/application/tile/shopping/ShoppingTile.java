package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.view.PurchaseProductTile;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

import java.util.List;

/**
 * The tile that is used to present the result of Shopping.
 */
public class ShoppingTile extends PurchaseProductTile {

    private final Analytics analytics;
    /**
     * The category is also passed to super, and is kept here so the click event can read its name.
     */
    private final DetectionCategory category;

    /**
     * Create a shopping tile.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param elapsedTimer ElapsedTimer
     * @param products The products to show
     * @param analytics The Analytics object
     * @param category The DetectionCategory
     */
    public ShoppingTile(Context context, ElapsedTimer elapsedTimer, List<CorticaResult.PurchaseProduct> products, Analytics analytics, DetectionCategory category) {
        super(context, elapsedTimer, products, category);
        this.analytics = analytics;
        this.category = category;
    }

    /**
     * A buy click is recorded with category "shopping", action set to the detection category name,
     * and label "click". ShoppingView rows send the same event.
     */
    @Override
    public void onBuyButtonClick() {
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "shopping";
            }

            @Override
            public String getAction() {
                return category.getCategoryName();
            }

            @Override
            public String getLabel() {
                return "click";
            }
        });
    }

    /**
     * This is double dispatch: it calls the visitor overload for this tile.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
