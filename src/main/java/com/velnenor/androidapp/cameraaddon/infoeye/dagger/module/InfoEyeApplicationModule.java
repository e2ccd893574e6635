/*
 * Supplies the root Dagger graph: the application instance, its framework services and a few
 * app-wide objects, together with the bindings of the included modules, and it injects
 * InfoEyeApplication. Most providers are unscoped, so each request calls back into the application
 * again. Only ApplicationSettings and LocationTracker are @Singleton, so graphs that add to this
 * one share them. Providers with parameters, such as deviceId and decodeLocationCachingTask, draw
 * on other bindings in the same graph, so those bindings must resolve before these can be built.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.squareup.otto.Bus;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.history.Base64Encoder;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SHA1Hasher;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderChinaTask;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderTaskUnitedStates;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.ui.UiModule;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserModule;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * The root module: the application, its system services and the app-wide singletons that every
 * activity, service and fragment graph is added to.
 */
@Module(
        injects = InfoEyeApplication.class,
        includes = {
                AnalyticsModule.class,
                ApplicationInfoModule.class,
                CacheModule.class,
                ConfigurationModule.class,
                ElapsedTimerModule.class,
                EndpointsModule.class,
                EventBusModule.class,
                GlobalUtilsModule.class,
                SnapshotCacheModule.class,
                VersionModule.class,
                UiModule.class,
                XmlParserModule.class
        },
        library = true
)
public class InfoEyeApplicationModule {

    private final InfoEyeApplication application;

    // The module needs the running application, so Dagger cannot create it; the caller builds it
    // and passes it in when making the root graph.
    public InfoEyeApplicationModule(InfoEyeApplication application) {
        this.application = application;
    }

    @Provides
    InfoEyeApplication application() {
        return application;
    }

    // Returns the same object as application(), but bound only under the @ForApplication
    // qualifier, so an injection point must carry that annotation to receive it.
    @Provides
    @ForApplication
    Context applicationContext() {
        return application;
    }

    @Provides
    Resources resources() {
        return application.getResources();
    }

    @Provides
    AssetManager assetManager() {
        return application.getAssets();
    }

    @Provides
    ContentResolver contentResolver() {
        return application.getContentResolver();
    }

    @Provides
    PackageManager packageManager() {
        return application.getPackageManager();
    }

    /**
     * The default preferences file, the one the settings screen writes.
     */
    @Provides
    SharedPreferences sharedPreferences() {
        // Unscoped, so this lookup runs on each injection; applicationSettings below is built from
        // whatever this returns.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    SensorManager sensorManager() {
        // Each service provider casts getSystemService for the matching Context constant; the
        // platform returns null for a service it does not offer, and that null is injected as is.
        return (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides
    ConnectivityManager connectivityManager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    WifiManager wifiManager() {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    TelephonyManager telephonyManager() {
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    WindowManager windowManager() {
        return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides
    Locale locale() {
        // Read on each injection, so objects made after a change of the system default get the new
        // locale while earlier ones keep theirs.
        return Locale.getDefault();
    }

    @Provides
    @DeviceId
    String deviceId(ContentResolver contentResolver) {
        // Reads the ANDROID_ID secure setting through the injected ContentResolver and passes it
        // to a DeviceIdFactory built with a SHA1Hasher and a Base64Encoder; a new factory is made
        // on each request and the result is bound as a String under @DeviceId.
        return new DeviceIdFactory(new SHA1Hasher(), new Base64Encoder())
                .create(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID));
    }

    @Provides
    @ApplicationVersionNumber
    String applicationVersionNumber() {
        // Bound as a plain String under @ApplicationVersionNumber; the versionName of the
        // PackageInfo the application returns is read again on each request.
        return application.getPackageInfo().versionName;
    }

    // One instance for the whole graph, so every consumer reads and writes settings through the
    // same object over the default preferences.
    @Provides
    @Singleton
    ApplicationSettings applicationSettings(SharedPreferences sharedPreferences, Resources resources) {
        return new ApplicationSettings(sharedPreferences, resources);
    }

    @Provides
    GooglePlayUtil googlePlayUtil() {
        // Unscoped: each injection point gets its own GooglePlayUtil.
        return new GooglePlayUtil();
    }

    // A single tracker for the graph wraps the platform LocationManager, so whatever state it
    // keeps is shared by all of its users.
    @Provides
    @Singleton
    LocationTracker locationTracker() {
        return new LocationTracker((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
    }

    @Provides
    DecodeLocationCachingTask decodeLocationCachingTask(LocationDecodeCache locationDecodeCache,
            LocationProvider locationProvider, Locale locale, Bus eventBus) {
        // A new task and LocationDecoder are built on each injection. The strategy is chosen per
        // call: if application.isChinaPhone() is true it is a LocationDecoderChinaTask, otherwise
        // a LocationDecoderTaskUnitedStates given the current default Locale. The cache, location
        // provider and event bus come from other bindings in this graph.
        LocationDecoder locationDecoder = new LocationDecoder(application.isChinaPhone()
                ? new LocationDecoderChinaTask() : new LocationDecoderTaskUnitedStates(locale));
        return new DecodeLocationCachingTask(locationDecodeCache, locationProvider, locationDecoder, eventBus);
    }
}
