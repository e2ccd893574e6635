package com.cyrarex.kakalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.common.SDKConfig;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.util.KaKaLibUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.Callable;

import standin.server.StandIn;

/**
 * The library's start-up sets up the shop SDK with its key and secret and fetches and
 * stores the white list and the PR text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KaKaLibApplicationTest {

    @Test
    public void initSetsUpSdkAndStoresWhiteListAndPrText() throws IOException {
        final Application app = RuntimeEnvironment.getApplication();
        StandIn standIn = StandIn.start();
        try {
            standIn.mapForThisRun();
            KaKaLibApplication.init(app);
            // The text may be stored only after init returns. waitFor runs the main looper in 50
            // ms steps until the stored text reads back non-null, and fails after 10 s.
            ScanScreen.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return KaKaLibUtils.readHuoyanPRMsg(app) != null;
                }
            });
        } finally {
            standIn.close();
        }
        assertEquals("Scan a barcode to compare prices in the shop.", KaKaLibUtils.readHuoyanPRMsg(app));
        // These two checks show that the stored white list admits the listed shop item URL and
        // rejects a host that is not on it.
        assertTrue(KaKaLibUtils.isSafeUrl("http://item.taobao.com/item.htm?id=1", app));
        assertFalse(KaKaLibUtils.isSafeUrl("http://malware.example/", app));
        assertEquals(KaKaLibApiProcesser.getAPPKey(), SDKConfig.getInstance().getGlobalAppkey());
        assertEquals(KaKaLibApiProcesser.getAppsecret(), SDKConfig.getInstance().getGlobalAppSecret());
    }
}
