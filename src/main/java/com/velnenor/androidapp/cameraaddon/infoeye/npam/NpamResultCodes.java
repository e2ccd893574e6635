/*
 * Defines 23 distinct int result codes covering every value from 0 to 22, used for sign-in,
 * prerequisite and version-check outcomes. It also provides two converters that map external
 * errors onto those codes: one takes a raw NPAM API int and the other a prerequisite exception.
 * Both converters fall back to NPAM_FAIL when nothing more specific matches.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class NpamResultCodes {

    public static final int AUTH_ERROR_SERVER_MAINTENANCE = 19;

    public static final int COUNTRY_NOT_SUPPORTED = 2;

    public static final int NO_NETWORK = 4;

    public static final int NPAM_ERROR_CLIENT_APK_DISABLED = 15;

    public static final int NPAM_ERROR_CLIENT_APK_NOT_FOUND = 14;

    public static final int NPAM_ERROR_CLIENT_REMOTE_CONNECTION = 13;

    public static final int NPAM_ERROR_CLIENT_REQUEST_TIMEOUT = 18;

    public static final int NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE = 21;

    public static final int NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED = 17;

    public static final int NPAM_ERROR_PACKAGE_TERMINATED = 6;

    public static final int NPAM_ERROR_SERVICE_ACCESS_DENIED = 16;

    public static final int NPAM_ERROR_SERVICE_CANCELED = 20;

    /**
     * NPAM_FAIL (1) is the fallback in both converters and in authenticate; NPAM_OK (0) is the
     * only success value.
     */
    public static final int NPAM_FAIL = 1;

    public static final int NPAM_OK = 0;

    public static final int NPAM_MEMORY_FULL = 22;

    public static final int NPAM_NOT_SUPPORTED_ON_DEVICE = 3;

    public static final int UNKNOWN_PREREQUISITE_FAIL = 5;

    /**
     * The version-check codes run contiguously from 7 to 12.
     */
    public static final int VERSION_CHECK_ERROR_BASE = 7;

    public static final int VERSION_CHECK_ERROR_CANNOT_CONNECT_URL = 8;

    public static final int VERSION_CHECK_ERROR_CANNOT_READ_XML = 9;

    public static final int VERSION_CHECK_ERROR_HTTP_RESPONSE_NOT_OK = 10;

    public static final int VERSION_CHECK_ERROR_INVALID_XML = 11;

    public static final int VERSION_CHECK_ERROR_TIMEOUT = 12;


    /**
     * Maps an error code returned by the NPAM API to one of the result codes of this class.
     */
    public static int convertNpamAPICode(int code) {

        // Several API codes share one result: both -2146828281 and -2146430969 give
        // VERSION_CHECK_ERROR_HTTP_RESPONSE_NOT_OK (10), and any of five listed codes gives
        // NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE (21).
        int resultCode;
        switch (code) {
            case -2146828281:
            case -2146430969:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_HTTP_RESPONSE_NOT_OK;
                break;
            case -2146828282:
            case -2146430970:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_TIMEOUT;
                break;
            case -2146828283:
            case -2146430971:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_INVALID_XML;
                break;
            case -2146828284:
            case -2146430972:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_CANNOT_READ_XML;
                break;
            case -2146828285:
            case -2146430973:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_CANNOT_CONNECT_URL;
                break;
            case -2146828287:
            case -2146430976:
                resultCode = NpamResultCodes.VERSION_CHECK_ERROR_BASE;
                break;
            case -2147311101:
            case -2147287040:
                resultCode = NpamResultCodes.AUTH_ERROR_SERVER_MAINTENANCE;
                break;
            // Three API codes, not two, map to the request timeout.
            case -2147418109:
            case -2147418110:
            case -2013134845:
                resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_REQUEST_TIMEOUT;
                break;
            case -2147282870:
            case -2013200351:
                resultCode = NpamResultCodes.NPAM_ERROR_SERVICE_ACCESS_DENIED;
                break;
            case -2147282831:
            case -2013134846:
                resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_REMOTE_CONNECTION;
                break;
            case -2147282938:
            case -2147282937:
            case -2147282889:
            case -2147282867:
            case -2013134718:
                resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE;
                break;
            case -2013134844:
                resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_APK_NOT_FOUND;
                break;
            case -2013134843:
                resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_APK_DISABLED;
                break;
            case -2146500607:
            case -2013200366:
                resultCode = NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED;
                break;
            case -2146828160:
            case -2013200382:
                resultCode = NpamResultCodes.NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED;
                break;
            case -2146828159:
            case -2013200383:
                resultCode = NpamResultCodes.NPAM_ERROR_PACKAGE_TERMINATED;
                break;
            // Any unlisted code, including 0, becomes NPAM_FAIL and is logged so it can be traced.
            default:
                resultCode = NpamResultCodes.NPAM_FAIL;
                Logger.debug("NPAM default error. Code: " + code);
                break;
        }

        return resultCode;
    }

    /**
     * Maps the exception's error enum to a result code. A constant with no case leaves the initial
     * NPAM_FAIL, while a null from getError makes the enum switch throw NullPointerException.
     */
    public static int convertNpamAPICode(NpPrerequisites.PrerequisiteException e) {
        int resultCode = NpamResultCodes.NPAM_FAIL;
        switch (e.getError()) {
            // For example, DISK_FULL becomes NPAM_MEMORY_FULL (22) and UNKNOWN becomes
            // UNKNOWN_PREREQUISITE_FAIL (5).
            case COUNTRY_NOT_SUPPORTED:
                resultCode = NpamResultCodes.COUNTRY_NOT_SUPPORTED;
                break;
            case NPAM_NOT_SUPPORTED_ON_DEVICE:
                resultCode = NpamResultCodes.NPAM_NOT_SUPPORTED_ON_DEVICE;
                break;
            case UNKNOWN:
                resultCode = NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL;
                break;
            case NO_NETWORK:
                resultCode = NpamResultCodes.NO_NETWORK;
                break;
            case DISK_FULL:
                resultCode = NpamResultCodes.NPAM_MEMORY_FULL;
                break;
        }
        return resultCode;
    }
}
