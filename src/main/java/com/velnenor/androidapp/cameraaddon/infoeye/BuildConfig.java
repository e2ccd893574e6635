package com.velnenor.androidapp.cameraaddon.infoeye;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velnenor.androidapp.cameraaddon.infoeye";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "withAddon";
    public static final int VERSION_CODE = 10812;
    public static final String VERSION_NAME = "1.8.12";
    public static final boolean ADD_ON_SDK_ENABLED = true;
}
