/*
 * Turns the system's Wi-Fi state broadcasts into a code for one registered listener: 1 when Wi-Fi
 * is enabled, 2 for any other state.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

public class WifiStateReceiver extends BroadcastReceiver {

    public interface WifiStateListener {
        void sendWifiState(int result);
    }

    /**
     * Holds a single listener: setting another replaces it, and with none set the broadcasts are
     * only logged.
     */
    public WifiStateListener wifiStateListener;

    public void setWifiStateListener(WifiStateListener wifiStateListener) {
        this.wifiStateListener = wifiStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions the receiver may be registered for are ignored.
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A broadcast without the extra defaults to the disabled state and so reports 2.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);

            switch (wifiState) {
                case WifiManager.WIFI_STATE_ENABLED:
                    LogUtils.e("wifi开关打开广播");
                    if (wifiStateListener != null) {
                        wifiStateListener.sendWifiState(1);
                    }
                    break;
                // Enabling, disabling, disabled and unknown states all land here, so 2 does not
                // mean the switch is fully off.
                default:
                    LogUtils.e("wifi开关关闭广播");
                    if (wifiStateListener != null) {
                        wifiStateListener.sendWifiState(2);
                    }
                    break;
            }
        }
    }
}
