/*
 * Stand-in for the statistics SDK's com.taobao.statistic.core.storage.PreferenceFolder: a folder
 * (on the SD card) holding preference files.
 */
package com.taobao.statistic.core.storage;

import java.io.File;

public class PreferenceFolder {
    private final File folder;

    public PreferenceFolder(String path) {
        folder = new File(path);
    }

    /** The preferences kept in "<name>.prefs" in this folder; mode is not used by files. */
    public SdCardPreferences getPreferences(String name, int mode) {
        return new SdCardPreferences(new File(folder, name + ".prefs"));
    }
}
