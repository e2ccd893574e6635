/*
 * Builds BarCodeFragmentModule from a plain Activity, a tile config parsed from JSON and an EAN-13
 * result. It then asks productInfoViewObservable for the product tile while a StandIn server and a
 * SentRequests recorder run. Both are shut down in a finally block before any assertion, so a
 * failing lookup can't leave them installed, and their recorded state is read afterwards. The
 * assertions cover the gateway's refusal, the fields of the outgoing request, the tile's type and
 * shown barcode, and the product number written back into the result.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrarex.kakalib.SentRequests;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.BarcodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.ProductNotFoundTile;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import standin.server.StandIn;

/**
 * With the configuration set to "taobao", the barcode screen's product tile comes from
 * TaobaoRequestHelper. The shop key and secret are hidden (ApiDataProvider yields none), so the
 * lookup goes out without app key and signature. The gateway refuses it, though the barcode is
 * in its table, so no product comes back and the tile is "not found".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarCodeFragmentModuleTaobaoTest {

    @Test
    public void taobaoTileWithoutKeysEndsNotFound() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only product_info appears in the JSON, so Gson leaves the config's other fields as the
        // class initializes them.
        BarcodeConfig.BarcodeTileConfig config = new Gson().fromJson("{\"product_info\":\"taobao\"}",
                BarcodeConfig.BarcodeTileConfig.class);
        BarCodeResult result = new BarCodeResult("6901234567892", BarcodeFormat.EAN_13);
        BarCodeFragmentModule module = new BarCodeFragmentModule(activity, config, result);

        StandIn standIn = StandIn.start();
        standIn.mapForThisRun();
        SentRequests sent = SentRequests.install();
        Provider<View> tile;
        try {
            // Passes five null arguments and a Bus that accepts posts from any thread; single()
            // waits for exactly one Provider and throws if the observable emits none or more than
            // one.
            tile = module.productInfoViewObservable(null, null, null, null, null,
                    new Bus(ThreadEnforcer.ANY)).toBlocking().single();
        } finally {
            sent.uninstall();
            standIn.close();
        }
        // Exactly one call, to BAR_API, was refused by the gateway.
        assertEquals(Collections.singletonList(KaKaLibApiProcesser.BAR_API), standIn.shopGateway().refused());

        Map<String, String> request = sent.api(KaKaLibApiProcesser.BAR_API);
        // The barcode travels inside the JSON of the data parameter, while the request carries
        // neither an appKey nor a sign parameter.
        assertTrue(request.get("data").contains("\"content\":\"6901234567892\""));
        assertFalse(request.containsKey("appKey"));
        assertFalse(request.containsKey("sign"));

        View view = tile.get();
        assertTrue(view instanceof ProductNotFoundTile);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(view);
        // Even when no product is found, the tile shows the scanned barcode, and the result's
        // product carries the same number.
        assertEquals("6901234567892",
                ((TextView) view.findViewById(R.id.productBarcodeView)).getText().toString());
        assertEquals("6901234567892", result.getProduct().getProductNumber());
    }
}
