/*
 * Positions against OfflineLocationUtils state on each BLE scan. Under its lock, BleManager.locate
 * turns the scan into a first fix, a same-floor blend or a counted floor change, and at most one
 * onPositionChange call follows, status 0 when accepted and 1 when rejected. No raw scan data is
 * forwarded, and this method never writes the stored position's time, so isSameTime compares each
 * fix against a time set elsewhere.
 */
package unnamed;

import com.galnotia.locationlib.OfflineLocationUtils;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.bean.ScanData;
import com.galnotia.locationlib.ble.PositionListener;

import java.util.List;

public final class OfflineScanHandler implements ScanDataListener {
    private OfflineLocationUtils utils;

    public OfflineScanHandler(OfflineLocationUtils offlineLocationUtils) {
        this.utils = offlineLocationUtils;
    }

    @Override
    public final void onScanData(List<ScanData> list) {
        // With no position listener the scan is dropped entirely.
        if (!(OfflineLocationUtils.getListener(this.utils) == null)) {
            // The lock covers the stored position, station list and floor counters, all read and
            // changed here in several steps.
            synchronized (OfflineLocationUtils.getLock(this.utils)) {
                // No station beacons means no fix and no callback.
                if (OfflineLocationUtils.getStationBeaconList(this.utils).size() == 0) {
                    return;
                }
                // locate is seeded with the stored x, y and floor and the first-location flag.
                Position locate =
                        BleManager.locate(OfflineLocationUtils.getPosition(this.utils).x, OfflineLocationUtils.getPosition(this.utils).y,
                                OfflineLocationUtils.getPosition(this.utils).floorId, OfflineLocationUtils.getStationBeaconList(this.utils),
                                list, OfflineLocationUtils.isFirstLocation(this.utils));
                if (OfflineLocationUtils.isFirstLocation(this.utils)) {
                    // A first fix needs both coordinates nonzero; a zero in either falls through
                    // to the status 1 report with a zero position and distance 20.
                    if (locate.x != 0.0d) {
                        if (locate.y != 0.0d) {
                            // Passed false before the stored x, y and floor take the fix; the
                            // stored time is left untouched.
                            OfflineLocationUtils.markNotFirstLocation(this.utils, false);
                            OfflineLocationUtils.getPosition(this.utils).x = locate.x;
                            OfflineLocationUtils.getPosition(this.utils).y = locate.y;
                            OfflineLocationUtils.getPosition(this.utils).floorId = locate.floorId;
                            OfflineLocationUtils.getListener(this.utils).onPositionChange(OfflineLocationUtils.getPosition(this.utils).x,
                                    OfflineLocationUtils.getPosition(this.utils).y, OfflineLocationUtils.getPosition(this.utils).floorId,
                                    OfflineLocationUtils.getOrientationDetector(this.utils).azimuth, 0, locate.distance);
                            return;
                        }
                    }
                    OfflineLocationUtils.getListener(this.utils)
                            .onPositionChange(0.0d, 0.0d, 0, OfflineLocationUtils.getOrientationDetector(this.utils).azimuth, 1, 20.0d);
                } else if (locate.distance < 10.0d) {
                    PositionListener listener;
                    double x;
                    double y;
                    int floorId;
                    float azimuth;
                    double distance;

                    if (locate.floorId == OfflineLocationUtils.getPosition(this.utils).floorId) {
                        double newY;
                        double newX;
                        // isSameTime returning false under checkTime selects the weighted blend;
                        // returning true takes the new fix unchanged.
                        if (!BleManager.isSameTime(OfflineLocationUtils.getPosition(this.utils).time, locate.time,
                                OfflineLocationUtils.getCheckTime(this.utils))) {
                            // blend the previous and the new position with weights chosen by the motion state
                            OfflineLocationUtils proportionOwner = this.utils;
                            OfflineLocationUtils motionOwner = this.utils;

                            float[] selectedProportion =
                                    OfflineLocationUtils.getSelectedProportion(proportionOwner, OfflineLocationUtils.getMotionDetector(motionOwner).isMotionDetected());
                            // Example: weights 0.5 and 0.5 with stored y 4 and new y 8 give 0.5*4
                            // + 0.5*8 = 6.
                            newX = (((double) selectedProportion[0]) * OfflineLocationUtils.getPosition(this.utils).x)
                                    + (((double) selectedProportion[1]) * locate.x);
                            newY = (((double) selectedProportion[0]) * OfflineLocationUtils.getPosition(this.utils).y)
                                    + (((double) selectedProportion[1]) * locate.y);
                        } else {
                            newX = locate.x;
                            newY = locate.y;
                        }

                        // A fix on the current floor cancels any floor change being counted.
                        OfflineLocationUtils.clearFloorArray(this.utils);
                        OfflineLocationUtils.getPosition(this.utils).x = newX;
                        OfflineLocationUtils.getPosition(this.utils).y = newY;
                        listener = OfflineLocationUtils.getListener(this.utils);
                        x = OfflineLocationUtils.getPosition(this.utils).x;
                        y = OfflineLocationUtils.getPosition(this.utils).y;
                        // Floor stays as stored, already equal to locate.floorId.
                        floorId = OfflineLocationUtils.getPosition(this.utils).floorId;
                        azimuth = OfflineLocationUtils.getOrientationDetector(this.utils).azimuth;
                        distance = locate.distance;
                    } else {
                        // switch floors only after more than 4 consecutive readings on the new floor
                        int floorCount = OfflineLocationUtils.getFloorArray(this.utils)[locate.floorId] + 1;
                        // Clearing then writing back keeps a count only for the floor just seen,
                        // so the change needs more than 4 consecutive readings on it; e.g. floors
                        // 3,3,1,3 leave floor 3 at 1. locate.floorId must index inside the array.
                        OfflineLocationUtils.clearFloorArray(this.utils);
                        OfflineLocationUtils.getFloorArray(this.utils)[locate.floorId] = floorCount;
                        if (floorCount > 4) {
                            // Switching adopts the fix outright and clears the counters.
                            OfflineLocationUtils.getPosition(this.utils).x = locate.x;
                            OfflineLocationUtils.getPosition(this.utils).y = locate.y;
                            OfflineLocationUtils.getPosition(this.utils).floorId = locate.floorId;
                            OfflineLocationUtils.clearFloorArray(this.utils);
                            listener = OfflineLocationUtils.getListener(this.utils);
                            x = OfflineLocationUtils.getPosition(this.utils).x;
                            y = OfflineLocationUtils.getPosition(this.utils).y;
                            floorId = OfflineLocationUtils.getPosition(this.utils).floorId;
                            azimuth = OfflineLocationUtils.getOrientationDetector(this.utils).azimuth;
                            distance = locate.distance;
                        } else {
                            // Before the switch, computePosition on the raw scan sets x, y and
                            // floor, so the reported floor follows its result.
                            Position computePosition = OfflineLocationUtils.computePosition(this.utils, list);
                            OfflineLocationUtils.getPosition(this.utils).x = computePosition.x;
                            OfflineLocationUtils.getPosition(this.utils).y = computePosition.y;
                            OfflineLocationUtils.getPosition(this.utils).floorId = computePosition.floorId;
                            listener = OfflineLocationUtils.getListener(this.utils);
                            x = OfflineLocationUtils.getPosition(this.utils).x;
                            y = OfflineLocationUtils.getPosition(this.utils).y;
                            floorId = OfflineLocationUtils.getPosition(this.utils).floorId;
                            azimuth = OfflineLocationUtils.getOrientationDetector(this.utils).azimuth;
                            distance = computePosition.distance;
                        }
                    }
                    // Shared callback for the three accepted paths, status 0.
                    listener.onPositionChange(x, y, floorId, azimuth, 0, distance);
                } else {
                    OfflineLocationUtils.getListener(this.utils)
                            .onPositionChange(0.0d, 0.0d, 0, OfflineLocationUtils.getOrientationDetector(this.utils).azimuth, 1, 20.0d);
                }
            }
        }
    }
}
