// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): one value read from a beacon.
package com.minew.beacon;

public class MinewBeaconValue {
    private final String stringValue;

    MinewBeaconValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
