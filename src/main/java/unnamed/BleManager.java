/*
 * A legacy LeScanCallback appends parsed readings to a locked buffer, and a main-thread Runnable
 * swaps that buffer out every scanPeriod and hands the copy to ScanDataListener. Callers use init,
 * then start. stop cancels the flush and the scan, restart is stop followed by start, and destroy
 * also drops unflushed readings. The static side keeps no state: parse decodes one advertisement,
 * heard turns readings into per-station distances, locate picks a floor, and computePosition
 * averages station positions on that floor. The only shared mutable state is buffer, guarded by
 * its own monitor, together with the scanning flag and scanPeriod used by the flush.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galnotia.locationlib.bean.Beacon;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.bean.ScanData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scans for iBeacon advertisements and hands each scan period's readings to the listener. The
 * static methods work a position out of the readings and the station beacons: each heard station's
 * distance follows from its mean RSSI by the log-distance model, and the fix is the centroid of
 * the nearest stations of one floor, weighted by 1/distance.
 */
public final class BleManager {
    /** Path-loss exponent of the log-distance model. */
    private static final double PATH_LOSS = 2.0d;
    /** RSSI at 1 m when neither the station nor the advertisement gives one. */
    private static final int DEFAULT_TX_POWER = -59;
    /** At most this many nearest stations make a fix. */
    private static final int MAX_BEACONS = 3;
    /** Distance of a result without any station heard; the handlers treat it as no fix. */
    private static final double NO_FIX_DISTANCE = 20.0d;

