// Stand-in for the Minew BLE beacon SDK (com.minew.beacon, not served): the Bluetooth adapter's state as the beacon manager reports it.
package com.minew.beacon;

public enum BluetoothState {
    BluetoothStateNotSupported, BluetoothStatePowerOff, BluetoothStatePowerOn
}
