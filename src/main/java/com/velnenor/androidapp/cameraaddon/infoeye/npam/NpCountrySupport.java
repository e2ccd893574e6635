/*
 * Answers whether a country code is in a published list of supported countries, as an Observable
 * that does its work on subscription. The subscription first looks for a stored boolean in
 * SharedPreferences. If there is none, it uses the in-memory list, or downloads the list with
 * Retrofit from a URL split into endpoint, version, name and file parts, parses the JSON with
 * Gson, and takes the fallback country from a response header. processCountrySupport saves each
 * outcome to preferences, so later subscriptions are answered from there.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import retrofit.RestAdapter;
import retrofit.client.Header;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Determines the support of InfoEye for Network Presence in the user's country.
 */
public class NpCountrySupport {

    /**
     * Key in {@link SharedPreferences} for the cached NPAM country support result.
     */
    public static final String COUNTRY_SUPPORTED = "NpamCountrySupported";

    private final SharedPreferences sharedPreferences;
    private final String npamCountriesServerUrl;
    /**
     * In-memory copy of the downloaded list, null until the first successful load; once set, later
     * checks in this instance skip the network.
     */
    private NpamSupportedCountries supportedCountries;

    /**
     * Constructor.
     *
     * @param serverUrl The URL of the server which publishes the NPAM country list.
     *
     * @param preferences Used for caching the country support result.
     */
    public NpCountrySupport(final String serverUrl, final SharedPreferences preferences) {
        this.npamCountriesServerUrl = serverUrl;
        this.sharedPreferences = preferences;
    }

