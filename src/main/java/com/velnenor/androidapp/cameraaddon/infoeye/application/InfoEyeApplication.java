/*
 * Sets up the process at start. onCreate parses the application configuration and records whether
 * Google Play is installed and whether the device counts as a China phone. It uses that flag to
 * pick one country configuration, and it reads the RRO configuration from a raw XML resource. Any
 * missing configuration stops startup with a RuntimeException. It then installs a memory handler
 * and initialises maps; the OCR service and a daily configuration reload alarm start only once the
 * terms are accepted. The getters return null or false until onCreate has run.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import com.google.android.gms.maps.MapsInitializer;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Lumberjack;
import com.velnenor.androidapp.cameraaddon.infoeye.util.OutOfMemoryCatcher;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class InfoEyeApplication extends DaggerApplication {

    private ApplicationConfiguration applicationConfiguration;

    private Configuration configuration;

    private RroConfiguration rroConfiguration;

    /**
     * Both flags are read once in onCreate and cached, and their getters never recheck the device.
     */
    private boolean isGooglePlayInstalled;

    private boolean isChinaPhone;

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    GooglePlayUtil googlePlayUtil;

    @Override
    public List<Object> getModules() {
        // A single module, built around this instance.
        return Arrays.<Object>asList(new InfoEyeApplicationModule(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTheme(R.style.AppTheme);

        Lumberjack.plantTrees();

        // A null result here aborts startup before any flag or country configuration is read.
        applicationConfiguration = ConfigurationUtil.parseConfigurationFile(this, forceLocalConfigFile());
        if (applicationConfiguration == null) {
            throw new RuntimeException("There was a null configuration!");
        }

        // This uses the injected googlePlayUtil, so that field must already be set when this line
        // runs.
        isGooglePlayInstalled = googlePlayUtil.isGooglePlayInstalled(this);
        isChinaPhone = googlePlayUtil.isChinaPhone(this);

        // A false flag selects "us-en-default" and a true flag selects "zh-cn-default";
        // readConfiguration then looks up that code.
        String configCountryToRead = getConfigCountryToRead(isChinaPhone);
        Logger.debug("Config country: " + configCountryToRead);

        configuration = readConfiguration(applicationConfiguration, configCountryToRead);
        rroConfiguration = readRroConfig();

        if (configuration == null || rroConfiguration == null) {
            throw new RuntimeException("There was a null configuration!");
        }

        // The handler is installed only after the configuration checks, so those RuntimeExceptions
        // are thrown before it is in place.
        new OutOfMemoryCatcher(true).setAsDefaultHandler();

        // Any exception from maps initialisation is logged and swallowed, so startup continues
        // without maps.
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            Logger.info("Couldn't initialize Google Maps");
        }

        // Without accepted terms, neither the OCR service nor the reload alarm starts here.
        // startConfigurationLoaderService is public and can be called later.
        if (applicationSettings.termsAndConditionsAccepted()) {
            OcrService.start(this, false);
            startConfigurationLoaderService();
        }

        doTheBadThing();
        createCache();
        // The policy is set last, so the file reads and the directory creation above run before it
        // exists.
        setStrictModePolicy();
        Logger.debug("InfoEyeApplication done in onCreate()");
    }

    public ApplicationConfiguration getApplicationConfiguration() {
        return applicationConfiguration;
    }

    /**
     * Creates the active detection types from the configuration and the RRO configuration.
     */
    public RroActiveDetectionTypes getRroActiveDetectionTypes() {
        return new RroActiveDetectionTypes(configuration, rroConfiguration);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public RroConfiguration getRroConfiguration() {
        return rroConfiguration;
    }

    public boolean isGooglePlayInstalled() {
        return isGooglePlayInstalled;
    }

    public boolean isChinaPhone() {
        return isChinaPhone;
    }

    /**
     * This method is package-private and non-final, so a subclass in the same package can override
     * it to change what parseConfigurationFile receives.
     */
    boolean forceLocalConfigFile() {
        return false;
    }

    public boolean shouldTurnMapsOff() {
        // China phones never turn maps off. On other phones, maps go off when Play is not
        // installed or when its services are not valid, which is checked afresh on each call. For
        // example, installed but invalid returns true, and installed and valid returns false.
        return !isChinaPhone && (!isGooglePlayInstalled || !googlePlayUtil.isGooglePlayServicesValid(getApplicationContext()));
    }

    public PackageInfo getPackageInfo() {
        try {
            // Flags 0 requests only the basic package fields. If the app's own package is not
            // found, the checked exception is rethrown as an unchecked one.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new RuntimeException("Problem getting package info", exception);
        }
    }
    RroConfiguration readRroConfig() {
        RroConfiguration rroConfiguration;
        GsonXmlProvider xmlProvider = new GsonXmlProvider();
        XmlParserImpl parser = new XmlParserImpl(xmlProvider);
        // The raw rro resource is read as UTF-8 text, and its XML is mapped onto RroConfiguration
        // through the Gson-backed parser.
        InputStream is = getResources().openRawResource(R.raw.rro);
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            rroConfiguration = parser.fromXml(reader, RroConfiguration.class);
        } catch (UnsupportedEncodingException e) {
            // The finally block still closes the stream before this empty configuration is
            // returned.
            return new RroConfiguration();
        } finally {
            try {
                // A failed close is only logged, so the parsed result is still returned.
                is.close();
            } catch (IOException e) {
                Logger.debug("Couldn't close rro resource");
            }
        }
        return rroConfiguration;
    }

    Configuration readConfiguration(ApplicationConfiguration configuration, String configCountryToRead) {
        final List<Configuration> configurations = configuration.getConfigurations();
        // The first match wins. With codes "us-en-default" and "zh-cn-default" on a China phone,
        // the second entry is returned. An unknown code falls through to the exception, so this
        // method never returns null.
        for (final Configuration candidate : configurations) {
            String code = candidate.getCode();
            if (configCountryToRead.equals(code)) {
                return candidate;
            }
        }
        throw new RuntimeException("Configuration cannot be null");
    }

    String getConfigCountryToRead(final boolean isChinaPhone) {
        String configCountryToRead;

        if (!isChinaPhone) {
            configCountryToRead = "us-en-default";
        } else {
            configCountryToRead = "zh-cn-default";
        }
        return configCountryToRead;
    }

    /**
     * Strict mode configuration; violations are logged.
     */
    public void setStrictModePolicy() {
        Logger.debug("Strict mode {ON}");
        // detectAll with penaltyLog only writes violations to the log; nothing crashes or shows a
        // dialog.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build());
    }

    void doTheBadThing() {
        ApiDataProvider.setAppString(getResources().getString(R.string.appInfo));
    }

    public void startConfigurationLoaderService() {
        Logger.debug("startConfigurationLoaderService");
        AlarmManager am = (AlarmManager) getSystemService((ALARM_SERVICE));

        Intent intent = new Intent(this, ConfigurationLoaderService.class);
        // Request code 0 is used with no flags. An equal intent yields a matching PendingIntent,
        // which lets the cancel below find an earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);

        // Cancel if already existed and start immediately.
        am.cancel(pendingIntent);
        // RTC does not wake the device. The first run is due now and later runs come roughly once
        // a day, with the exact time left to the system.
        am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    void createCache() {
        //TODO: Get this from somewhere else then a magic string!
        File imageCacheDir = new File(getApplicationInfo().dataDir + "/image_cache");

        // mkdirs returns false both when the directory already exists and when creating it fails,
        // so the else branch cannot tell the two cases apart.
        if (imageCacheDir.mkdirs()) {
            Logger.verbose("Created Cachedir");
        } else {
            Logger.debug("Error creating Cachedir or Cachedir already exists");
        }
    }
}
