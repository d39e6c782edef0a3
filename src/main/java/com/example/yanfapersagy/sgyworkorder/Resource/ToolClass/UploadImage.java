/*
 * Streams one file as the raw body of a POST and returns either the reply text or one of two fixed
 * messages. Callers compare the result with FAIL and NETWORK_ERROR to tell the outcomes apart. Any
 * exception, including a missing file, a bad url or a timeout, maps to NETWORK_ERROR. A status
 * outside 200–299 maps to FAIL.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a file to the image service. The url is API.IP.ServerImageUp with the file's key
 * appended; the body is the file's bytes. Returns the service's reply (JSON with "Result"),
 * "上传失败" when the service refuses the file, or "网络异常，请检查网络后重试" when it cannot be
 * reached. Blocking: call it off the main thread.
 */
public class UploadImage {
    public static final String FAIL = "上传失败";
    public static final String NETWORK_ERROR = "网络异常，请检查网络后重试";

    public static String uploadFiles(File file, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 30 seconds to connect, and 60 seconds for each read while waiting for the reply.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode sends the file length as Content-Length and streams the body
            // without holding the whole file in memory.
            conn.setFixedLengthStreamingMode(file.length());
            // The request body is closed before getResponseCode, which completes the request.
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            int code = conn.getResponseCode();
            // Example: 404 or 500 returns FAIL, and the error body is not read.
            if (code < 200 || code >= 300) {
                LogUtils.e("UploadImage", "HTTP " + code + " for " + url);
                return FAIL;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
                // The reply is decoded as UTF-8 whatever charset the response declares.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            LogUtils.e("UploadImage", "upload " + file + ": " + e);
            return NETWORK_ERROR;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early returns.
                conn.disconnect();
            }
        }
    }
}
