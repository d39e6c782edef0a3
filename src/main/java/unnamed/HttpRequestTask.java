/*
 * run blocks on network I/O, so it must not run on the main thread, where Android throws
 * NetworkOnMainThreadException. The result crosses back through a Handler built from the context's
 * main looper at construction. params is sent as UTF-8 exactly as given, so callers must have
 * form-encoded it already. A non-200 status, an exception or a timeout all end as onFailure, and
 * each run posts exactly one callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs the form-encoded params to url and reports the reply body, or the failure, to the callback
 * on the context's main thread.
 */
final class HttpRequestTask implements Runnable {
    private final String url;
    private final StringBuffer params;
    private final Handler handler;
    private final HttpCallback callback;

    HttpRequestTask(String url, StringBuffer params, Context context, HttpCallback callback) {
        this.url = url;
        this.params = params;
        this.handler = new Handler(context.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Allows 10 s to connect and 10 s per read, so a stalled server ends as a failure
            // rather than holding the thread.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(params.toString().getBytes("UTF-8"));
            out.close();
            // Only 200 counts: any other status, 201 and 204 included, leaves result null and
            // reports failure, and the error body is never read.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; )
                    body.write(buf, 0, n);
                in.close();
                // An empty 200 body gives an empty string, not null, so it still reaches
                // onSuccess.
                result = body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        final String reply = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (reply == null)
                    callback.onFailure();
                else
                    callback.onSuccess(reply);
            }
        });
    }
}
