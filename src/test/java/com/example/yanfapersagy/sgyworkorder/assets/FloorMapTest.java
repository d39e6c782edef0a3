/*
 * Checks two map paths end to end through the app. First, a floor whose gzipped JSON is already
 * stored offline is opened in MapActivity, read into spaces, walls and point items, and a tap
 * selects the space under the finger. Second, beacon scans fed into the indoor-location flow end
 * up as a stored position. Both tests start from a logged-in main screen built by Nav. The station
 * list given to LocationSdk is static, so close() clears it after every test. UUID is shared by
 * station() and record() so the advertisements match the configured stations.
 */
package com.example.yanfapersagy.sgyworkorder.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.graphics.PointF;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import cn.brinolix.android.cadengine.Opt;
import cn.brinolix.cadengine.MapActivity;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragmentHelp;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.GetMapInfoByPidModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.start.Driver;
import com.galnotia.locationlib.bean.Beacon;
import com.lormevio.android.graphy.SGraphyView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocationSdk;

/** A floor drawn by MapActivity from an offline copy, and the user located indoors by beacons. */
@RunWith(RobolectricTestRunner.class)
public class FloorMapTest {
    /**
     * Two rectangles side by side, each 4000 wide and 3000 high, meet at X 4000, plus one wall
     * along Y 0 from X 0 to 8000. The order of Spaces is the order the scene list is checked in
     * below.
     */
    private static final String FLOOR = "{\"EntityList\":[{\"Elements\":{"
            + "\"Spaces\":[{\"Name\":\"会议室A\",\"OutLine\":[[{\"X\":0,\"Y\":0},{\"X\":4000,\"Y\":0},{\"X\":4000,\"Y\":3000},{\"X\":0,\"Y\":3000}]]},"
            + "{\"Name\":\"办公室B\",\"OutLine\":[[{\"X\":4000,\"Y\":0},{\"X\":8000,\"Y\":0},{\"X\":8000,\"Y\":3000},{\"X\":4000,\"Y\":3000}]]}],"
            + "\"Walls\":[{\"OutLine\":[[{\"X\":0,\"Y\":0},{\"X\":8000,\"Y\":0}]]}]}}]}";
    private Driver d;

    @After
    public void close() throws Exception {
        // Cleared before the driver closes, so the next test never starts with this test's
        // stations.
        LocationSdk.setStationBeacons(null);
        if (d != null) d.close();
    }

