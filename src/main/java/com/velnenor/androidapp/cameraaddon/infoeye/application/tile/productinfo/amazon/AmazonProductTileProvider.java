/*
 * Chooses the tile for a product lookup result and logs which case occurred. When
 * ObjectUtil.isNotNull accepts both the product name and the link, it logs a found event and
 * returns an AmazonProductTile. Otherwise it logs a not-found event and returns a
 * ProductNotFoundTile built from the product number.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ProductEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.ProductNotFoundTile;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

public class AmazonProductTileProvider implements TileProvider<Product> {

    private final Analytics analytics;

    private final ElapsedTimer elapsedTimer;

    @Inject
    public AmazonProductTileProvider(Analytics analytics, ElapsedTimer elapsedTimer) {

        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, Product data) {

        TileView view;

        // data itself must not be null, because its getters are called here without a check.
        if (ObjectUtil.isNotNull(data.getProductName(), data.getLink())) {
            analytics.event(ProductEvent.PRODUCT_AMAZON_FOUND);
            view = new AmazonProductTile(context, analytics, data, elapsedTimer);
        } else {
            analytics.event(ProductEvent.PRODUCT_AMAZON_NOT_FOUND);
            view = new ProductNotFoundTile(context, data.getProductNumber());
        }
        return view;
    }
}
