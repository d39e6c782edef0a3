// Stand-in for the positioning vendor's LocationSdk: its init sends the app id and key to the
// vendor's server and gets the site's station beacons back; that server cannot be reached here.
// This stand-in checks no key and makes none. init hands on the station beacons a run has given
// through setStationBeacons (event -1); with none it hands on an empty list, so the code's own
// status path (status 4) runs.
package unnamed;

import android.content.Context;

import com.galnotia.locationlib.bean.Beacon;

import java.util.ArrayList;
import java.util.List;

public final class LocationSdk {
    public static boolean expMode;
    private static List<Beacon> stationBeacons;

    /** The station beacons the next init hands on (null for none). */
    public static void setStationBeacons(List<Beacon> beacons) {
        stationBeacons = beacons;
    }

    public static void init(Context context, String appId, String appKey, BeaconListener listener) {
        listener.onBeaconEvent(stationBeacons == null ? new ArrayList<Beacon>() : new ArrayList<Beacon>(stationBeacons), -1);
    }
}
