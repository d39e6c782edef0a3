// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push, not served): there is no push server here. The service registers at once, alias calls succeed and the push channel reads "on"; callbacks come on the main thread. Messages are handed in through MessageReceiver.deliver*.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        private final Handler main = new Handler(Looper.getMainLooper());

        // Never calls onFailed and contacts no server, unlike the Aliyun SDK, where these calls go
        // to its push server.
        private void succeed(final CommonCallback callback, final String response) {
            if (callback != null) {
                main.post(() -> callback.onSuccess(response));
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            succeed(callback, "success");
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            succeed(callback, "success");
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            succeed(callback, "success");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            succeed(callback, "on");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            succeed(callback, "success");
        }
    };

    private PushServiceFactory() {
    }

    /**
     * Does nothing in this stub, while Aliyun's init sets up the SDK.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
