/*
 * Declares how the collaborators of HistorySyncService are built. These are the CloudEye REST
 * client and the history image and cloud services around it, the two stored sync preferences and
 * the sync request read from them, and the NP ticket, connector, authenticator and error handlers.
 * The module is added to the application module's graph and brings in the API, version and Gson
 * modules. Providers take inputs from one another and from bindings this module does not provide,
 * such as SharedPreferences, RestAdapter, Resources, ApplicationInfo and the @History Gson.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataEndVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataStartVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.VersionModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAccountApiWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpConnector;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpTicketTimestamp;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import dagger.Provides;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * overrides = true lets these providers replace bindings with the same key from other modules in
 * the graph. The flags in HistorySyncServiceModule$$ModuleAdapter and its includes and injects
 * arrays must change together with these attributes.
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {
                ApiModule.class,
                VersionModule.class,
                GsonModule.class
        },
        injects = HistorySyncService.class,
        overrides = true
)
public class HistorySyncServiceModule {

    @Provides
    FileHelper fileHelper() {
        return new FileHelper();
    }

    @Provides
    HistoryImageService provideImageService(CloudEye client, @History Gson gson) {
        // Builds its own FileHelper and DateFactory rather than taking injected ones, so the image
        // service never shares the FileHelper given to HistoryCloudService.
        return new HistoryImageService(client, new FileHelper(), gson, new DateFactory());
    }

    @Provides
    CloudEye cloudEye(RestAdapter restAdapter) {
        // Retrofit builds an implementation of the CloudEye interface from the RestAdapter's
        // configuration. Since nothing here is a singleton, each injection yields a new client
        // object.
        return restAdapter.create(CloudEye.class);
    }

    @Provides
    HistoryCloudService provideHistoryService(CloudEye client,
                                         @History Gson gson,
                                         FileHelper fileHelper) {

        return new HistoryCloudService(client, gson, fileHelper);
    }

    @HistorySync
    @Provides
    DateRangePreference syncDateRangePreference(SharedPreferences sharedPreferences) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so this fixed start-of-day
        // date maps to a different instant depending on the zone. It is passed with the
        // "history_sync_date" key.
        calendar.set(2013, Calendar.JANUARY, 1, 0, 0, 0);

        return new DateRangePreference(sharedPreferences,
                                       new DateFactory(),
                                       calendar.getTime(),
                                       "history_sync_date");
    }

    @HistorySync
    @Provides
    BooleanPreference hasSynchronized(SharedPreferences sharedPreferences) {
        // Stored under "history_has_synchronized", with false passed as the third argument.
        // historySyncRequest negates this flag to decide whether to ask for full data.
        return new BooleanPreference(sharedPreferences, "history_has_synchronized", false);
    }

    @Provides
    Converter provideConverter(@History Gson gson) {
        return new GsonConverter(gson);
    }

    @Provides
    HistorySyncRequest historySyncRequest(@HistorySync DateRangePreference dateRange,
                                          @HistorySync BooleanPreference hasSynchronized,
                                          @DeviceId String deviceId,
                                          @ForAcceptDataStartVersion int acceptDataStartVersion,
                                          @ForAcceptDataEndVersion int acceptDataEndVersion) {
        // Each call stamps the request with the current time. If hasSynchronized reads false,
        // withFullData(true) asks for full data; once it reads true, withFullData(false) is sent.
        // The date range and both version bounds are the values read at build time, so later
        // preference changes only show up in a newly injected request.
        return new HistorySyncRequest.Builder(new Date())
                .clientId("YOUR_CLIENT_ID")
                .withAcceptDataStartVersion(acceptDataStartVersion)
                .withAcceptDataEndVersion(acceptDataEndVersion)
                .deviceIdHash(deviceId)
                .withFullData(!hasSynchronized.get())
                .dateRange(dateRange.get())
                .build();
    }

    @Provides
    NpTicketTimestamp npTicketTimestamp(SharedPreferences sharedPreferences) {
        // Reads and writes through the injected SharedPreferences, with a new DateFactory per
        // instance.
        return new NpTicketTimestamp(sharedPreferences, new DateFactory());
    }

    @Provides
    NpToket provideNpTicket(NpTicketTimestamp npTicketTimestamp, Resources resources) {
        // The integer resource is treated as hours and converted to milliseconds. For example, a
        // value of 2 gives 7,200,000 ms as the lifetime passed to NpToket.
        return new NpToket(npTicketTimestamp, new DateFactory(),
                          TimeUnit.HOURS.toMillis(
                          resources.getInteger(R.integer.npamTicketExpirationTime)
                          ));
    }

    /**
     * Creates the bad request error handler
     *
     * @param applicationInfo Application info
     * @param gson History Gson instance
     * @return The error handler
     */
    @Provides
    BadRequestErrorHandler errorHandler(ApplicationInfo applicationInfo,
                                        @History Gson gson) {
        // The HistoryDirectory is derived from ApplicationInfo, and the handler receives the
        // @History Gson.
        return new BadRequestErrorHandler(new HistoryDirectory(applicationInfo), gson);
    }

    /**
     * Creates the NP connector
     */
    @Provides
    NpConnector npConnector(@ForApplication Context context,
                            PackageManager packageManager) {
        // Builds the connector from the application Context and a new NpAccountApiWrapper.
        return new NpConnector(context, new NpAccountApiWrapper());
    }

    /**
     * Creates the NP Authenticator
     */
    @Provides
    NpAuthenticator npAuthenticator(NpConnector connector, NpToket ticket) {
        // The connector and ticket come from this module's providers, each built fresh for this
        // authenticator.
        return new NpAuthenticator(connector, ticket);
    }


    /**
     * Creates the NP Ticket error handler
     */
    @Provides
    NpTicketErrorHandler npTicketErrorHandler(NpAuthenticator authenticator,
                                              NpToket ticket,
                                              @History Gson gson) {
        // The authenticator and ticket arrive through separate bindings, so this handler's ticket
        // is not the same object as the authenticator's.
        return new NpTicketErrorHandler(authenticator, ticket, gson);
    }

}
