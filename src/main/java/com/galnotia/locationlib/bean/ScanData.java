/*
 * A plain mutable holder with public fields; BleScanListener delivers these, one list per scan
 * period.
 */
package com.galnotia.locationlib.bean;

/**
 * One iBeacon reading: identity, received signal (rssi), the advertised RSSI at 1 m (txPower),
 * the sender's address and the time (ms) it was heard.
 */
public class ScanData {
    public String uuid;
    public int major;
    public int minor;
    public int rssi;
    public int txPower;
    public String mac;
    public long time;
}
