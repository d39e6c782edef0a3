// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): a beacon in range; made by hand (uuid, major, minor) and given to MinewBeaconManager.deliverBeacons, since there is no radio here.
package com.minew.beacon;

public class MinewBeacon {
    private final String uuid;
    private final String major;
    private final String minor;

    public MinewBeacon(String uuid, String major, String minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public MinewBeaconValue getBeaconValue(BeaconValueIndex index) {
        switch (index) {
            case MinewBeaconValueIndex_Major:
                return new MinewBeaconValue(major);
            case MinewBeaconValueIndex_Minor:
                return new MinewBeaconValue(minor);
            default:
                return new MinewBeaconValue(uuid);
        }
    }
}
