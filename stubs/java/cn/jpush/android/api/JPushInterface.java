// Stand-in for the JPush SDK (cn.jpush, not served): there is no push server here. Init registers at once, the connection reads as up, and alias/tag calls succeed (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean getConnectionState(Context context) {
        return true;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.gotResult(0, newAlias, tags);
            }
        });
    }

    /**
     * Does nothing here; the SDK deletes the alias and reports the outcome through
     * onAliasOperatorResult.
     */
    public static void deleteAlias(Context context, int sequence) {
    }
}
