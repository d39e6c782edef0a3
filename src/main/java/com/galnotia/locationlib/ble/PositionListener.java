/*
 * A single callback that carries the whole fix, heading and status in one call.
 */
package com.galnotia.locationlib.ble;

/**
 * Receives each located position. code 0 is a usable fix; 1 no reliable fix; 2 and 3 the SDK's
 * events 2001 and 2010; 4 no station beacons. direction is the compass azimuth, distance the fix's
 * estimated accuracy in metres.
 */
public interface PositionListener {
    void onPositionChange(double x, double y, int floorId, float direction, int code, double distance);
}
