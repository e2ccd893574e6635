/*
 * Collects device and app facts, such as for a user agent string. Injected values (version,
 * locale, location) are returned as given, while identifiers, system properties and telephony
 * codes are read again on each call. getUserAgentDetails joins five labeled fields with
 * semicolons, in the form "Device=M;OS=V;Type=Mobile;NCC=CC;SCC=CC".
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.ContentResolver;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public class DeviceInfo {
    private final Location location;
    private final String appVersionNumber;
    private final ContentResolver contentResolver;
    private final Locale locale;
    private final DeviceIdFactory deviceIdFactory;
    private final TelephonyManager telephonyManager;

    public DeviceInfo(ContentResolver contentResolver,
            @ApplicationVersionNumber String appVersionNumber, Locale locale,
            DeviceIdFactory deviceIdFactory, Location location, TelephonyManager telephonyManager) {
        this.appVersionNumber = appVersionNumber;
        this.contentResolver = contentResolver;
        this.deviceIdFactory = deviceIdFactory;
        this.locale = locale;
        this.location = location;
        this.telephonyManager = telephonyManager;
    }

    public String getAndroidID() {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    public String getHashedAndroidId() {
        // The raw ANDROID_ID is passed through the factory, so the hashed value changes whenever
        // that setting changes.
        return deviceIdFactory.create(getAndroidID());
    }

    public String getApplicationVersionNumber() {
        return appVersionNumber;
    }

    /**
     * Returns the location fixed at construction; it is not refreshed.
     */
    public Location getLocation() {
        return location;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getCarrierId() {
        String carrierid = "default-carrierid";
        BufferedReader reader = null;
        Process process = null;
        // Runs the getprop shell command for one system property and keeps its first output line.
        String GET_PROPERTY = "getprop ro.com.google.clientidbase.ms";
        try {
            process = Runtime.getRuntime().exec(GET_PROPERTY);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    "UTF-8"));
            // readLine returns null when the command prints nothing, so the result can be null.
            // The default value survives only if an IOException is thrown first.
            carrierid = reader.readLine();
        } catch (IOException e) {
            Logger.error("cant get system property carrier id");
        } finally {
            // All three process streams are closed and the process is destroyed, so the child's
            // pipes are released even when reading fails.
            if (process != null) {
                IOUtils.closeQuietly(process.getInputStream());
                IOUtils.closeQuietly(process.getOutputStream());
                IOUtils.closeQuietly(process.getErrorStream());
                process.destroy();
            }
            IOUtils.closeQuietly(reader);
        }
        return carrierid;
    }

    public String getDeviceModel() {
        return "Device=" + Build.MODEL;
    }

    public String getOSVersion() {
        return "OS=" + Build.VERSION.RELEASE;
    }

    public String getNetworkCountryCode() {
        StringBuilder ncc = new StringBuilder();
        ncc.append("NCC=");
        try {
            // A null country ISO is appended as the text "null", so the result becomes "NCC=NULL"
            // after upper-casing.
            ncc.append(telephonyManager.getNetworkCountryIso());

        } catch (IllegalArgumentException e) {
            Logger.error("Could not get network country code");
        }
        // Upper-cases both the label and the code, turning "us" into "US". Locale.ROOT avoids
        // locale-specific case rules such as the Turkish dotted i.
        return ncc.toString().toUpperCase(Locale.ROOT);
    }

    public String getSimCountryCode() {
        StringBuilder scc = new StringBuilder();
        scc.append("SCC=");

        try {
            scc.append(telephonyManager.getSimCountryIso());
        } catch (IllegalArgumentException e) {
            Logger.error("Could not get SIM country code");
        }
        return scc.toString().toUpperCase(Locale.ROOT);
    }

    public String getDeviceType(Context context) {
        StringBuilder type = new StringBuilder();
        type.append("Type=");
        // This is a boolean resource, so its value follows the resource qualifiers of the given
        // context's configuration.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            type.append("Tablet");
        } else {
            type.append("Mobile");
        }
        return type.toString();
    }

    public String getUserAgentDetails(Context context) {
        // Each part already carries its own label, so the fields are joined in a fixed order with
        // no further escaping; a field containing ";" would blur the boundaries.
        return getDeviceModel() + ";" + getOSVersion() + ";" + getDeviceType(context) + ";"
                + getNetworkCountryCode() + ";" + getSimCountryCode();
    }
}
