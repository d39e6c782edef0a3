/*
 * Builds and caches Retrofit API proxies that use Gson and RxJava2. getInstance and
 * getInstanceIndex build an http base URL from Constant.NewServerIP and rebuild their proxy
 * whenever that IP no longer appears in the stored URL, so a changed NewServerIP takes effect on
 * the next call. getInstanceIndex and getInstancePlus share mApiPlus, so whichever ran last
 * decides its server. Every getter also overwrites the shared BASE_URL, which can make a later
 * call to a different getter rebuild its proxy.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http;

import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.ProgressHelper;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    //当前使用的服务端地址
    private static String BASE_URL = "";
    /**
     * Public and static, so it can be read directly, and it stays null until getInstance has run.
     */
    public static API mApi;
    public static API mApiPlus;
    //mApiPlus 当前对应的服务端地址
    private static String mApiPlusUrl = "";
    /**
     * Given in seconds; used for the connect, write and read timeouts of both clients below.
     */
    private static final long TIMEOUT = 60;
    /**
     * Built once on the first request and never rebuilt; see getRetrofit_download_xincheng.
     */
    private static Retrofit retrofit_download_xincheng;

    /**
     * Both clients log through RetrofitLogInterceptor. They are separate instances, so the
     * per-host limit raised on httpClientPlus applies only to that client.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new RetrofitLogInterceptor()).connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS).build();

    public static OkHttpClient httpClientPlus = new OkHttpClient.Builder()
            .addInterceptor(new RetrofitLogInterceptor()).connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS).build();

    /**
     * 获得单例类
     */
    public synchronized static API getInstance() {
        if (mApi == null || !BASE_URL.contains(Constant.NewServerIP)) {
            BASE_URL = "http://" + Constant.NewServerIP + "/";
            mApi = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(createGSon()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build()
                    .create(API.class);
        }
        return mApi;
    }

    /**
     * 获得单例类
     */
    public synchronized static API getInstanceIndex() {
        // Checks mApiPlusUrl rather than BASE_URL, so a getInstance call in between does not force
        // a rebuild. A rebuild does happen after getInstancePlus, because that method stores its
        // HTTPS address here.
        if (mApiPlus == null || !mApiPlusUrl.contains(Constant.NewServerIP)) {
            BASE_URL = "http://" + Constant.NewServerIP + "/";
            mApiPlusUrl = BASE_URL;
            // Raises the per-host concurrent request limit on the shared httpClientPlus from
            // OkHttp's default of 5 to 20, and does so again on every rebuild.
            httpClientPlus.dispatcher().setMaxRequestsPerHost(20);
            mApiPlus = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(createGSon()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClientPlus)
                    .build()
                    .create(API.class);
        }
        return mApiPlus;
    }

    public synchronized static API getInstancePlus() {
        // Tests BASE_URL, which getInstance and getInstanceIndex overwrite. Calling either of them
        // before this method therefore rebuilds mApiPlus, even when it already points at this
        // address. The rebuilt proxy uses httpClient, which does not have the raised per-host
        // limit.
        if (mApiPlus == null || !BASE_URL.contains("https://yapi.baidu.com/")) {
            BASE_URL = "https://yapi.baidu.com/";
            mApiPlusUrl = BASE_URL;
            mApiPlus = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(createGSon()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build()
                    .create(API.class);
        }
        return mApiPlus;
    }

    //配置Gson
    private static Gson createGSon() {
        // serializeNulls writes null fields into request JSON instead of leaving them out.
        // IDENTITY keeps Java field names unchanged as JSON keys.
        Gson gson = new GsonBuilder()
                .serializeNulls()//序列化 空字段
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
        return gson;
    }

    public static Retrofit getRetrofit_download_xincheng() {
        // Not synchronized, and built only once, with whatever BASE_URL holds at the first call,
        // so later server changes never reach it. It uses a progress-tracking client from
        // ProgressHelper with a 30 s connect timeout and 90 s read and write timeouts, plain Gson,
        // and no RxJava adapter.
        if (retrofit_download_xincheng == null) {
            retrofit_download_xincheng = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .client(ProgressHelper.addProgress(null)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(90, TimeUnit.SECONDS)
                            .writeTimeout(90, TimeUnit.SECONDS)
                            .build())
                    .build();
        }
        return retrofit_download_xincheng;
    }
}
