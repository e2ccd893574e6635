/*
 * Chooses the tile for a search result: a non-null product name gives a TaobaoProductTile, and a
 * null name gives a ProductNotFoundTile showing the product number. An empty but non-null name
 * still gets the Taobao tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.Product;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.ProductNotFoundTile;
import com.velnenor.common.util.ObjectUtil;

public class TaobaoProductTileProvider implements TileProvider<Product> {

    @Override
    public View get(Context context, Product data) {
        return ObjectUtil.isNotNull(data.getProductName())
               ? new TaobaoProductTile(context, data)
               : new ProductNotFoundTile(context, data.getProductNumber());
    }

}
