/*
 * Keeps values on disk so they outlive the process, one file per key in a cache subfolder. get
 * hands out one instance per folder path, and every read and write on it is synchronized, so calls
 * through that instance are serialized. Objects go through Java serialization and bitmaps through
 * PNG; failures are logged and turn into null or a no-op rather than exceptions.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache under the app's cache folder "ACache": one file per key, holding a serialized object
 * or a PNG bitmap.
 */
public class ACache {
    /**
     * Maps folder path to instance; guarded by the static synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        if (!mDir.exists()) {
            mDir.mkdirs();          // the cache folder may have been cleared since
        }
        // The file name is the decimal hashCode of the key, e.g. key "a" is stored as file 97; a
        // null key throws.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        // Putting null deletes the entry, so a later read returns null.
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.e("ACache", "put " + key + ": " + e);
        }
    }

    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Gives null both for a missing file and for one that fails to read or deserialize, so
            // a caller cannot tell them apart.
            return in.readObject();
        } catch (Exception e) {
            LogUtils.e("ACache", "get " + key + ": " + e);
            return null;
        }
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // PNG is lossless and ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogUtils.e("ACache", "put bitmap " + key + ": " + e);
        }
    }

    public synchronized Bitmap getAsBitmap(String key) {
        File f = file(key);
        // decodeFile returns null for a file it cannot decode, such as one holding a serialized
        // object under the same key.
        return f.exists() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }

    public synchronized boolean remove(String key) {
        // False when no file existed for the key.
        return file(key).delete();
    }
}
