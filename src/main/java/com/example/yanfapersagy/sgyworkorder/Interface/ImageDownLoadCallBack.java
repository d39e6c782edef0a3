/*
 * Download result callback: success arrives as either a Bitmap or a File, and failure carries no
 * detail.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {


    public void onDownLoadSuccess(Bitmap bitmap);

    public void onDownLoadSuccess(File file);

    public  void onDownLoadFailed();
}
