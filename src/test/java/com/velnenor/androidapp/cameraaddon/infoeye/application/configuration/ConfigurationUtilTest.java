/*
 * Checks ConfigurationUtil.parseConfigurationFile. It returns the configuration downloaded to
 * configuration/v7 when that file parses, and the shipped one at version 1 when the file is
 * absent, broken or empty, or when assetFallback is true. The test also checks
 * RroActiveDetectionTypes, which combines a configuration with a regional RroConfiguration to
 * decide which categories are shown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

/**
 * Configuration access: which configuration file is read, and which categories it turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationUtilTest {

    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    @Test
    public void readsDownloadedFileAndFallsBackToShippedOne() throws Exception {
        // Nothing has been downloaded yet, so the shipped file at version 1 is read.
        assertEquals(1, ConfigurationUtil.parseConfigurationFile(app, false).getConfigurationVersion());

        File downloaded = new File(app.getFilesDir(), "configuration/v7/configuration_default.json");
        // A minimal file that parses: version 2 with an empty configurations list.
        FileUtils.writeStringToFile(downloaded, "{\"config_ver\":2,\"configurations\":[]}", "UTF-8");
        assertEquals(2, ConfigurationUtil.parseConfigurationFile(app, false).getConfigurationVersion());
        // With assetFallback the shipped file is read whatever was downloaded.
        assertEquals(1, ConfigurationUtil.parseConfigurationFile(app, true).getConfigurationVersion());

        // Truncated JSON does not parse, and the call falls back to version 1 rather than
        // throwing.
        FileUtils.writeStringToFile(downloaded, "{\"config_ver\":", "UTF-8");
        assertEquals(1, ConfigurationUtil.parseConfigurationFile(app, false).getConfigurationVersion());
        // An empty download falls back too.
        FileUtils.writeStringToFile(downloaded, "", "UTF-8");
        assertEquals(1, ConfigurationUtil.parseConfigurationFile(app, false).getConfigurationVersion());
    }

    @Test
    public void listsActiveCategories() throws Exception {
        // assertEquals on lists compares order too, so the active categories must come out in
        // exactly this order.
        List<DetectionType> all = Arrays.asList(DetectionType.BARCODE, DetectionType.QR_CODE,
                DetectionType.OCR, DetectionType.LANDMARK, DetectionType.BOOK, DetectionType.WINE,
                DetectionType.BUSINESS_CARD, DetectionType.FOOD, DetectionType.BRAND,
                DetectionType.PRODUCT);
        assertEquals(all, app.getRroActiveDetectionTypes().getActiveDisplayableDetectionTypes());

        // The regional overlay can switch wine off on its own.
        RroConfiguration noWine = new XmlParserImpl(new GsonXmlProvider()).fromXml(new StringReader(
                "<resources><bool name=\"show_advice_of_charge\">true</bool>"
                        + "<bool name=\"show_wine\">false</bool></resources>"), RroConfiguration.class);
        // Uses the app's own configuration, so only the overlay differs from the default case
        // above.
        RroActiveDetectionTypes types = new RroActiveDetectionTypes(app.getConfiguration(), noWine);
        assertFalse(types.showWines());
        // Books are not named in the overlay and stay on; only wine is switched off.
        assertTrue(types.showBooks());
        assertFalse(types.getActiveDisplayableDetectionTypes().contains(DetectionType.WINE));
    }
}