    private final Context context;
    private final ScanDataListener listener;
    /**
     * Bound to the main looper, so flush, and with it every onScanData call, runs on the main
     * thread whichever thread called start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled from the Bluetooth callback thread and drained by flush on the main thread; every
     * access synchronizes on the list itself.
     */
    private final List<ScanData> buffer = new ArrayList<ScanData>();
    /**
     * Milliseconds between flushes; init replaces it only with a positive value, so passing 0 or a
     * negative number keeps the previous period.
     */
    private long scanPeriod = 1000L;
    /**
     * Set only from startLeScan's result, so a refused scan leaves it false and no flush is
     * posted.
     */
    private boolean scanning;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // A null device gives a null mac instead of dropping the reading; parse alone decides
            // whether the record is an accepted iBeacon.
            ScanData data = parse(scanRecord, rssi, device == null ? null : device.getAddress());
            if (data != null) {
                synchronized (buffer) {
                    buffer.add(data);
                }
            }
        }
    };

    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            List<ScanData> list;
            synchronized (buffer) {
                // Copying and clearing under the lock keeps the listener's list apart from new
                // readings. The listener then runs outside the lock, so a slow callback does not
                // hold up the scan callback.
                list = new ArrayList<ScanData>(buffer);
                buffer.clear();
            }
            // Called even with an empty list when nothing was heard, so the listener is called
            // once per period while scanning.
            listener.onScanData(list);
            // Reposting itself only while scanning makes the flush a repeating timer that ends
            // after stop; removeCallbacks in stop also drops a run already queued.
            if (scanning)
                handler.postDelayed(this, scanPeriod);
        }
    };

    public BleManager(Context context, ScanDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Sets the scan period: the readings are handed on every scanFreqInMs. */
    public void init(long scanFreqInMs) {
        // Calling it after start takes effect at the next repost, because flush reads scanPeriod
        // each time it posts itself.
        if (scanFreqInMs > 0)
            this.scanPeriod = scanFreqInMs;
    }

    /** Starts scanning when Bluetooth is on; does nothing otherwise or while already scanning. */
    public void start() {
        BluetoothAdapter adapter = adapter();
        // The scanning check stops a second callback registration and a second, parallel flush
        // chain.
        if (scanning || adapter == null || !adapter.isEnabled())
            return;
        try {
            // A SecurityException, which Android throws when the Bluetooth scan permission is
            // missing, is printed and leaves scanning false.
            scanning = adapter.startLeScan(scanCallback);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The first flush comes one full period after start, so the readings of that first period
        // arrive together.
        if (scanning)
            handler.postDelayed(flush, scanPeriod);
    }

    public void stop() {
        // Removing the flush first means no onScanData call follows stop. Readings already
        // buffered stay there until a later start flushes them or destroy clears them.
        handler.removeCallbacks(flush);
        if (!scanning)
            return;
        // Cleared before stopLeScan is tried, so even if stopping throws, the manager counts as
        // stopped and start can register again.
        scanning = false;
        BluetoothAdapter adapter = adapter();
        try {
            if (adapter != null)
                adapter.stopLeScan(scanCallback);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void restart() {
        stop();
        start();
    }

    public void destroy() {
        stop();
        // Clears what stop leaves behind, so a later start begins from an empty buffer.
        synchronized (buffer) {
            buffer.clear();
        }
    }

    private BluetoothAdapter adapter() {
        // Looked up on every call rather than kept. A null manager or adapter makes start a no-op
        // and makes stop only reset its own state.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Reads an iBeacon advertisement (manufacturer data: company id, 0x02 0x15, UUID, major, minor,
     * RSSI at 1 m) from the raw scan record. Other advertisements, and UUIDs outside
     * LocationConfig.scanUuids when it names any, give null.
     */
    static ScanData parse(byte[] record, int rssi, String mac) {
        if (record == null)
            return null;
        // Walks the AD structures of the record. Each starts with a length byte counting the type
        // byte plus data, so the next structure starts at i + len + 1. A zero length byte, or
        // reaching the last byte, ends the walk.
        for (int i = 0; i + 1 < record.length && record[i] != 0; i += (record[i] & 0xFF) + 1) {
            int len = record[i] & 0xFF;
            // p is the first data byte after the type byte: the company id sits at p and p+1, and
            // the 0x02 0x15 prefix at p+2 and p+3.
            int p = i + 2;
            // Only manufacturer-specific structures (type 0xFF) of at least 26 bytes that fit in
            // the record are read. With len 26, the last byte read is p + 24 = i + 26 = i + len,
            // so requiring i + len < record.length keeps every index in bounds.
            if ((record[i + 1] & 0xFF) != 0xFF || len < 26 || i + len >= record.length
                    || record[p + 2] != 0x02 || record[p + 3] != 0x15)
                continue;
            StringBuilder uuid = new StringBuilder();
            for (int k = 0; k < 16; k++) {
                // Hyphens before bytes 4, 6, 8 and 10 give the 8-4-4-4-12 hex grouping, written in
                // uppercase by %02X.
                if (k == 4 || k == 6 || k == 8 || k == 10)
                    uuid.append('-');
                uuid.append(String.format(Locale.US, "%02X", record[p + 4 + k] & 0xFF));
            }
            ScanData data = new ScanData();
            data.uuid = uuid.toString();
            // Major and minor are big-endian unsigned 16-bit values; bytes 0x01 0x02 give 258.
            data.major = ((record[p + 20] & 0xFF) << 8) | (record[p + 21] & 0xFF);
            data.minor = ((record[p + 22] & 0xFF) << 8) | (record[p + 23] & 0xFF);
            // The byte stays signed, so 0xC5 reads as -59; heard treats a zero here as not given.
            data.txPower = record[p + 24];
            data.rssi = rssi;
            data.mac = mac;
            // Stamped with this device's receive time; heard keeps the newest stamp per station as
            // its reading time.
            data.time = System.currentTimeMillis();
            // The filter is read on every advertisement, so a change to LocationConfig.scanUuids
            // applies from the next reading on. The comparison ignores case, but the built UUID
            // contains hyphens, so configured UUIDs must contain them too.
            String[] uuids = LocationConfig.scanUuids;
            if (uuids == null || uuids.length == 0)
                return data;
            for (String u : uuids)
                if (data.uuid.equalsIgnoreCase(u))
                    return data;
            // An iBeacon outside the filter returns null at once; structures later in the record
            // are not examined.
            return null;
        }
        return null;
    }

    /** A heard station with its estimated distance (m). */
    private static final class Heard {
        Beacon beacon;
        /**
         * Metres by the log-distance model; both the nearest-first order and the 1/distance
         * weights use it.
         */
        double distance;
        /**
         * Newest reading time of the station; computePosition uses the nearest station's value as
         * the fix time.
         */
        long time;
    }

    /**
     * The heard stations, nearest first: the readings of each station (same UUID, major, minor)
     * are averaged, and the distance follows from the mean RSSI.
     */
    private static List<Heard> heard(List<Beacon> stations, List<ScanData> scans) {
        List<Heard> result = new ArrayList<Heard>();
        // Null inputs give an empty list, which locate and computePosition treat as nothing heard.
        if (stations == null || scans == null)
            return result;
        for (Beacon b : stations) {
            double rssiSum = 0;
            int count = 0;
            // The station's own 1 m RSSI wins. When it is zero, the first nonzero advertised value
            // is used, and DEFAULT_TX_POWER is used when none is found.
            int tx = b.txPower;
            long time = 0;
            for (ScanData s : scans) {
                // Readings match a station by UUID, ignoring case, plus major and minor. The mac
                // is not compared, so transmitters with the same ids are averaged together.
                if (s.uuid == null || !s.uuid.equalsIgnoreCase(b.uuid) || s.major != b.major || s.minor != b.minor)
                    continue;
                rssiSum += s.rssi;
                count++;
                time = Math.max(time, s.time);
                if (tx == 0)
                    tx = s.txPower;
            }
            // Stations with no reading in this batch are left out rather than given some far
            // distance.
            if (count == 0)
                continue;
            Heard h = new Heard();
            h.beacon = b;
            // d = 10^((tx - meanRssi) / 20) with PATH_LOSS 2. For tx -59 and a mean RSSI of -79, d
            // = 10^(20/20) = 10 m; a mean equal to tx gives 1 m.
            h.distance = Math.pow(10d, ((tx == 0 ? DEFAULT_TX_POWER : tx) - rssiSum / count) / (10d * PATH_LOSS));
            h.time = time;
            result.add(h);
        }
        // Ascending order puts the nearest station first, which locate reads for the first floor
        // and computePosition takes first.
        Collections.sort(result, new Comparator<Heard>() {
            @Override
            public int compare(Heard a, Heard b) {
                return Double.compare(a.distance, b.distance);
            }
        });
        return result;
    }

    /**
     * The position from the stations of floor floorId heard in scans: the centroid of the (at most
     * three) nearest, weighted by 1/distance; distance is the nearest one's. With none heard on
     * that floor the given x, y stay and distance is 20.
     */
    public static Position computePosition(double x, double y, int floorId, List stations, List scans) {
        // The raw List parameters are cast unchecked; elements of another type throw
        // ClassCastException only when heard iterates them.
        @SuppressWarnings("unchecked")
        List<Heard> heard = heard((List<Beacon>) stations, (List<ScanData>) scans);
        Position position = new Position();
        position.x = x;
        position.y = y;
        position.floorId = floorId;
        position.time = System.currentTimeMillis();
        // These values are returned whenever no station of floorId is heard: the given x and y,
        // the current time, and NO_FIX_DISTANCE.
        position.distance = NO_FIX_DISTANCE;
        double weightSum = 0, sumX = 0, sumY = 0;
        int used = 0;
        // heard is nearest first, so skipping other floors and stopping at MAX_BEACONS keeps the
        // three nearest stations of this floor.
        for (Heard h : heard) {
            if (h.beacon.floorId != floorId)
                continue;
            // The nearest station's distance and time describe the whole fix.
            if (used == 0) {
                position.distance = h.distance;
                position.time = h.time;
            }
            // Distances are floored at 0.1 m, so one station weighs at most 10 and a zero distance
            // cannot divide by zero. For example, stations at x 0 and x 10 with distances 1 and 4
            // weigh 1 and 0.25, so x = (0 + 2.5) / 1.25 = 2.
            double w = 1d / Math.max(h.distance, 0.1d);
            sumX += h.beacon.x * w;
            sumY += h.beacon.y * w;
            weightSum += w;
            if (++used == MAX_BEACONS)
                break;
        }
        // used > 0 implies weightSum > 0, so both divisions are defined.
        if (used > 0) {
            position.x = sumX / weightSum;
            position.y = sumY / weightSum;
        }
        return position;
    }

    /**
     * Locates from scans: the floor is the nearest station's on the first fix, afterwards the floor
     * whose heard stations weigh most (sum of 1/distance), so one strong station through a ceiling
     * does not flip it; the point is then computePosition on that floor. With no station heard the
     * given x, y and floorId stay, with distance 20.
     */
    public static Position locate(double x, double y, int floorId, List stations, List<ScanData> scans, boolean first) {
        @SuppressWarnings("unchecked")
        List<Heard> heard = heard((List<Beacon>) stations, scans);
        // With nothing heard the given floorId stays, and computePosition then returns the no-fix
        // result.
        int floor = floorId;
        if (!heard.isEmpty()) {
            // On the first fix the nearest station alone decides the floor.
            floor = heard.get(0).beacon.floorId;
            if (!first) {
                Map<Integer, Double> weights = new HashMap<Integer, Double>();
                double best = 0;
                for (Heard h : heard) {
                    Double w = weights.get(h.beacon.floorId);
                    // For example, floor 1 heard at 2 m and 4 m weighs 0.5 + 0.25 = 0.75, while
                    // floor 2 heard once at 1.5 m weighs about 0.67. Floor 1 wins, even though
                    // floor 2 has the nearest station.
                    double sum = (w == null ? 0 : w) + 1d / Math.max(h.distance, 0.1d);
                    weights.put(h.beacon.floorId, sum);
                    // The comparison is strict, so on a tie the floor that first reached that sum
                    // keeps the lead. The first iteration always replaces the preset floor,
                    // because any positive sum beats 0.
                    if (sum > best) {
                        best = sum;
                        floor = h.beacon.floorId;
                    }
                }
            }
        }
        // computePosition repeats the grouping on the same lists and keeps only stations of the
        // chosen floor.
        return computePosition(x, y, floor, stations, scans);
    }

    /** Whether more than checkTime ms lie between the stored fix (last) and the new one (now). */
    public static boolean isExpired(long last, long now, long checkTime) {
        // The comparison is strict: a gap exactly equal to checkTime is not expired, and a last
        // later than now gives a negative gap and false.
        return now - last > checkTime;
    }

    /**
     * Whether the check time has come round since the stored fix, so the new fix is taken as it
     * is rather than blended with an outdated one.
     */
    public static boolean isSameTime(long last, long now, long checkTime) {
        // Returns exactly what isExpired returns for the same arguments.
        return isExpired(last, now, checkTime);
    }
}
