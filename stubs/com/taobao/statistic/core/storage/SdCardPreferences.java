/*
 * Stand-in for the statistics SDK's com.taobao.statistic.core.storage.SdCardPreferences:
 * preferences kept in one file (for example on the SD card), read when made and written by
 * SdCardEditor.commit.
 */
package com.taobao.statistic.core.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a map serialized whole into one file: construction reads it, with a missing or unreadable
 * file giving an empty map; getters return the default for an absent key or another type, so a
 * putInt value read by getLong gives the default; commit merges edits under the same lock and
 * rewrites the file.
 */
public class SdCardPreferences {
    private final File file;
    private HashMap<String, Object> values = new HashMap<String, Object>();
    private long loadedStamp;

    SdCardPreferences(File file) {
        this.file = file;
        load();
    }

    @SuppressWarnings("unchecked")
    private synchronized void load() {
        values = new HashMap<String, Object>();
        loadedStamp = file.lastModified();
        if (!file.exists()) {
            return;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                values = (HashMap<String, Object>) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // An unreadable file counts as empty.
        } catch (ClassNotFoundException e) {
            // Same.
        }
    }

    public synchronized String getString(String key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }

    public synchronized int getInt(String key, int def) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public synchronized long getLong(String key, long def) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : def;
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<String, Object>(values);
    }

    /** False once the file was changed since this object last read or wrote it. */
    public synchronized boolean isSynced() {
        return file.lastModified() == loadedStamp;
    }

    public SdCardEditor edit() {
        return new SdCardEditor();
    }

    /** Collects changes; commit applies a clear() first, then the other changes, and writes the file. */
    public class SdCardEditor {
        private final HashMap<String, Object> changes = new HashMap<String, Object>();
        private final Object removed = new Object();
        private boolean clear;

        public SdCardEditor putString(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public SdCardEditor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public SdCardEditor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public SdCardEditor putFloat(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public SdCardEditor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        public SdCardEditor remove(String key) {
            changes.put(key, removed);
            return this;
        }

        public SdCardEditor clear() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (SdCardPreferences.this) {
                if (clear) {
                    values.clear();
                    clear = false;
                }
                for (Map.Entry<String, Object> e : changes.entrySet()) {
                    if (e.getValue() == removed) {
                        values.remove(e.getKey());
                    } else {
                        values.put(e.getKey(), e.getValue());
                    }
                }
                changes.clear();
                try {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
                    try {
                        out.writeObject(values);
                    } finally {
                        out.close();
                    }
                    loadedStamp = file.lastModified();
                    return true;
                } catch (IOException e) {
                    // Memory already holds the merged changes and the editor's changes are
                    // cleared, so a false result leaves the file behind the map.
                    return false;
                }
            }
        }
    }
}
