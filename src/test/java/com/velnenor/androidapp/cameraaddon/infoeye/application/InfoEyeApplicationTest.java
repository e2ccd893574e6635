/*
 * Checks which configuration the application picks at start. With PlayServicesApplication, which
 * installs the Play services package before onCreate, it is us-en-default and not a China phone.
 * With the manifest's application and no such package it is zh-cn-default.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.PlayServicesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application starts from the manifest with the shipped configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoEyeApplicationTest {

    @Test
    @Config(application = PlayServicesApplication.class)
    public void startsWithTheDefaultEntryWherePlayServicesArePresent() {
        // Robolectric has already run onCreate to its end.
        InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getRroConfiguration());
        assertNotNull(app.getRroActiveDetectionTypes());
        assertFalse(app.isChinaPhone());
        assertEquals("us-en-default", app.getConfiguration().getCode());
    }

    @Test
    public void startsWithTheChinaEntryWithoutPlayServices() {
        // No Play services package is installed here, so the app takes the China entry.
        InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isChinaPhone());
        assertEquals("zh-cn-default", app.getConfiguration().getCode());
    }
}
