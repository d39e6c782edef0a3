/*
 * A plain mutable holder with public fields and no checks; setStationBeaconList takes a list of
 * these.
 */
package com.galnotia.locationlib.bean;

/**
 * A station beacon of the site: its iBeacon identity, where it hangs (x, y on floor floorId) and
 * its RSSI at 1 m in dBm (txPower; 0 when unknown).
 */
public class Beacon {
    public String uuid;
    public int major;
    public int minor;
    public double x;
    public double y;
    public int floorId;
    public int txPower;
}