    /**
     * Checks NPAM supported countries and determines InfoEye's support of the given {@code
     * deviceCountryCode} country.
     *
     * @param deviceCountryCode Country code of the user's country.
     *
     * @return an Observable. subscribe to parameter is {@code true} if it is supported, {@code
     * false} if it is not.
     */
    public Observable<Boolean> isDeviceCountrySupported(final String deviceCountryCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // A stored result from any earlier check is returned as is, so the
                // deviceCountryCode passed in is not consulted once this key exists.
                if (sharedPreferences.contains(COUNTRY_SUPPORTED)) {
                    Logger.debug("Country support result is in shared preferences.");
                    if (sharedPreferences.getBoolean(COUNTRY_SUPPORTED, false)) {
                        Logger.debug("Country supported.");
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } else {
                        Logger.warn("Country not supported.");
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }
                } else {
                    // Checked before the URL helpers run, because they all slice this string;
                    // without it a null URL would surface only as the generic UNKNOWN error from
                    // the catch below.
                    if (npamCountriesServerUrl == null) {
                        Logger.error("Country not supported, no server URL provided.");
                        subscriber.onError(
                                new IllegalStateException("No server URL for country check."));
                        return;
                    }

                    // List entries are matched with an exact contains, so lower-case codes such as
                    // "de" must become "DE"; Locale.ROOT keeps the casing independent of the
                    // device language.
                    String deviceCountryCodeUpperCase = deviceCountryCode.toUpperCase(Locale.ROOT);

                    if (supportedCountries != null) {
                        Logger.debug("Using cached country list.");
                        subscriber.onNext(processCountrySupport(supportedCountries,
                                deviceCountryCodeUpperCase));
                        subscriber.onCompleted();
                    } else {
                        Logger.debug("Loading country list from server.");
                        try {
                            supportedCountries = loadSupportedCountries();

                            Logger.debug("processCountrySupport.");
                            subscriber.onNext(processCountrySupport(supportedCountries,
                                    deviceCountryCodeUpperCase));
                            subscriber.onCompleted();

                        } catch (Throwable e) {
                            // Any failure while loading or parsing, network or JSON alike, reaches
                            // the subscriber as PrerequisiteError.UNKNOWN; the original exception
                            // is only logged.
                            Logger.error("Something went wrong  " + e + " message " + e.getMessage());
                            subscriber.onError(new NpPrerequisites.PrerequisiteException(
                                    NpPrerequisites.PrerequisiteError.UNKNOWN));
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty code is replaced by the fallback country from the server header. For example, ""
     * with header "DE" and list ["DE","FR"] returns true and stores true, so the answer is cached
     * whichever branch decided it.
     */
    boolean processCountrySupport(NpamSupportedCountries supportedCountries, String
            deviceCountryCodeUpperCase) {
        boolean result = true;
        String countryCode;
        if (StringUtil.isEmpty(deviceCountryCodeUpperCase)) {
            countryCode = supportedCountries.getFallbackCountry();
        } else {
            countryCode = deviceCountryCodeUpperCase;
        }
        if (supportedCountries.getCountries().contains(countryCode)) {
            Logger.debug("Country supported.");
            sharedPreferences.edit().putBoolean(COUNTRY_SUPPORTED, true).apply();
        } else {
            Logger.warn("Country not supported.");
            sharedPreferences.edit().putBoolean(COUNTRY_SUPPORTED, false).apply();
            result = false;
        }
        return result;
    }

    NpamSupportedCountries loadSupportedCountries() throws Exception {
        String endpoint = getEndPoint();
        String apiVersion = getApiVersion();
        String apiName = getApiName();
        String fileName = getFileName();

        // The FULL log level sends request and response lines to Logger.debug with an "NPAM"
        // prefix.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String msg) {
                        Logger.debug("NPAM" + msg);
                    }
                })
                .build();

        NpamCountries npamCountries = restAdapter.create(NpamCountries.class);

        // Load the supported country list; the fallback country comes from a response header.
        Response response = npamCountries.getCountries(apiVersion, apiName, fileName);
        // The body is decoded as UTF-8, and Gson maps its "countries" array onto
        // NpamSupportedCountries.
        InputStreamReader inputStreamReader = new InputStreamReader(response.getBody().in(),
                "UTF-8");
        Gson gson = new Gson();
        NpamSupportedCountries npamSupportedCountries = gson.fromJson(inputStreamReader,
                NpamSupportedCountries.class);
        // The header name is matched case-insensitively; if it appears more than once, the last
        // value wins.
        for (Header header: response.getHeaders()) {
            if ("X-Country-Code".equalsIgnoreCase(header.getName())) {
                Logger.debug("fallback country: " + header.getValue());
                npamSupportedCountries.setFallbackCountry(header.getValue());
            }
        }
        return npamSupportedCountries;
    }

    String getEndPoint() {
        String tld = ".com";
        return npamCountriesServerUrl.substring(0,
                npamCountriesServerUrl.indexOf(tld) + tld.length());
    }

    /**
     * Takes the text from just after ".com/" up to the next slash, so "v1" in the example.
     */
    String getApiVersion() {
        String tld = ".com/";
        int index = npamCountriesServerUrl.indexOf(tld) + tld.length();
        return npamCountriesServerUrl.substring(index,
                npamCountriesServerUrl.indexOf("/", index));
    }

    /**
     * Takes the text from after the slash that ends the version up to the last slash; a deeper
     * path such as ".com/v1/a/b/list.json" yields "a/b".
     */
    String getApiName() {
        String tld = ".com/";
        int tldIndex = npamCountriesServerUrl.indexOf(tld) + tld.length();
        String slash = "/";
        int startIndex = npamCountriesServerUrl
                .indexOf(slash, tldIndex) + slash.length();
        int endIndex = npamCountriesServerUrl.lastIndexOf(slash);
        return npamCountriesServerUrl.substring(startIndex, endIndex);
    }

    /**
     * Everything after the last slash, which is "list.json" in the example.
     */
    String getFileName() {
        String slash = "/";
        return npamCountriesServerUrl
                .substring(npamCountriesServerUrl.lastIndexOf(slash) + slash.length());
    }

    /**
     * Target of the Gson parse. fallbackCountry is set from the header after parsing, so a header
     * value replaces anything Gson put there.
     */
    static class NpamSupportedCountries {
        @SerializedName("countries")
        private List<String> countries;
        private String fallbackCountry;

        List<String> getCountries() {
            return countries;
        }

        String getFallbackCountry() {
            return fallbackCountry;
        }

        void setFallbackCountry(String fallbackCountry) {
            this.fallbackCountry = fallbackCountry;
        }
    }
}
