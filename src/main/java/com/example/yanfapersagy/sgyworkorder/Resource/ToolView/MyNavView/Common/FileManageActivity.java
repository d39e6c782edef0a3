/*
 * An activity that lets the user browse external storage with a FileSelectorView and returns the
 * chosen file to its caller. launch starts it for result with request code 1003; selecting a file
 * puts its absolute path in the "path" extra with RESULT_OK and finishes. Files whose extension is
 * in picType get an icon decoded by revitionImageSize at up to 50x50, others the library's default
 * icon. The other static helpers decode bitmaps or look up MediaStore thumbnails and are not
 * called from onCreate.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.hz.android.fileselector.DefaultFileIconCreator;
import com.hz.android.fileselector.FileSelectorView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileManageActivity extends FatherActivity {
    @BindView(R.id.file_selector_view)
    FileSelectorView fileSelectorView;
    private FileSelectorView.FileIconCreator mFileIconCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manage);
        ButterKnife.bind(this);
        mFileIconCreator = new DefaultFileIconCreator(this);
        // A child path of "" resolves to the external storage directory itself, which is where
        // browsing starts.
        fileSelectorView.setCurrentDirectory(new File(Environment.getExternalStorageDirectory(), ""));
        fileSelectorView.setFileIconCreator(new FileSelectorView.FileIconCreator() {
            @Override
            public Drawable getIcon(File file) {
                // A failed image decode falls through to return null, leaving that file without an
                // icon.
                if (isImage(file)) {//若该文件是图片则取它的bitmap设为选择器内部相应的文件图标
                    try {
                        Bitmap bitmap = revitionImageSize(file.getPath(), 50, 50);
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        return drawable;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return mFileIconCreator.getIcon(file);
                }
                return null;
            }
        });
        fileSelectorView.setTextSize(15);
        fileSelectorView.setTextColor(getResources().getColor(R.color.black_272727));
        fileSelectorView.setBackgroundResource(R.color.white_FFFFFF);
        fileSelectorView.setIconSize(100);
        fileSelectorView.setOnFileSelectedListener(new FileSelectorView.OnFileSelectedListener() {
            @Override
            public void onSelected(File file) {
                Intent intent = new Intent();
                intent.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFilePathChanged(File file) {
            }
        });
        // Library comparator that orders entries ascending.
        fileSelectorView.setFileSortComparator(new FileSelectorView.FileAscSortComparator());
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FileManageActivity.class);
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Extensions in lowercase; isImage also accepts their full uppercase form, so mixed case such
     * as "Jpg" is not matched.
     */
    private static String[] picType = {"gif", "jp2", "jpe", "jpeg", "jpg", "png", "svf", "tif", "tiff", "bmp", "ai", "psd", "eps"};

    /**
     * 判断一个File是否是一张图片文件(依据末尾的后缀判定)
     */
    public boolean isImage(File file) {
        // Names without a dot have no extension and are not images.
        if (file == null || TextUtils.isEmpty(file.getName()) || file.getName().lastIndexOf(".") == -1) {
            return false;
        }
        // Takes the text after the last dot, e.g. "a.b.PNG" gives "PNG", which matches "png" in
        // uppercase; a name ending with a dot gives an empty string that matches nothing.
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
        LogUtils.e("end------" + end);
        for (String type : picType) {
            if (type.equals(end) || type.toUpperCase().equals(end))
                return true;
        }
        return false;
    }

    /**
     * 将路径下的图片文件生成一个bitmap
     */
    public static Bitmap fileToBitmap(String filePath) throws IOException {
        Bitmap bitmap = null;
        File file = new File(filePath);
        int requiredSize = 50;//定义按大小缩放的大小比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(file);
        BitmapFactory.decodeStream(fis, null, options);
        fis.close();
        int scale = 1;
        if (options.outHeight > requiredSize || options.outWidth > requiredSize) {
            // Equals 2 to the power of round(log2(longer side / 50)): 400 px gives 8 and a 50 px
            // result, while 120 px gives log2 2.4, rounded to 2, so scale 4 and a 30 px result.
            scale = (int) Math.pow(2, (int) Math.round(Math.log(requiredSize / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = scale;
        fis = new FileInputStream(file);
        bitmap = BitmapFactory.decodeStream(fis, null, options2);
        fis.close();
        return bitmap;
    }

    /**
     * 通过图片的路径获取图片ID.
     */
    public static String getImageIdFromPath(ContentResolver cr, String path) {
        String imageID = null;
        String where = MediaStore.Images.Media.DATA + " = ?";
        String[] whereArgs = new String[]{String.valueOf(path)};
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, whereArgs, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        cursor.moveToFirst();
        imageID = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        cursor.close();
        if (imageID == null) {
            return null;
        }
        return imageID;
    }

    /**
     * 通过图片的id获取缩略图.
     */
    public static Bitmap getThumbnailsFromImageId(ContentResolver cr, String image_id) {
        if (image_id != null && !image_id.equals("")) {
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, Long.parseLong(image_id), MediaStore.Images.Thumbnails.MINI_KIND, options);
            return bitmap;
        }
        return null;
    }

    /**
     * 将当前路径下的图片按比例缩小
     */
    public static Bitmap revitionImageSize(String path, int maxWidth, int maxHeight) throws IOException {
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int i = 0;
            Bitmap bitmap = null;
            while (true) {
                // Each step halves both sides by shifting, e.g. 400x300 into 50x50 fails at i 0 to
                // 2 and fits at i 3 (50x37), giving inSampleSize 8.
                if ((options.outWidth >> i <= maxWidth) && (options.outHeight >> i <= maxHeight)) {
                    in = new BufferedInputStream(new FileInputStream(new File(path)));
                    options.inSampleSize = (int) Math.pow(2.0, i);
                    // Clears the bounds-only flag so this second decode returns pixels; the same
                    // options object still holds the measured size.
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                    break;
                }
                i += 1;
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
