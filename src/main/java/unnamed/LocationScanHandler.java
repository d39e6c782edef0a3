/*
 * Turns each BLE scan into a position callback for LocationUtils. Under the shared lock it asks
 * BleManager.locate for a fix, then takes a first fix, blends a same-floor fix into the stored
 * position, or counts readings before a floor change. Each path ends in at most one
 * onPositionChange call: status 0 for an accepted fix, 1 for a rejected one.
 */
package unnamed;

import com.galnotia.locationlib.LocationUtils;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.bean.ScanData;
import com.galnotia.locationlib.ble.PositionListener;

import java.util.List;

public final class LocationScanHandler implements ScanDataListener {
    private LocationUtils locationUtils;

    public LocationScanHandler(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public final void onScanData(List<ScanData> list) {
        // Done outside the lock and even with no position listener, so scan consumers get every
        // batch.
        if (!(LocationUtils.getScanListener(this.locationUtils) == null)) {
            LocationUtils.getScanListener(this.locationUtils).getScanBuffer(list);
        }
        if (!(LocationUtils.getListener(this.locationUtils) == null)) {
            // The lock guards the stored position, station list and floor counters, which this
            // method reads and rewrites in several steps.
            synchronized (LocationUtils.getLock(this.locationUtils)) {
                // With no station beacons nothing is located and no callback is made;
                // BeaconEventHandler fills this list on event -1.
                if (LocationUtils.getStationBeaconList(this.locationUtils).size() == 0) {
                    return;
                }
                // locate gets the last stored x, y and floor plus the first-location flag, and
                // returns x, y, floorId, time and distance.
                Position locate =
                        BleManager.locate(LocationUtils.getPosition(this.locationUtils).x, LocationUtils.getPosition(this.locationUtils).y,
                                LocationUtils.getPosition(this.locationUtils).floorId, LocationUtils.getStationBeaconList(this.locationUtils),
                                list, LocationUtils.isFirstLocation(this.locationUtils));
                if (LocationUtils.isFirstLocation(this.locationUtils)) {
                    // A first fix counts only if both coordinates are nonzero; otherwise the
                    // status 1 call below reports a zero position and distance 20.
                    if (locate.x != 0.0d) {
                        if (locate.y != 0.0d) {
                            // Called with false before the stored position is replaced wholesale,
                            // time included, so the next blend starts from this fix.
                            LocationUtils.markNotFirstLocation(this.locationUtils, false);
                            LocationUtils.getPosition(this.locationUtils).x = locate.x;
                            LocationUtils.getPosition(this.locationUtils).y = locate.y;
                            LocationUtils.getPosition(this.locationUtils).floorId = locate.floorId;
                            LocationUtils.getPosition(this.locationUtils).time = locate.time;
                            LocationUtils.getListener(this.locationUtils).onPositionChange(LocationUtils.getPosition(this.locationUtils).x,
                                    LocationUtils.getPosition(this.locationUtils).y, LocationUtils.getPosition(this.locationUtils).floorId,
                                    LocationUtils.getOrientationDetector(this.locationUtils).azimuth, 0, locate.distance);
                            return;
                        }
                    }
                    LocationUtils.getListener(this.locationUtils)
                            .onPositionChange(0.0d, 0.0d, 0, LocationUtils.getOrientationDetector(this.locationUtils).azimuth, 1, 20.0d);
                } else if (locate.distance < 10.0d) {
                    PositionListener listener;
                    double x;
                    double y;
                    int floorId;
                    float azimuth;
                    double distance;
                    if (locate.floorId == LocationUtils.getPosition(this.locationUtils).floorId) {
                        double newY;
                        double newX;
                        // When isSameTime returns false for the stored and new times under
                        // checkTime, the two positions are blended; otherwise the new fix is used
                        // as is.
                        if (!BleManager.isSameTime(LocationUtils.getPosition(this.locationUtils).time, locate.time,
                                LocationUtils.getCheckTime(this.locationUtils))) {
                            // blend the previous and the new position with weights chosen by the motion state
                            LocationUtils proportionOwner = this.locationUtils;
                            LocationUtils motionOwner = this.locationUtils;
                            float[] selectedProportion =
                                    LocationUtils.getSelectedProportion(proportionOwner, LocationUtils.getMotionDetector(motionOwner).isMotionDetected());
                            // Example: weights 0.6 and 0.4 with stored x 10 and new x 20 give
                            // 0.6*10 + 0.4*20 = 14.
                            newX = (((double) selectedProportion[0]) * LocationUtils.getPosition(this.locationUtils).x)
                                    + (((double) selectedProportion[1]) * locate.x);
                            newY = (((double) selectedProportion[0]) * LocationUtils.getPosition(this.locationUtils).y)
                                    + (((double) selectedProportion[1]) * locate.y);
                        } else {
                            newX = locate.x;
                            newY = locate.y;
                        }
                        // A same-floor fix resets every floor counter, so a pending floor change
                        // must start counting again.
                        LocationUtils.clearFloorArray(this.locationUtils);
                        LocationUtils.getPosition(this.locationUtils).x = newX;
                        LocationUtils.getPosition(this.locationUtils).y = newY;
                        // floorId is left as stored, since it already equals locate.floorId.
                        LocationUtils.getPosition(this.locationUtils).time = locate.time;
                        listener = LocationUtils.getListener(this.locationUtils);
                        x = LocationUtils.getPosition(this.locationUtils).x;
                        y = LocationUtils.getPosition(this.locationUtils).y;
                        floorId = LocationUtils.getPosition(this.locationUtils).floorId;
                        azimuth = LocationUtils.getOrientationDetector(this.locationUtils).azimuth;
                        distance = locate.distance;
                    } else {
                        // switch floors only after more than 4 consecutive readings on the new floor
                        int floorCount = LocationUtils.getFloorArray(this.locationUtils)[locate.floorId] + 1;
                        // Clearing before writing back keeps only this floor's count, so it grows
                        // only over consecutive readings on one new floor. Example: floor 2 read
                        // five times in a row reaches 5 and switches; a floor 3 reading in between
                        // restarts it at 1. locate.floorId must lie within the array.
                        LocationUtils.clearFloorArray(this.locationUtils);
                        LocationUtils.getFloorArray(this.locationUtils)[locate.floorId] = floorCount;
                        if (floorCount > 4) {
                            LocationUtils.getPosition(this.locationUtils).x = locate.x;
                            LocationUtils.getPosition(this.locationUtils).y = locate.y;
                            LocationUtils.getPosition(this.locationUtils).floorId = locate.floorId;
                            LocationUtils.getPosition(this.locationUtils).time = locate.time;
                            LocationUtils.clearFloorArray(this.locationUtils);
                            listener = LocationUtils.getListener(this.locationUtils);
                            x = LocationUtils.getPosition(this.locationUtils).x;
                            y = LocationUtils.getPosition(this.locationUtils).y;
                            floorId = LocationUtils.getPosition(this.locationUtils).floorId;
                            azimuth = LocationUtils.getOrientationDetector(this.locationUtils).azimuth;
                            distance = locate.distance;
                        } else {
                            // Until the switch, computePosition on the raw scan supplies the
                            // position, and its floor is what gets stored and reported.
                            Position computePosition = LocationUtils.computePosition(this.locationUtils, list);
                            LocationUtils.getPosition(this.locationUtils).x = computePosition.x;
                            LocationUtils.getPosition(this.locationUtils).y = computePosition.y;
                            LocationUtils.getPosition(this.locationUtils).floorId = computePosition.floorId;
                            LocationUtils.getPosition(this.locationUtils).time = computePosition.time;
                            listener = LocationUtils.getListener(this.locationUtils);
                            x = LocationUtils.getPosition(this.locationUtils).x;
                            y = LocationUtils.getPosition(this.locationUtils).y;
                            floorId = LocationUtils.getPosition(this.locationUtils).floorId;
                            azimuth = LocationUtils.getOrientationDetector(this.locationUtils).azimuth;
                            distance = computePosition.distance;
                        }
                    }
                    // One callback serves all three accepted paths, with status 0.
                    listener.onPositionChange(x, y, floorId, azimuth, 0, distance);
                } else {
                    LocationUtils.getListener(this.locationUtils)
                            .onPositionChange(0.0d, 0.0d, 0, LocationUtils.getOrientationDetector(this.locationUtils).azimuth, 1, 20.0d);
                }
            }
        }
    }
}
