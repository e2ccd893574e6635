/*
 * Keeps one named set of key/value settings in two places at once: the app's private
 * SharedPreferences and a SdCardPreferences file in a folder on external storage. The constructor
 * reads a timestamp from each copy, copies the whole map from one side to the other so both start
 * equal, and stamps "t2" when needed. Writes go through lazily created editors to both sides and
 * only persist on commit(), which also stamps "t" (outside lessMode) so the next construction can
 * tell which copy is newer. Reads prefer the local copy and fall back to the SD copy.
 */
package com.taobao.statistic.core.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Map;

import org.usertrack.android.utils.StringUtils;

/**
 * SharedPreferences 镜像类，为了通过 SharedPreferences 与文件这二种持久化方式，将数据存储到设备中，以长期保留数据。
 */
public class DualPreferences {

    private SharedPreferences localPrefs; // SharedPreferences引用
    private SdCardPreferences sdPrefs; // SdCardPreferences引用
    /**
     * Both editors are created on first need by prepareEditors() and then kept, so successive
     * put/remove calls pile up in the same editors until commit() writes them out.
     */
    private SharedPreferences.Editor localEditor; // 对于SharedPreferences的操作
    private SdCardPreferences.SdCardEditor sdEditor; // 对于SdCardPreferences的操作
    private Context mContext;

    private String configName; // preference 名称
    private String folderName; // preference 主目录
    private boolean safetyMode; // 安全模式
    private boolean storageReadable; // SDCard 是否可读
    private boolean storageWritable; // SDCard 是否可写

    /**
     * Set by openFolder(), both from the constructor and from commit() when external storage
     * appears later; reload() and commit() reopen sdPrefs through it.
     */
    private PreferenceFolder sdFolder;

    /**
     * Switches the sync rule from the "t" timestamp to "t2", and stops commit() from rewriting
     * "t".
     */
    private boolean lessMode = false;

