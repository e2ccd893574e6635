/*
 * Declares how the account-related objects are built for the Dagger 1 graph. Most are singletons
 * built from preferences, configuration, resources and the application Context, while the
 * result-code strategy, the account-access object and the launcher are created anew on each
 * injection. The providers chain together: NpToket uses NpTicketTimestamp, NpPrerequisites uses
 * NpCountrySupport, Npam2Login and NpConnector share NpAccountAccess, and NpamLauncher wraps
 * Npam3AccountAccess. SharedPreferences, Resources, Configuration, Internet, TelephonyManager,
 * PackageManager and the qualified Context must come from other modules.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.sony.snei.np.android.account.intent.NpAccountIntentCreator;
import com.sony.snei.np.android.account.oauth.InsufficientApkCapabilityException;
import com.sony.snei.np.android.account.oauth.NpAccountManager;
import com.sony.snei.np.android.account.oauth.OnExternalSsoEventListener;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountAccess;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountApiWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpCountrySupport;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpPrerequisites;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2Login;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountManagerWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3ManagerUpgradeMock;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodeStrategy;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module(complete = false, library = true)
public class NpamModule {

    @Provides
    @Singleton
    NpTicketTimestamp npTicketTimestamp(SharedPreferences preferences) {
        // Each provider creates its own DateFactory, so NpTicketTimestamp and NpToket never share
        // one instance.
        return new NpTicketTimestamp(preferences, new DateFactory());
    }

    @Provides
    @Singleton
    NpAccountAccess provideNpAccountAccess() {
        return new NpAccountApiWrapper();
    }

    @Provides
    @Singleton
    NpCountrySupport provideNpCountrySupport(Configuration config, SharedPreferences sharedPreferences) {
        // Only the countries URL is read from Configuration, and only once, when the singleton is
        // first built.
        return new NpCountrySupport(config.getNpamCountriesUrl(), sharedPreferences);
    }

    @Provides
    @Singleton
    NpPrerequisites provideNpamPrerequisites(NpCountrySupport countrySupport, Internet internet, TelephonyManager telephonyManager,
            PackageManager packageManager, Configuration configuration) {
        return new NpPrerequisites(countrySupport, internet, telephonyManager, packageManager, configuration);
    }

    @Provides
    @Singleton
    NpToket provideNpTicket(NpTicketTimestamp ts, Resources resources) {
        // The resource value is in hours and is converted to milliseconds. For example, 24 becomes
        // 24 × 3,600,000 = 86,400,000 ms. Because this binding is a singleton, the resource is
        // read once.
        return new NpToket(ts, new DateFactory(), TimeUnit.HOURS.toMillis(resources
                .getInteger(R.integer.npamTicketExpirationTime)));
    }

    @Provides
    @Singleton
    Npam2Login provideNpamLogin(@ForApplication Context context, NpToket npToket, NpAccountAccess npAccountAccess) {
        return new Npam2Login(context, npToket, npAccountAccess);
    }

    @Provides
    @Singleton
    NpConnector provideNpamConnector(@ForApplication Context context, NpAccountAccess npAccountAccess) {
        return new NpConnector(context, npAccountAccess);
    }

    @Provides
    NpamResultCodeStrategy provideNpamResultCodeStrategy() {
        // Two distinct NpamResultCodeBehavior instances, not one shared object, fill the two
        // constructor parameters.
        return new NpamResultCodeStrategy(new NpamResultCodeBehavior(), new NpamResultCodeBehavior());
    }

    @Provides
    Npam3AccountAccess provideNpAccountManager(@ForApplication Context context) {
        Npam3AccountAccess accountManager;
        try {
            // The anonymous listener only logs external SSO events and ignores the event type and
            // the bundle.
            NpAccountManager npAccountManager = NpAccountManager.get(context, 1,
                    new OnExternalSsoEventListener() {
                        @Override
                        public void onExternalSsoEvent(NpAccountManager.SsoEventType ssoEventType, Bundle bundle) {
                            Logger.debug("NPAM onExternalSsoEvent called.");
                        }
                    }, null);

            // The result of setEnv is only logged and never checked, so construction continues
            // whatever it returns.
            Logger.debug("NPAM: setEnv(np) = " + npAccountManager.setEnv("np"));

            Intent googlePlayIntent = NpAccountIntentCreator.createIntentForGooglePlay();
            // The wrapper pairs the account manager with the intent built by
            // createIntentForGooglePlay.
            accountManager = new Npam3AccountManagerWrapper(npAccountManager, googlePlayIntent);

        } catch (InsufficientApkCapabilityException e) {
            // The installed NPAM cannot serve us; fall back to a mock that offers the upgrade intent
            Logger.error("NPAM Error getting NpAccountManager: " + e.getMessage());
            // Only InsufficientApkCapabilityException is handled. Any unchecked exception from
            // NpAccountManager.get or setEnv propagates out of this provider instead of producing
            // a mock.
            Intent upgradeIntent = e.getIntent();
            accountManager = new Npam3ManagerUpgradeMock(upgradeIntent);
        }
        // On either path a newly constructed object is returned, so callers get a non-null
        // Npam3AccountAccess whenever no exception escapes.
        return accountManager;
    }

    @Provides
    NpamLauncher provideNpamLauncher(Npam3AccountAccess npAccountManager) {
        // This provider is unscoped, so each launcher is built around the account-access object
        // created for that injection.
        return new NpamLauncher(npAccountManager);
    }
}
