/*
 * Looks up a product for a scanned code through KaKaLibApiProcesser and wraps the result in a
 * TaobaoProduct.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao.TaobaoProduct;

public class TaobaoRequestHelper {
    private Context context;

    /**
     * @param context ,e.g. Activity
     */
    public TaobaoRequestHelper(Context context) {
        this.context = context;
    }

    public TaobaoProduct makeProductSearch(String qrCode) {

        ProductInfo productInfo = null;
        TaobaoProduct taobaoProduct = null;

        // initHttpConfig
        try {
            // The HTTP settings are set again on each call, with both values fetched from
            // ApiDataProvider, before the search runs.
            KaKaLibApiProcesser.initHttpConfig(context,
                    ApiDataProvider.getValue("JeUhEjS//9fG7cyXXFjfPg=="),
                    ApiDataProvider
                            .getValue("Q/psuEM6Xuja7BNwHJ3KyyYibLY+WlqKVifRSffjM4L5Ke4LvUmNPLEzqGkRm5dj"));
            productInfo = KaKaLibApiProcesser.syncSearchBarCode(context, qrCode);
            taobaoProduct = new TaobaoProduct(productInfo);
        } catch (Exception e) {
            Logger.debug("Internal taobao error " + e);
            // Any failure in setup, search or wrapping yields a product built from an empty
            // ProductInfo, so callers always get an object rather than null.
            taobaoProduct = new TaobaoProduct(new ProductInfo());
        }

        return taobaoProduct;

    }

}
