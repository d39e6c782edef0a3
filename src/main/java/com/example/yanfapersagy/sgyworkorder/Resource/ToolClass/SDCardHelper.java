/*
 * Writes bytes or a PNG bitmap to root/dir/fileName under the shared external storage root, making
 * parent folders first, and reads a whole file back into memory. Failures are logged and returned
 * as false or null instead of thrown.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files under the external storage root; dir arguments are relative to that root.
 */
public class SDCardHelper {
    public static String getSDCardBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File getFile(String dir, String fileName) {
        // For example, dir "photos/a" and fileName "x.png" give <root>/photos/a/x.png.
        return new File(getSDCardBaseDir() + File.separator + dir, fileName);
    }

    public static boolean saveFileToSDCardCustomDir(byte[] data, String dir, String fileName) {
        File file = getFile(dir, fileName);
        File parent = file.getParentFile();
        // Returns false only when the folder is missing and cannot be made; an existing or newly
        // made folder goes on to the write.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtils.e("SDCardHelper", "save " + file + ": " + e);
            return false;
        }
    }

    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap) {
        File file = getFile(dir, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value. The result is compress's own success.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("SDCardHelper", "save " + file + ": " + e);
            return false;
        }
    }

    public static byte[] readFileToByte(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() once. read may return fewer bytes than asked,
            // so the loop keeps reading until the buffer is full or the stream ends.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            LogUtils.e("SDCardHelper", "read " + file + ": " + e);
            return null;
        }
    }
}
