/*
 * Wraps every response body of a client built through addProgress in a counting source, so reading
 * the body reports bytes read, total length and end or failure. The handler is one static field
 * shared by all such clients. Setting a new one replaces the listener for every download, and
 * reports made while it is null are dropped. Reports come from the thread that reads the body.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.Bean.ProgressBean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Adds download progress to an OkHttp client: every response body is read through a counter that
 * reports to the handler set last with setProgressHandler.
 */
public class ProgressHelper {
    private static ProgressHandler mProgressHandler;

    public static void setProgressHandler(ProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    /** builder 为 null 时新建 */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // As a network interceptor it wraps the body coming off the network. The same builder is
        // returned for further chaining.
        builder.addNetworkInterceptor(chain -> {
            Response original = chain.proceed(chain.request());
            return original.newBuilder().body(new ProgressResponseBody(original.body())).build();
        });
        return builder;
    }

    private static void report(long read, long total, boolean done, boolean error) {
        // The field is read once into a local, so a concurrent setProgressHandler cannot change it
        // between the null check and the call.
        ProgressHandler handler = mProgressHandler;
        if (handler != null) {
            ProgressBean bean = new ProgressBean();
            bean.setBytesRead(read);
            bean.setContentLength(total);
            bean.setDone(done);
            bean.setError(error);
            handler.sendMessage(bean);
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is created once and cached, so every read of the body passes
            // through a single counter.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n;
                    try {
                        n = super.read(sink, byteCount);
                    } catch (IOException e) {
                        // A failed read reports the bytes counted so far with error set, then
                        // rethrows so the caller still sees the failure.
                        report(total, contentLength(), false, true);
                        throw e;
                    }
                    // At end of stream (n == -1) the total stays the same and done is reported. A
                    // 1000-byte body read as 600 then 400 reports (600, false), (1000, false),
                    // then (1000, true).
                    total += n != -1 ? n : 0;
                    report(total, contentLength(), n == -1, false);
                    return n;
                }
            };
        }
    }
}