    /**
     * Sets defaults and then the passed values, opens the local store, maps the external storage
     * state to the read/write flags, opens the SD copy and brings both copies to the same contents
     * before any caller uses them.
     */
    public DualPreferences(Context context, String folderName, String configName, boolean safetyMode, boolean lessMode) {
        this.localPrefs = null;
        this.sdPrefs = null;
        this.localEditor = null;
        this.sdEditor = null;
        this.configName = "";
        this.folderName = "";
        this.safetyMode = false;
        this.storageReadable = false;
        this.storageWritable = false;
        this.mContext = null;
        sdFolder = null;
        this.lessMode = false;
        this.safetyMode = safetyMode;
        this.lessMode = lessMode;
        this.configName = configName;
        this.folderName = folderName;
        this.mContext = context;

        // 获取Context.MODE_PRIVATE的local preference
        long sdTimestamp = 0; //时间戳
        long localTimestamp = 0; //时间戳
        if (context != null) {
            localPrefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
            // "t" is written by commit() outside lessMode and by clear(); a store that never had
            // one reads as 0.
            localTimestamp = localPrefs.getLong("t", 0); //默认为0
        }

        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED allows writing; MEDIA_MOUNTED_READ_ONLY allows reading only; any
        // other or empty state turns off both flags.
        if (StringUtils.isEmpty(state)) {
            storageWritable = false;
            storageReadable = false;
        } else if (state.equals(Environment.MEDIA_MOUNTED)) {
            storageWritable = true;
            storageReadable = true;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            storageReadable = true;
            storageWritable = false;
        } else {
            storageWritable = false;
            storageReadable = false;
        }

        // 如果SD卡可以访问，则获取镜像的sdcard中的preference
        if (!(!storageReadable && !storageWritable) && context != null && !StringUtils.isEmpty(folderName)) { // 存在SD卡，并且上下文与名称不为空
            sdFolder = openFolder(folderName);

            if (sdFolder != null) {
                try {
                    sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                    sdTimestamp = sdPrefs.getLong("t", 0);

                    if (!lessMode) {
                        // The copy with the larger "t" wins and overwrites the other in full. For
                        // example, local t=500 and SD t=300 copies local to SD; equal values also
                        // copy local to SD, so the local copy is the reference when neither side
                        // is newer.
                        if (localTimestamp > sdTimestamp) {
                            copyLocalToSd(localPrefs, sdPrefs);
                            // Each copy is followed by fetching the target store again, so the
                            // field reflects what was just written.
                            sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                        } else if (localTimestamp < sdTimestamp) { //sdcard 更新
                            copySdToLocal(sdPrefs, localPrefs);
                            localPrefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
                        } else if (localTimestamp == sdTimestamp) {
                            copyLocalToSd(localPrefs, sdPrefs);
                            sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                        }
                    } else {
                        // In lessMode the comparison uses "t2" instead of "t", and a value of 0
                        // means that side has never been stamped.
                        localTimestamp = localPrefs.getLong("t2", 0);
                        sdTimestamp = sdPrefs.getLong("t2", 0);

                        // The five cases are tried in order. For example, local t2=0 and SD t2=700
                        // falls to the third case and copies SD to local. Both at 0 reaches the
                        // last case, which copies local to SD.
                        if (localTimestamp < sdTimestamp && localTimestamp > 0) {
                            copyLocalToSd(localPrefs, sdPrefs);
                            sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                        } else if (localTimestamp > sdTimestamp && sdTimestamp > 0) {
                            copySdToLocal(sdPrefs, localPrefs);
                            localPrefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
                        } else if (localTimestamp == 0 && sdTimestamp > 0) {
                            copySdToLocal(sdPrefs, localPrefs);
                            localPrefs = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
                        } else if (sdTimestamp == 0 && localTimestamp > 0) {
                            copyLocalToSd(localPrefs, sdPrefs);
                            sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                        } else if (localTimestamp == sdTimestamp) {
                            copyLocalToSd(localPrefs, sdPrefs);
                            sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                        }
                    }
                } catch (Exception e) { //SD卡读取出错,无法处理
                }
            }
        }

        // 时间戳不同或均为0时写入t2
        if (localTimestamp != sdTimestamp || (localTimestamp == 0 && sdTimestamp == 0)) {
            long t = System.currentTimeMillis();

            // In lessMode "t2" is stamped only when neither side had one. Outside lessMode it is
            // stamped whenever the timestamps differ or are both 0. The same time t goes to both
            // stores.
            if (!lessMode || (lessMode && localTimestamp == 0 && sdTimestamp == 0)) {
                // 写入localPrefs
                if (localPrefs != null) {
                    SharedPreferences.Editor pEditor = localPrefs.edit();
                    pEditor.putLong("t2", t);
                    pEditor.commit();
                }
                // 写入sdPrefs
                try {
                    if (sdPrefs != null) {
                        SdCardPreferences.SdCardEditor pEditor = sdPrefs.edit();
                        pEditor.putLong("t2", t);
                        pEditor.commit();
                    }
                } catch (Exception ex) {
                }
            }
        }

    }

    /**
     * 打开SD卡上存放preference的目录
     *
     * @param fname 文件夹名
     * @return 目录对象，无法创建时为null
     */
    private PreferenceFolder openFolder(String fname) {
        // Also stores the new folder in sdFolder as a side effect, so later reloads reuse it.
        File dir = ensureFolder(fname);
        if (dir != null) {
            sdFolder = new PreferenceFolder(dir.getAbsolutePath());
            return sdFolder;
        } else {
            return null;
        }
    }

    /**
     * 检查并创建存放sd配置文件的文件夹
     *
     * @param fname 存放sd文件的文件夹名
     * @return 如果文件夹存在或者创建成功的文件夹对象
     */
    private File ensureFolder(String fname) {
        File sdRoot = null;
        File dir = Environment.getExternalStorageDirectory();

        //写入数据至sd卡的路径
        if (dir != null) {
            // Builds "<external root>/<fname>" and creates it, including parents, if missing. The
            // mkdirs result is not checked, so a File is returned whenever the external root is
            // known.
            sdRoot = new File(String.format("%s%s%s", dir.getAbsolutePath(), File.separator, fname));
            if (sdRoot != null && !sdRoot.exists()) {
                sdRoot.mkdirs();
            }
        }
        return sdRoot;
    }

