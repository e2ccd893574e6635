package com.velnenor.androidapp.cameraaddon.infoeye.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts from the manifest with the shipped configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoEyeApplicationTest {

    @Test
    public void startsWithShippedConfiguration() {
        // Robolectric has already run onCreate to its end.
        InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getApplicationConfiguration());
        assertNotNull(app.getRroConfiguration());
        assertNotNull(app.getRroActiveDetectionTypes());

        // No Play services on this device: the China entry is selected.
        assertTrue(app.isChinaPhone());
        assertEquals("zh-cn-default", app.getConfiguration().getCode());

        // With Play services the default entry is selected.
        String code = app.getConfigCountryToRead(false);
        assertEquals("us-en-default", code);
        assertEquals(code, app.readConfiguration(app.getApplicationConfiguration(), code).getCode());
    }
}
