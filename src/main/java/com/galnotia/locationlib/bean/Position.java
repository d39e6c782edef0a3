/*
 * A plain mutable holder whose fields all start at zero; OfflineLocationUtils keeps one, and
 * BleManager.computePosition returns one.
 */
package com.galnotia.locationlib.bean;

/**
 * A located point: x and y on floor floorId, time (ms) of the readings it came from, and distance,
 * the estimated distance in metres to the nearest beacon used (its accuracy).
 */
public class Position {
    public double x;
    public double y;
    public int floorId;
    public long time;
    public double distance;
}