    /**
     * 从本地拷贝preference到SD卡
     *
     * @param localPrefs  本地preference对象引用
     * @param sdPrefs     SD卡preference对象引用
     */
    private void copyLocalToSd(SharedPreferences localPrefs, SdCardPreferences sdPrefs) {
        if (localPrefs != null && sdPrefs != null) {
            SdCardPreferences.SdCardEditor pEditor = sdPrefs.edit();
            if (pEditor != null) {
                // The target is cleared first, so it ends up holding exactly the source's entries
                // of the five handled types. Values of any other type are not carried over.
                pEditor.clear();
                for (Map.Entry<String, ?> entry : localPrefs.getAll().entrySet()) {
                    String key = entry.getKey();
                    Object obj = entry.getValue();
                    if (obj instanceof String) {
                        pEditor.putString(key, (String) obj);
                    } else if (obj instanceof Integer) {
                        pEditor.putInt(key, ((Integer) obj).intValue());
                    } else if (obj instanceof Long) {
                        pEditor.putLong(key, ((Long) obj).longValue());
                    } else if (obj instanceof Float) {
                        pEditor.putFloat(key, ((Float) obj).floatValue());
                    } else if (obj instanceof Boolean) {
                        pEditor.putBoolean(key, ((Boolean) obj).booleanValue());
                    }
                }
                pEditor.commit();
            }
        }
    }

    /**
     * 从SD卡拷贝preference到本地
     *
     * @param sdPrefs     SD卡preference对象引用
     * @param localPrefs  本地preference对象引用
     */
    private void copySdToLocal(SdCardPreferences sdPrefs, SharedPreferences localPrefs) {
        if (sdPrefs != null && localPrefs != null) {
            SharedPreferences.Editor pEditor = localPrefs.edit();
            if (pEditor != null) {
                // Same full overwrite as copyLocalToSd but in the other direction, so local keys
                // absent on the SD side are removed.
                pEditor.clear();
                for (Map.Entry<String, ?> entry : sdPrefs.getAll().entrySet()) {
                    String key = entry.getKey();
                    Object obj = entry.getValue();
                    if (obj instanceof String) {
                        pEditor.putString(key, (String) obj);
                    } else if (obj instanceof Integer) {
                        pEditor.putInt(key, ((Integer) obj).intValue());
                    } else if (obj instanceof Long) {
                        pEditor.putLong(key, ((Long) obj).longValue());
                    } else if (obj instanceof Float) {
                        pEditor.putFloat(key, ((Float) obj).floatValue());
                    } else if (obj instanceof Boolean) {
                        pEditor.putBoolean(key, ((Boolean) obj).booleanValue());
                    }
                }
                pEditor.commit();
            }
        }
    }

    // 刷新SD卡preference值
    private boolean flushSd() {
        // Returns the SD store's isSynced() result. When that is false, it runs a full commit(),
        // which writes any pending edits on both sides and reopens the stores. With no SD store it
        // returns false and does nothing.
        boolean rc = false;

        if (sdPrefs != null) {
            rc = sdPrefs.isSynced();
            if (!rc) {
                commit();
            }
        }

        return rc;
    }

    // 创建editor
    private void prepareEditors() {
        // Runs before every write. The SD editor is created only if the constructor saw writable
        // storage, and the flush afterwards persists pending work whenever the SD copy reports it
        // is not synced.
        if (localEditor == null && localPrefs != null) {
            localEditor = localPrefs.edit();
        }

        // storageWritable is decided once, in the constructor, so a card mounted later only gets
        // an editor through commit().
        if (storageWritable && sdEditor == null && sdPrefs != null) {
            sdEditor = sdPrefs.edit();
        }

        flushSd();
    }

