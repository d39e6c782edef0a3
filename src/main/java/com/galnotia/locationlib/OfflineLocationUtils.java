/*
 * Owns a compass, a motion detector and a BLE scanner whose results go to an OfflineScanHandler
 * that holds this instance. The handler is in another package and reaches the state here through
 * the static accessors, which return the live fields, not copies. Calls run in this order:
 * construct, init with the scan period, start and stop as needed, and destory last. lock guards
 * stationBeaconList.
 */
package com.galnotia.locationlib;

import android.content.Context;
import android.hardware.SensorManager;

import com.galnotia.locationlib.bean.Beacon;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.ble.PositionListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BleManager;
import unnamed.CompassTracker;
import unnamed.LocationConfig;
import unnamed.MotionDetector;
import unnamed.OfflineScanHandler;

/**
 * LocationUtils without the vendor's server: the app gives the station beacons itself
 * (setStationBeaconList), and OfflineScanHandler locates from each scan period's readings.
 */
public class OfflineLocationUtils {
	private float[] proportion = LocationConfig.defaultProportion;
	private float[] staticProportion = LocationConfig.defaultStaticProportion;
	/**
	 * Read only through getCheckTime.
	 */
	private long checkTime = 5000L;
	private PositionListener listener;
	private Position position = new Position();
	private BleManager mBleManager;
	private CompassTracker orientationDetector;
	private MotionDetector motionDetector;
	/**
	 * Forty counters, reset to zero by clearFloorArray.
	 */
	private int[] floorArray = new int[40];
	private boolean isFirsLocation = true;
	private List<Beacon> stationBeaconList = new ArrayList<Beacon>();
	private final Object lock = new Object();

	/** Position starts at 0,0 on floor 1. */
	public OfflineLocationUtils(Context context, PositionListener listener) {
		this.listener = listener;
		this.position.floorId = 1;
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.orientationDetector = new CompassTracker(manager);
		this.motionDetector = new MotionDetector(manager);
		// The handler gets this instance, so the accessors below see the same state it works on.
		this.mBleManager = new BleManager(context, new OfflineScanHandler(this));
	}

	public void init(long scanFreqInMs) {
		this.motionDetector.start();
		this.orientationDetector.start();
		this.mBleManager.init(scanFreqInMs);
	}

	public void start() {
		this.mBleManager.start();
	}

	public void stop() {
		this.mBleManager.stop();
	}

	public void destory() {
		this.orientationDetector.stop();
		this.motionDetector.stop();
		this.mBleManager.destroy();
	}

	/** Replaces the station beacons positions are worked out from. */
	public void setStationBeaconList(List<Beacon> beacons) {
		synchronized (lock) {
			// Cleared first, so null leaves no station beacons. The elements are copied in, so
			// later changes to the caller's list do not reach this one.
			this.stationBeaconList.clear();
			if (beacons != null)
				this.stationBeaconList.addAll(beacons);
		}
	}

	public static void clearFloorArray(OfflineLocationUtils utils) {
		for (int i = 0; i < utils.floorArray.length; i++)
			utils.floorArray[i] = 0;
	}

	/** A still device (true) takes staticProportion, a moving one proportion. */
	public static float[] getSelectedProportion(OfflineLocationUtils utils, boolean still) {
		return still ? utils.staticProportion : utils.proportion;
	}

	public static PositionListener getListener(OfflineLocationUtils utils) {
		return utils.listener;
	}

	/**
	 * Returns the one stored instance; changing it changes the point computePosition starts from.
	 */
	public static Position getPosition(OfflineLocationUtils utils) {
		return utils.position;
	}

	public static long getCheckTime(OfflineLocationUtils utils) {
		return utils.checkTime;
	}

	public static Object getLock(OfflineLocationUtils utils) {
		return utils.lock;
	}

	/**
	 * Returns the live list. Hold getLock while reading it, since setStationBeaconList clears and
	 * refills it under that lock.
	 */
	public static List getStationBeaconList(OfflineLocationUtils utils) {
		return utils.stationBeaconList;
	}

	public static MotionDetector getMotionDetector(OfflineLocationUtils utils) {
		return utils.motionDetector;
	}

	public static CompassTracker getOrientationDetector(OfflineLocationUtils utils) {
		return utils.orientationDetector;
	}

	public static int[] getFloorArray(OfflineLocationUtils utils) {
		return utils.floorArray;
	}

	public static boolean isFirstLocation(OfflineLocationUtils utils) {
		return utils.isFirsLocation;
	}

	public static boolean markNotFirstLocation(OfflineLocationUtils utils, boolean value) {
		utils.isFirsLocation = false;
		return false;
	}

	/** The position on the stored floor from the readings, seeded by the stored point. */
	public static Position computePosition(OfflineLocationUtils utils, List list) {
		// Starts from the stored x, y and floor, and passes the live station list, without taking
		// the lock, together with the readings.
		return BleManager.computePosition(utils.position.x, utils.position.y, utils.position.floorId,
				utils.stationBeaconList, list);
	}
}
