/*
 * Resolves each image reference through source into a Glide model, then loads it with per-method
 * options such as circle crop, rounded corners, placeholder or thumbnail. Methods with an isFile
 * flag, or taking an SD card path, skip source and load the string as a plain File. Every request
 * goes through Glide.with(context), so it follows that context's lifecycle.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.io.File;

/**
 * Image loading through Glide. A key of the image service gets API.IP.ServerImageDown in front;
 * an http(s) address or a local path is loaded as it is.
 */
public class GlideUtils {
    private static final int CORNER_DP = 4;

    /**
     * URI-like prefixes are checked first, and "http" also covers https. Next comes an absolute
     * path that exists on disk. Anything else, even "/a.jpg" when that file is missing, becomes a
     * server key, and an empty value yields null.
     */
    private static Object source(String pathOrKey) {
        if (TextUtils.isEmpty(pathOrKey)) {
            return null;
        }
        if (pathOrKey.startsWith("http") || pathOrKey.startsWith("file:") || pathOrKey.startsWith("content:")) {
            return pathOrKey;
        }
        File file = new File(pathOrKey);
        if (pathOrKey.startsWith("/") && file.exists()) {
            return file;
        }
        return API.IP.ServerImageDown + pathOrKey;
    }

    /** 头像：无图时显示默认头像 */
    public static void loadHeadImg(Context context, String headPortrait, String name, CustomHeadImageView view) {
        if (view == null) {
            return;
        }
        Object src = source(headPortrait);
        if (src == null) {
            // With nothing to load, the default avatar is set directly. A later failed load shows
            // the same image through error.
            view.setImageResource(R.mipmap.headimg_danner);
            return;
        }
        Glide.with(context).load(src)
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.headimg_danner).error(R.mipmap.headimg_danner))
                .into(view);
    }

    public static void loadImageViewCornersByPath(Context context, String path, ImageView view) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image. The 4
        // dp radius is converted to pixels for the context's density.
        Glide.with(context).load(source(path))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, CORNER_DP))))
                .into(view);
    }

    public static void loadImageViewCornersByPathTwo(Context context, String path, ImageView view) {
        loadImageViewCornersByPath(context, path, view);
    }

    public static void loadImageViewCircle(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadImage(Context context, String path, ImageView view, boolean isFile) {
        // With isFile true the path goes straight into new File and is not resolved by source.
        Glide.with(context).load(isFile ? new File(path) : source(path)).into(view);
    }

    public static void loadImageView(Context context, String path, ImageView view, int placeholder) {
        // The same drawable serves as placeholder while loading and as the image shown on failure.
        Glide.with(context).load(source(path))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    public static void loadImageView(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadImageViewFromSDcard(Context context, String path, ImageView view) {
        // A null path loads a null model, which Glide treats as a failed request.
        Glide.with(context).load(path == null ? null : new File(path)).into(view);
    }

    public static void loadCustomImage(Context context, String url, ImageView view) {
        Glide.with(context).load(source(url)).into(view);
    }

    /** 先显示 thumbnail 比例的缩略图，再显示原图 */
    public static void showImgWithThumbnail(Context context, String url, float thumbnail, ImageView view, boolean isFile) {
        // thumbnail is a size multiplier: 0.1 first shows a copy at a tenth of the size, replaced
        // when the full image arrives.
        Glide.with(context).load(isFile ? new File(url) : source(url)).thumbnail(thumbnail).into(view);
    }
}
