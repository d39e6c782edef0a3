// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): scan callbacks.
package com.minew.beacon;

import java.util.List;

public interface MinewBeaconManagerListener {
    void onAppearBeacons(List<MinewBeacon> minewBeacons);

    void onDisappearBeacons(List<MinewBeacon> minewBeacons);

    void onRangeBeacons(List<MinewBeacon> minewBeacons);

    void onUpdateState(BluetoothState state);
}
