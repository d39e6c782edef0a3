/*
 * Turns beacon events into changes for the LocationUtils it wraps. Code -1 with beacons replaces
 * the station beacon list that the scan handlers locate against. Code -1 with no beacons reports a
 * zero position with status 4, code 2001 with status 2 and code 2010 with status 3, each with
 * distance 20.
 */
package unnamed;

import com.galnotia.locationlib.LocationUtils;
import com.galnotia.locationlib.bean.Beacon;

import java.util.List;

public final class BeaconEventHandler implements BeaconListener {
    private LocationUtils utils;

    public BeaconEventHandler(LocationUtils locationUtils) {
        this.utils = locationUtils;
    }

    @Override
    public final void onBeaconEvent(List<Beacon> list, int i) {
        // Codes other than -1, 2001 and 2010 have no effect, and a null list counts as empty.
        if (i == -1) {

            if (list == null || list.size() == 0) {
                LocationUtils.getListener(this.utils)
                        .onPositionChange(0.0d, 0.0d, 0, LocationUtils.getOrientationDetector(this.utils).azimuth, 4, 20.0d);
            } else {
                // Cleared before adding so beacons from an earlier event never linger.
                LocationUtils.getStationBeaconList(this.utils).clear();
                LocationUtils.getStationBeaconList(this.utils).addAll(list);
            }
        } else if (i == 2001) {
            LocationUtils.getListener(this.utils)
                    .onPositionChange(0.0d, 0.0d, 0, LocationUtils.getOrientationDetector(this.utils).azimuth, 2, 20.0d);
        } else if (i == 2010) {
            LocationUtils.getListener(this.utils)
                    .onPositionChange(0.0d, 0.0d, 0, LocationUtils.getOrientationDetector(this.utils).azimuth, 3, 20.0d);
        }
    }
}
