/*
 * Pins down two rules with small hand-made data. The first is Lasso's point-in-polygon test on a
 * concave outline. The second is how BleManager turns beacon scans into a position: it first
 * chooses a floor, then weights the nearest heard stations of that floor. The b() and s() helpers
 * give everything the UUID "U", so each scan matches the station with the same minor.
 */
package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.PointF;

import com.galnotia.locationlib.bean.Beacon;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.bean.ScanData;
import com.lormevio.android.base.utils.Lasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BleManager;

/** The rules the floor map and the indoor position rest on: point in space, position from beacon signals. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void tapIsInsideASpaceOnlyWithinItsOutline() {
        // An L of six vertices: a 10 by 10 square with the corner beyond x 4 and y 4 cut away.
        List<PointF> l = Arrays.asList(new PointF(0, 0), new PointF(10, 0), new PointF(10, 4), new PointF(4, 4), new PointF(4, 10), new PointF(0, 10));
        assertTrue(Lasso.INSTANCE.isPolygonContainsPoint(l, new Point(2, 8)));     // in the L's upright
        assertTrue(Lasso.INSTANCE.isPolygonContainsPoint(l, new Point(8, 2)));     // in its foot
        assertFalse(Lasso.INSTANCE.isPolygonContainsPoint(l, new Point(8, 8)));    // in the notch
        assertFalse(Lasso.INSTANCE.isPolygonContainsPoint(l, new Point(12, 2)));   // outside
        // With only two vertices the outline is a segment, so even a point lying on it counts as
        // outside.
        assertFalse(Lasso.INSTANCE.isPolygonContainsPoint(l.subList(0, 2), new Point(5, 0)));  // no area
    }

    @Test
    public void positionFollowsTheNearestStationsOfTheChosenFloor() {
        List<Beacon> stations = Arrays.asList(b(1, 0, 0, 1), b(2, 10, 0, 1), b(3, 50, 50, 2), b(4, 0, 10, 1), b(5, 90, 90, 1));
        // one strong station on floor 2, two slightly weaker on floor 1
        List<ScanData> scans = Arrays.asList(s(3, -56), s(1, -57), s(2, -57));
        // With the first-fix flag set, the floor of the strongest scan wins: station 3 at -56 is
        // on floor 2.
        assertEquals(2, BleManager.locate(0, 0, 1, stations, scans, true).floorId);    // first fix: the nearest's floor
        Position p = BleManager.locate(0, 0, 2, stations, scans, false);              // then: the floor that weighs most
        // Two floor-1 scans at -57 together outweigh the single floor-2 scan at -56.
        assertEquals(1, p.floorId);
        // Station 3 drops out with its floor, and equal readings from (0,0) and (10,0) give their
        // midpoint (5, 0).
        assertEquals(5, p.x, 1e-6);
        assertEquals(0, p.y, 1e-6);
        // at most the three nearest count: the far weak station does not pull the point away
        p = BleManager.computePosition(0, 0, 1, stations, Arrays.asList(s(1, -59), s(2, -59), s(4, -59), s(5, -90)));
        // Stations 1, 2 and 4 at (0,0), (10,0) and (0,10) with equal readings average to about
        // (3.3, 3.3). Counting station 5 at (90,90) would push the point past 10.
        assertTrue(p.x + "," + p.y, p.x < 10 && p.y < 10);
        // These three equal readings give a distance of exactly 1.
        assertEquals(1, p.distance, 1e-6);
        // nothing heard: the old point stays and the fix counts as none (distance 20)
        p = BleManager.locate(7, 8, 1, stations, new ArrayList<ScanData>(), false);
        assertEquals(7, p.x, 1e-6);
        assertEquals(8, p.y, 1e-6);
        assertEquals(20, p.distance, 1e-6);
    }

    private static Beacon b(int minor, double x, double y, int floor) {
        Beacon b = new Beacon();
        b.uuid = "U";
        b.minor = minor;
        b.x = x;
        b.y = y;
        b.floorId = floor;
        return b;
    }

    private static ScanData s(int minor, int rssi) {
        ScanData s = new ScanData();
        s.uuid = "U";
        s.minor = minor;
        s.rssi = rssi;
        // Every scan carries the same time, 1.
        s.time = 1;
        return s;
    }
}
