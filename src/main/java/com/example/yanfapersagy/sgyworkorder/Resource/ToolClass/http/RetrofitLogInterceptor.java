/*
 * Logs each request's URL and body, passes the request down the OkHttp chain, then logs the
 * response body and the elapsed milliseconds. Reading the body consumes it, so intercept rebuilds
 * the response around the string it read, and callers can still parse it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

/**
 * 自定义 Interceptor
 * 打印请求和返回的日志
 */
public class RetrofitLogInterceptor implements Interceptor {

    public static String TAG = "RetrofitLogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();

        Log.e(TAG, "=============Start=================");

        //得到请求地址
        Log.e(TAG, "请求地址：|" + " " + request.url());
        //得到请求参数
        printParams(request.body());

        // newBuilder().build() yields an equivalent request, and that copy is what gets sent.
        Request request1 = request.newBuilder()
                .build();
        //记录请求耗时
        long startNs = System.currentTimeMillis();
        //发送请求，获取response
        Response response = chain.proceed(request1);
        //得到请求时间
        long tookMs = System.currentTimeMillis() - startNs;


        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and consumes it, so every response through
        // this interceptor is fully buffered before callers see it.
        String bodyString = response.body().string();
        LogUtil.e(TAG, "请求体返回：| Response:" + bodyString);
        Log.e(TAG, "----------请求耗时:" + tookMs + "毫秒----------");
        Log.e(TAG, "=============End=================");
        // A new body built from the logged string, with the original media type, replaces the
        // consumed one. Without it, downstream code would get a body that was already read.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, bodyString))
                .build();
    }

    private void printParams(RequestBody body) {
        //没有请求体（如GET请求）时不打印参数
        if (body == null) {
            return;
        }
        final Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            // Decodes with the charset named in the content type. It falls back to UTF-8 when
            // there is no content type or the type names no charset.
            String result = buffer.readString(contentType != null ? contentType.charset(Util.UTF_8) : charset);
            LogUtil.e(TAG, "请求参数：| " + result);
            LogUtil.ePrint(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
