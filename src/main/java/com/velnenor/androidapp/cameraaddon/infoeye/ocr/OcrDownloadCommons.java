package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import java.util.ArrayList;
import java.util.List;

public class OcrDownloadCommons {

    public static final String LANGUAGE_SELECTOR = "Language";
    public static final String LANGUAGE = "Language";

    // error type for checksum errors of downloaded assets
    public static final int ASSET_DL_MD5SUM_ERROR = 2000;
    // error type for errors while processing asset downloads
    public static final int EXCEPTION_WHILE_PROCESSING_ASSET_DL = 2001;
    // error type for errors when ssl fails
    public static final int ASSET_MD5SSL_VERIFICATION_ERROR = 2002;
    // error type for errors when checksum fails
    public static final int ASSET_MD5SUM_DOWNLOAD_ERROR = 2003;
    // error type for errors while unzipping asset files
    public static final int ERROR_ASSET_UNZIPPING = 2004;
    // error type for errors while exception during asset download
    public static final int EXCEPTION_STARTING_ASSET_DOWNLOAD = 2005;
    // error tyoe for errors while asset download task was interrupted
    public static final int ERROR_ASSET_DL_TASK_INTERRUPTED = 2006;

    private static boolean sIsBootCompleted = false;
    // error type for errors while unzipping the downloaded file
    public static final int ERROR_UNZIPPING_DL_FILE = 2020;
    // Error type for SSl comparison error
    public static final int SSL_VERIFICATION_ERROR = 2025;
    // Error type for Network not Available error
    public static final int ERROR_NETWORK_NOT_AVAILABLE = 2030;
    // Error type for errors during eu patterns unzipping
    public static final int ERROR_EU_UNZIPPING = 2054;

    public static final int ASSET_DOWNLOAD_NOTIFICATION = 0;
    private static List<String> sDownloadingList = new ArrayList<>();

    public static void setIsBootCompleted(boolean isBootCompleted) {
        sIsBootCompleted = isBootCompleted;
    }

    public static boolean getIsBootCompleted() {
        return sIsBootCompleted;
    }

}
