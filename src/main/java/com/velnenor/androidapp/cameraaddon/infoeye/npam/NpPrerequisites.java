package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Before registering device with Sony Entertainment Network, the prerequisites for this
 * are checked by calling {@link #checkPrerequisites()}.
 */
public class NpPrerequisites {

    /**
     * Possible error states.
     */
    public enum PrerequisiteError {
        /**
         * COUNTRY_NOT_SUPPORTED covers both the zh-cn configuration and a negative country check.
         */
        COUNTRY_NOT_SUPPORTED,
        NPAM_NOT_SUPPORTED_ON_DEVICE,
        DISK_FULL,
        NO_NETWORK,
        UNKNOWN
    }

    private final NpCountrySupport countrySupport;
    private final Internet internet;
    private final TelephonyManager telephonyManager;
    private final PackageManager packageManager;
    private final Configuration configuration;

    /**
     * Constructor.
     */
    public NpPrerequisites(NpCountrySupport countrySupport, Internet internet,
            TelephonyManager telephonyManager, PackageManager packageManager,
            Configuration configuration) {
        this.countrySupport = countrySupport;
        this.internet = internet;
        this.telephonyManager = telephonyManager;
        this.packageManager = packageManager;
        this.configuration = configuration;
    }

    /**
     * Checks the prerequisites for the ability to register with Sony Entertainment Network account.
     * If the prerequisites are met, subscribers receive {@code true}; otherwise they receive an
     * error, typically a {@link PrerequisiteException} describing the unmet prerequisite.
     *
     * @return an Observable, {@code true} result on success.
     */
    public Observable<Boolean> checkPrerequisites() {
        // Checks run in a fixed order, local ones first: configuration, shared library,
        // connectivity, then the country check, which may call the server. The first failure ends
        // with an error; only full success emits true.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Logger.debug("Starting SEN account validation.");
                // configuration.getCode() must not be null. Any code starting with "zh-cn" is
                // rejected before the device or network is consulted.
                if (configuration.getCode().startsWith("zh-cn")) {
                    Logger.error("Unable to use SEN: phone is in zh-cn configuration.");
                    subscriber.onError(
                            new PrerequisiteException(PrerequisiteError.COUNTRY_NOT_SUPPORTED));
                } else if (!isNpamSupportedOnDevice()) {
                    Logger.error("Unable to use SEN: NPAM not supported on device.");
                    subscriber.onError(
                            new PrerequisiteException(PrerequisiteError.NPAM_NOT_SUPPORTED_ON_DEVICE));
                } else {
                    // Connectivity is required even when the country verdict is already cached in
                    // preferences.
                    if (!internet.isConnected()) {
                        Logger.error("Unable to use SEN: no Internet.");
                        subscriber.onError(
                                new PrerequisiteException(PrerequisiteError.NO_NETWORK));
                        return;
                    }

                    // A null SIM country becomes "", so NpCountrySupport uses the server's
                    // fallback country instead of failing on upper-casing.
                    final String countryCode = telephonyManager.getSimCountryIso() != null
                            ? telephonyManager.getSimCountryIso() : "";

                    // The inner Observable has no scheduler of its own. It runs synchronously on
                    // the io thread chosen below, so its server request never blocks the
                    // subscriber's thread.
                    countrySupport.isDeviceCountrySupported(countryCode)
                            .subscribe(new Observer<Boolean>() {

                        // Completion is sent from onNext, so the inner completion is ignored to
                        // avoid a second onCompleted.
                        @Override
                        public void onCompleted() {
                            // no op
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error("Unable to retrieve NPAM country support: " + e);
                            // Errors pass through unchanged. A missing server URL arrives as
                            // IllegalStateException, and other failures arrive as
                            // PrerequisiteException with UNKNOWN.
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(Boolean countrySupported) {
                            if (countrySupported) {
                                Logger.debug("Device country supported by NPAM.");
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                Logger.error(
                                        "Unable to use NPAM: device SIM doesn't support country.");
                                subscriber.onError(new PrerequisiteException(
                                        PrerequisiteError.COUNTRY_NOT_SUPPORTED));
                            }
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Checks that NPAM is supported on this android system and therefore we can communicate
     * and use it on the user's device.
     *
     * @return {@code true} if the NPAM system library is available on device.
     */
    public boolean isNpamSupportedOnDevice() {
        // Support means only that the system shared library list contains the name below.
        List<String> sharedLibraryList =
                CollectionUtil.newList(packageManager.getSystemSharedLibraryNames());
        return sharedLibraryList.contains("com.sony.snei.amsharedlib");
    }

    /**
     * Exception for states when the prerequisites for NPAM are not met on this device.
     */
    public static class PrerequisiteException extends Exception {

        /**
         * The exception carries no message; handlers read getError().
         */
        private final PrerequisiteError error;

        /**
         * Constructor.
         */
        public PrerequisiteException(PrerequisiteError error) {
            this.error = error;
        }

        /**
         * Retrieves the cause of this exception.
         *
         * @return the error.
         * @see NpPrerequisites.PrerequisiteError
         */
        public PrerequisiteError getError() {
            return error;
        }
    }
}
