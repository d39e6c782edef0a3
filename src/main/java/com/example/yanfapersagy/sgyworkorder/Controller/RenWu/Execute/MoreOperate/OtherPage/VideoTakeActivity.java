/*
 * Works as an invisible go-between. onCreate starts the system capture intent once,
 * onActivityResult copies the returned stream to a file through saveVideo and sets the result, and
 * every path ends in finish(). setResult is called only on success, so every failure falls through
 * to the default canceled result.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频：交给系统相机（MediaStore.ACTION_VIDEO_CAPTURE）录制，把视频复制到本应用目录，
 * 以 RESULT_OK 返回，文件路径在 "path"，Uri 在 getData()。取消或失败时以 RESULT_CANCELED 返回。
 */
public class VideoTakeActivity extends AppCompatActivity {
    /**
     * Request code for the camera only; the caller's own requestCode is handled by the caller and
     * never used here.
     */
    private static final int TAKE_VIDEO = 1;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoTakeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;// 相机已在录制，等它的结果
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent; finishing here
        // returns the default canceled result.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showMyToast("无法打开相机");
            finish();
            return;
        }
        startActivityForResult(intent, TAKE_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code return early and do not finish the activity.
        if (requestCode != TAKE_VIDEO) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = saveVideo(data.getData());
            if (file != null) {
                Intent result = new Intent();
                result.setData(Uri.fromFile(file));
                result.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, result);
            } else {
                ToastUtils.showMyToast("视频保存失败");
            }
        }
        finish();
    }

    /** 把相机给的视频复制到本应用的视频目录 */
    private File saveVideo(Uri uri) {
        // getExternalFilesDir can return null when external storage is unavailable, so the
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null for a provider; this is treated as failure and the
            // caller gets null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
