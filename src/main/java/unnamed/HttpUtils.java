/*
 * Sends form-style posts in the background: post joins the map into a body and hands it to a
 * shared cached thread pool, returning at once.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpUtils {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Context context, String url, HttpCallback httpCallback, Map<String, Object> map) {
        StringBuffer stringBuffer = new StringBuffer();

        for (String key : map.keySet()) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append("&");
            }
            stringBuffer.append(key);
            stringBuffer.append("=");
            // Values use their string form, so {a=1, b=x} gives a=1&b=x in the map's iteration
            // order; the map must not be null.
            stringBuffer.append(map.get(key));
        }
        executor.execute(new HttpRequestTask(url, stringBuffer, context, httpCallback));

    }
}
