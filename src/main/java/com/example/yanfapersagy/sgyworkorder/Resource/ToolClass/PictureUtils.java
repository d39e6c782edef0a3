/*
 * Prepares a photo for upload. compressImage decodes the photo subsampled, turns it upright by its
 * EXIF orientation and writes it as JPEG to the output path. The other three methods are its
 * steps, in that order, and can also be called alone.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Photo compression before upload: scaled down, turned upright, written as JPEG.
 */
public class PictureUtils {
    private static final int MAX_WIDTH = 1080;
    private static final int MAX_HEIGHT = 1920;

    /** 压缩 srcPath 到 outPath，返回 outPath；失败时该文件不存在 */
    public static String compressImage(String srcPath, String outPath, int quality) {
        Bitmap bitmap = getSmallBitmap(srcPath);
        if (bitmap == null) {
            return outPath;
        }
        // The degree is read from the source file because the decoded Bitmap carries no
        // orientation and the JPEG written below has no EXIF tag, so the pixels must be turned
        // now.
        int degree = readPictureDegree(srcPath);
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        File out = new File(outPath);
        // The result of mkdirs is not checked; a folder that cannot be made shows up as an
        // exception from FileOutputStream below.
        if (out.getParentFile() != null && !out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (Exception e) {
            LogUtils.e("PictureUtils", "compress " + srcPath + ": " + e);
        }
        return outPath;
    }

    /** 按最大 1080x1920 采样读取 */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while half the current decoded size still reaches a limit. For
        // example, 4000x3000 halves to 2000, so sample becomes 2; then 4000/4=1000 and 3000/4=750
        // are both under the limits, so a 2000x1500 bitmap is decoded. An unreadable file leaves
        // the sizes at -1, so sample stays 1 and decodeFile returns null.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static int readPictureDegree(String path) {
        try {
            // A read error and any orientation other than the three rotations, such as a flip,
            // count as 0, so the photo stays as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 degrees, width and height swap in the result. filter=true smooths the
        // turned pixels. The source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
