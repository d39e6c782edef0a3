/*
 * Configures the app-wide Glide instance. applyOptions sets the disk and memory cache sizes and a
 * lower-memory default bitmap format. registerComponents sends network image loads through an
 * OkHttp client with 30-second connect, read and write timeouts. @Excludes drops the library's own
 * OkHttp module, so only this GlideUrl loader registration applies.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@Excludes(OkHttpLibraryGlideModule.class)
public class MyGlideModules extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        /**
         * 最大缓存50M
         */
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,getFilePath(),50*1024*1024));
        /**
         * 设置内存缓存大小 为最大可用内存的1/8.
         */
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory()) / 8;
        // Example: a 256 MiB heap limit gives 268435456 / 8 = 33554432 bytes, or 32 MiB. The long
        // is cast to int before the division.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        /**
         * 使用RGB_565而不是ARGB_8888来保存内存
         */
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
    }

    /**
     * Builds a JianDan path under external storage and creates the directory, with its parents,
     * when it is absent; the result is passed as the disk cache name.
     */
    private String getFilePath() {
        String filePath = Environment.getExternalStorageDirectory()+"/JianDan";
        File file = new File(filePath);
        if (!file.exists()) file.mkdirs();
        return filePath;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // replace, rather than append, removes the GlideUrl loaders registered earlier, so every
        // URL load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }




}
