/*
 * Single-method callback, so it can be implemented by a lambda or an anonymous class.
 */
package unnamed;

import com.galnotia.locationlib.bean.Beacon;

import java.util.List;

/**
 * Receives LocationSdk's events: -1 carries the station beacons, other codes report a state.
 */
public interface BeaconListener {
    void onBeaconEvent(List<Beacon> list, int event);
}
