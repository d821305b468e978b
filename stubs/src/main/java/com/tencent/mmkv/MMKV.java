/*
 * Stands in for MMKV (com.tencent:mmkv), the key-value store the app keeps small state in. Its
 * served AAR holds only Android native code, which does not load on this JVM. This one keeps one
 * key-value map per store id in a properties file under <filesDir>/mmkv (set by initialize), and
 * writes the file on every change, so a new instance reads back what the last one wrote. Only the
 * members the app calls are here, some under the short names R8 gave them in the app's calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the root directory (<filesDir>/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        OPEN.clear();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return k(SINGLE_PROCESS_MODE, DEFAULT_ID);
    }

    /** The store with the given id (mmkvWithID); the mode only matters across processes. */
    public static synchronized MMKV k(int mode, String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = OPEN.get(id);
        if (store == null) {
            store = new MMKV(new File(rootDir, id));
            OPEN.put(id, store);
        }
        return store;
    }

    /** All keys (allKeys), or null when the store is empty. */
    public synchronized String[] a() {
        if (values.isEmpty()) {
            return null;
        }
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized boolean encode(String key, int value) {
        values.setProperty(key, Integer.toString(value));
        return save();
    }

    public synchronized boolean encode(String key, boolean value) {
        values.setProperty(key, Boolean.toString(value));
        return save();
    }

    public synchronized boolean encode(String key, long value) {
        values.setProperty(key, Long.toString(value));
        return save();
    }

    /** SharedPreferences.Editor's putString (the real MMKV is its own editor; its write is immediate). */
    public synchronized MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    /** The value first and the key second, as the app calls it. */
    public synchronized MMKV putLong(long value, String key) {
        encode(key, value);
        return this;
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    /** remove(key): the value under key goes (the store's editor form of removeValueForKey). */
    public synchronized MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
