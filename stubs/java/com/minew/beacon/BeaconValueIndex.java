// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): which value of a beacon to read.
package com.minew.beacon;

public enum BeaconValueIndex {
    MinewBeaconValueIndex_UUID, MinewBeaconValueIndex_Major, MinewBeaconValueIndex_Minor
}
