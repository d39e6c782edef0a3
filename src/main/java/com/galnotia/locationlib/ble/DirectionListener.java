/*
 * A single callback, called once for each new heading.
 */
package com.galnotia.locationlib.ble;

/**
 * Receives each compass heading (azimuth in degrees).
 */
public interface DirectionListener {
    void getDirection(float direction);
}