    public void putInt(String key, int value) {
        // Empty keys and the reserved "t" key are ignored, so callers cannot overwrite the
        // timestamp used to decide the copy direction at startup.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (localEditor != null) {
                localEditor.putInt(key, value);
            }
            if (sdEditor != null) {
                sdEditor.putInt(key, value);
            }
        }
    }

    public void putLong(String key, long value) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (localEditor != null) {
                localEditor.putLong(key, value);
            }
            if (sdEditor != null) {
                sdEditor.putLong(key, value);
            }
        }
    }

    public void putString(String key, String value) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (localEditor != null) {
                localEditor.putString(key, value);
            }
            if (sdEditor != null) {
                sdEditor.putString(key, value);
            }
        }
    }

    public void remove(String key) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (localEditor != null) {
                localEditor.remove(key);
            }
            if (sdEditor != null) {
                sdEditor.remove(key);
            }
        }
    }

    public void reload() {
        // Only rebinds the local store if one was opened, so a helper created with a null context
        // stays without one.
        if (localPrefs != null && mContext != null) {
            localPrefs = mContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        }

        String state = Environment.getExternalStorageState();

        // A read-only card refreshes the SD copy only if one was already opened; a mounted card
        // refreshes it whenever sdFolder exists.
        if(!StringUtils.isEmpty(state)
                && (state.equals(Environment.MEDIA_MOUNTED) || (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && sdPrefs != null))) {
            try {
                if(sdFolder != null) {
                    sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                }
            } catch(Exception ex) {
            }
        }
    }

    public void clear() {
        prepareEditors();
        // Both stores are emptied except for a fresh "t" with the same time. Nothing is persisted
        // until commit().
        long t = System.currentTimeMillis();
        if(localEditor != null) {
            localEditor.clear();
            localEditor.putLong("t", t);
        }
        if(sdEditor != null) {
            sdEditor.clear();
            sdEditor.putLong("t", t);
        }
    }

    /**
     * Returns the AND of the editor commit results that ran. With no editors it stays true.
     */
    public boolean commit() {
        boolean rc = true;
        long timestamp = System.currentTimeMillis();
        if (localEditor != null) {
            // Outside lessMode every commit that has a local editor stamps "t", so the local copy
            // looks newest at the next construction unless the SD side was committed later.
            if (!lessMode && localPrefs != null) {
                localEditor.putLong("t", timestamp);
            }
            rc &= localEditor.commit();
        }
        // Fetches the local store again after committing so later reads see the written values.
        if (localPrefs != null && mContext != null) {
            localPrefs = mContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        }
        String state = Environment.getExternalStorageState();

        if (!StringUtils.isEmpty(state)) {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // When the SD store was unavailable at construction but storage is now mounted, it
                // is opened and seeded: local to SD outside lessMode, SD to local in lessMode. An
                // SD editor is created for later writes; edits made before this point went only to
                // the local editor.
                if (sdPrefs == null) {
                    PreferenceFolder pf = openFolder(folderName);
                    if (pf != null) {
                        sdPrefs = pf.getPreferences(configName, Context.MODE_PRIVATE);
                        if(!lessMode){
                            copyLocalToSd(localPrefs, sdPrefs);
                        }else{
                            copySdToLocal(sdPrefs, localPrefs);
                        }
                        sdEditor = sdPrefs.edit();
                    }
                } else if (sdEditor != null) {
                    rc &= sdEditor.commit();
                }
            }

            // Reopens the SD store after writing, as reload() does, swallowing any read error.
            if (state.equals(Environment.MEDIA_MOUNTED) || (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && sdPrefs != null)) {
                try {
                    if (sdFolder != null) {
                        sdPrefs = sdFolder.getPreferences(configName, Context.MODE_PRIVATE);
                    }
                } catch (Exception ex) {
                }
            }
        }

        return rc;
    }

    /**
     * Flushes first so pending SD edits are on disk. The local copy is tried first, then the SD
     * copy, and the empty string is returned when neither store exists.
     */
    public String getString(String key) {
        flushSd();
        if (localPrefs != null) {
            if (localPrefs.getString(key, "") != "") {
                return localPrefs.getString(key, "");
            }
        }

        if (sdPrefs != null) {
            return sdPrefs.getString(key, "");
        }

        return "";
    }

    /**
     * Unlike getString, the SD copy is read only when there is no local store, so a 0 from the
     * local copy is returned as is.
     */
    public int getInt(String key) {
        int val = 0;

        flushSd();
        if (localPrefs != null) {
            val = localPrefs.getInt(key, 0);
        } else if (sdPrefs != null) {
            val = sdPrefs.getInt(key, 0);
        }

        return val;
    }

    public long getLong(String key) {
        long val = 0;

        flushSd();
        if (localPrefs != null) {
            val = localPrefs.getLong(key, 0);
        } else if (sdPrefs != null) {
            val = sdPrefs.getLong(key, 0);
        }

        return val;
    }

    /**
     * Returns the local map when a local store exists, otherwise the SD map, and null when neither
     * could be opened.
     */
    public Map<String, ?> getAll() {
        flushSd();
        if (localPrefs != null) {
            return localPrefs.getAll();
        }
        if (sdPrefs != null) {
            return sdPrefs.getAll();
        }
        return null;
    }
}
