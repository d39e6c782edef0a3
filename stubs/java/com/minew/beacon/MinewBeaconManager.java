// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): no radio here. Bluetooth reads as on, and a scan finds no beacons until deliverBeacons(list) hands some in; setBluetoothState changes the reported state.
package com.minew.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MinewBeaconManager {

    private static MinewBeaconManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MinewBeaconManagerListener listener;
    private BluetoothState state = BluetoothState.BluetoothStatePowerOn;
    private boolean scanning;
    private List<MinewBeacon> inRange = new ArrayList<>();

    private MinewBeaconManager() {
    }

    public static synchronized MinewBeaconManager getInstance(Context context) {
        if (instance == null) {
            instance = new MinewBeaconManager();
        }
        return instance;
    }

    public void setDeviceManagerDelegateListener(MinewBeaconManagerListener listener) {
        this.listener = listener;
    }

    public BluetoothState checkBluetoothState() {
        return state;
    }

    public void startScan() {
        scanning = state == BluetoothState.BluetoothStatePowerOn;
    }

    public void stopScan() {
        scanning = false;
    }

    /** Reports a new Bluetooth state to the listener, as the radio would. */
    public void setBluetoothState(final BluetoothState newState) {
        state = newState;
        if (newState != BluetoothState.BluetoothStatePowerOn) {
            scanning = false;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onUpdateState(newState);
            }
        });
    }

    /** Hands in the beacons now in range: while scanning, the listener hears which appeared, which went and the whole range. */
    public void deliverBeacons(List<MinewBeacon> beacons) {
        if (!scanning) {
            return;
        }
        final List<MinewBeacon> now = new ArrayList<>(beacons);
        final List<MinewBeacon> appeared = new ArrayList<>(now);
        appeared.removeAll(inRange);
        final List<MinewBeacon> gone = new ArrayList<>(inRange);
        gone.removeAll(now);
        inRange = now;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!appeared.isEmpty()) {
                listener.onAppearBeacons(appeared);
            }
            if (!gone.isEmpty()) {
                listener.onDisappearBeacons(gone);
            }
            listener.onRangeBeacons(now);
        });
    }
}
