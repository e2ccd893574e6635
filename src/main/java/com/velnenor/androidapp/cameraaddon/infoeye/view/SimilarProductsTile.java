/*
 * A purchase-product tile that reports each buy click to analytics and identifies itself to a
 * TileVisitor by type. The event has category "similar_products", the detection category's name as
 * its action, and the label "click".
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import java.util.List;

public class SimilarProductsTile extends PurchaseProductTile {

    private final Analytics analytics;
    private final DetectionCategory category;

    public SimilarProductsTile(final Context context, final ElapsedTimer timer,
                        final List<CorticaResult.PurchaseProduct> purchaseProducts, final Analytics analytics,
                        final DetectionCategory category) {
        super(context, timer, purchaseProducts, category);
        this.analytics = analytics;
        // The category is also passed to super, but is kept here so the buy-click event can read
        // its name.
        this.category = category;
    }

    @Override
    public void onBuyButtonClick() {
        analytics.event(new AnalyticsEvent() {
            @Override
            public String getCategory() {
                return "similar_products";
            }

            @Override
            public String getAction() {
                // Evaluated whenever the analytics layer asks for the action, not when the event
                // object is built.
                return category.getCategoryName();
            }

            @Override
            public String getLabel() {
                return "click";
            }
        });
    }

    @Override
    public void accept(final TileVisitor tileVisitor) {
        // Calls the visitor's overload for SimilarProductsTile, so visitors can treat this tile
        // apart from other tiles.
        tileVisitor.visit(this);
    }
}