    @Test
    public void floorFromItsOfflineCopyIsDrawnAndATapFindsTheSpace() throws Exception {
        d = Nav.toMain();
        // The offline copy goes under the app's folder on external storage, the same path the
        // offline-map download test in PersonalJobsTest saves to.
        File f = new File(Environment.getExternalStorageDirectory(), "Android/data/" + d.current().getPackageName() + "/offlineMap/F3.map");
        // mkdirs is needed because the folders under external storage do not exist yet in a fresh
        // test.
        f.getParentFile().mkdirs();
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(f))) {
            out.write(FLOOR.getBytes(StandardCharsets.UTF_8));
        }
        // Marks F3 as downloaded under the same preference key the offline-map download writes,
        // pointing at the file written above.
        PreferencesUtility.getInstance(MyApplication.getInstance()).setSomething("offlineMap-F3", "F3.map");
        CheckInfoBean floor = new CheckInfoBean();
        floor.projectId = "Pj6105020001";
        // floorId F3 and map_url F3.map tie this floor to the file and the preference key written
        // above.
        floor.floorId = "F3";
        floor.floorName = "3F";
        floor.buildName = "一号楼";
        floor.map_url = "F3.map";
        Nav.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MapActivity.Companion.launch(d.current(), floor, true, false, null, "");   // as the floor list does for this project
        // Pushes the started MapActivity onto the driver's stack, so d.current() below is the map
        // screen.
        Nav.follow(d);
        MapActivity map = (MapActivity) d.current();
        // On opening, the map screen asks the server for pending events, and the request body
        // names the floor F3.
        assertTrue(Nav.body(d, "queryPendingEventList").contains("F3"));
        // The scene fills in after launch, so this waits up to 10 s for both spaces before reading
        // the rest.
        assertTrue(d.waitFor(() -> map.getScene().getSpaceList().size() == 2, 10));
        assertEquals(2, map.getScene().getSpaceNameList().size());
        assertEquals(1, map.getScene().getWallList().size());
        // This floor yields two point items, as many as it has spaces.
        assertEquals(2, map.getScene().getPointItemList().size());
        // Index 1 is the second entry of Spaces, so the scene keeps the JSON order.
        assertEquals("办公室B", map.getScene().getSpaceList().get(1).getData().getName());

        SGraphyView view = d.view("graphyView");
        // X 6000 is halfway across the second space (4000 to 8000). y is given as -1500, the
        // outline's mid-height 1500 with its sign flipped, and the assertions rely on that landing
        // inside the same space.
        PointF at = view.mapFromScene(6000f, -1500f);                      // inside 办公室B
        // Down and up share this start time, 50 ms apart at the same pixel, so the view sees a tap
        // and not a drag.
        long t = SystemClock.uptimeMillis();
        d.reach(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Lets the work posted by the touch run before the colours are read.
        d.settle();
        // The tapped space takes the chosen colour while the other does not, so the tap hit
        // exactly one space.
        assertEquals(Opt.Companion.getSpaceChoseColor(), map.getScene().getSpaceList().get(1).getPaint().getColor());
        assertNotEquals(Opt.Companion.getSpaceChoseColor(), map.getScene().getSpaceList().get(0).getPaint().getColor());
        // The scene's point moves to the tap's X, within 1 unit.
        assertEquals(6000f, map.getScene().getPoint().getMX(), 1f);
    }

    @Test
    public void beaconReadingsGiveThePosition() throws Exception {
        d = Nav.toMain();
        Nav.grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // The adapter's shadow reports Bluetooth on, alongside the location permission granted
        // above, before scanning is asked for.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Stations 1 and 2 lie 20 apart on the line y = 20. Station 3 is far off and is never
        // heard below.
        LocationSdk.setStationBeacons(Arrays.asList(station(1, 10, 20), station(2, 30, 20), station(3, 90, 90)));
        WillDoFragment todo = null;
        for (Fragment fr : ((MainActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (fr instanceof WillDoFragment) todo = (WillDoFragment) fr;
        }
        GetMapInfoByPidModel info = new GetMapInfoByPidModel();
        info.map_id = "M1";
        info.blue_app_key = "app";
        info.blue_map_id = "map";
        WillDoFragmentHelp.getMapInfoSuccess(info, todo);                  // the reply to getMapInfoByPid
        d.stack.get(d.stack.size() - 1).pause().resume();                   // back on the screen: scanning starts
        // The first LE scan callback registered after the resume; the advertisements are fed
        // straight into it.
        BluetoothAdapter.LeScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().iterator().next();
        // Equal RSSI from stations 1 and 2 gives equal weights, so the fix is their midpoint: ((10
        // + 30) / 2, 20) = (20, 20) on floor 1.
        scan.onLeScan(null, -59, record(1));
        scan.onLeScan(null, -59, record(2));
        // Runs the clock 1.1 s on so the scans are turned into a stored fix before it is read.
        d.pass(1100);
        String stored = (String) SPUtils.get(Constant.person_id + "LOCATION", "");
        // The fix is stored as JSON text with string values; the whole string is the failure
        // message if a field differs.
        assertTrue(stored, stored.contains("\"x\":\"20.0\"") && stored.contains("\"y\":\"20.0\"") && stored.contains("\"floor\":\"1\""));
    }

    private static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";

    /**
     * Every station is on major 1 and floor 1; only minor and position vary between them.
     */
    private static Beacon station(int minor, double x, double y) {
        Beacon b = new Beacon();
        b.uuid = UUID;
        b.major = 1;
        b.minor = minor;
        b.x = x;
        b.y = y;
        b.floorId = 1;
        return b;
    }

    /** An iBeacon advertisement as the radio hands it over: flags, then Apple's manufacturer data. */
    private static byte[] record(int minor) {
        // 30 bytes: the nine-byte header, sixteen UUID bytes, then the fields filled in after the
        // loop.
        byte[] r = new byte[30];
        byte[] head = {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, r, 0, head.length);
        String hex = UUID.replace("-", "");
        // Turns the UUID without dashes into 16 bytes, two hex digits per byte, placed right after
        // the header.
        for (int i = 0; i < 16; i++) r[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        r[26] = 1;
        // Only the minor changes between advertisements, so record(1) and record(2) match stations
        // 1 and 2.
        r[28] = (byte) minor;
        r[29] = (byte) -59;
        return r;
    }
}
