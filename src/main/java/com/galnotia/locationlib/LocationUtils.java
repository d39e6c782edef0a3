/*
 * Wraps beacon scanning, compass heading and motion sensing behind one object that reports indoor
 * positions. The constructor builds the sensor detectors from the SensorManager, builds a
 * BleManager fed by a LocationScanHandler, and registers a BeaconEventHandler with LocationSdk;
 * both handlers get this instance. Because those handlers live outside this class, the static
 * accessors expose its private state to them. computePosition blends each new estimate with the
 * last known position. Callers construct the object, call init, then start and stop scanning, and
 * finally call destory.
 */
package com.galnotia.locationlib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.galnotia.locationlib.bean.Beacon;
import com.galnotia.locationlib.bean.Position;
import com.galnotia.locationlib.ble.BleScanListener;
import com.galnotia.locationlib.ble.DirectionListener;
import com.galnotia.locationlib.ble.PositionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.BeaconEventHandler;
import unnamed.BleManager;
import unnamed.CompassTracker;
import unnamed.LocationConfig;
import unnamed.LocationScanHandler;
import unnamed.LocationSdk;
import unnamed.MotionDetector;

public class LocationUtils {
	public static final String VERSION = "1.2.7";
	public void init() {
		// Defaults to motion detection on and a 1000 ms scan interval.
		init(true, 1000L);
	}

	public void init(boolean motionDetection, long scanFreqInMs) {
		// With motionDetection false the detector is not started; only its enabled flag is
		// cleared.
		if (this.motionDetector != null) {
			if (motionDetection)
				this.motionDetector.start();
			else
				this.motionDetector.enabled = false;
		}
		if (this.orientationDetector != null)
			this.orientationDetector.start();
		// The constructor always creates the BLE manager, so no null check is needed here.
		this.mBleManager.init(scanFreqInMs);
	}

	public void requestBle(Activity activity) {
		// A null activity is ignored. Request code 0 comes back in the activity's
		// onActivityResult.
		if (activity != null) {
			BluetoothAdapter ble = BluetoothAdapter.getDefaultAdapter();
			// 设备不支持蓝牙时无法请求开启
			if (ble == null || ble.isEnabled())
				return;
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			activity.startActivityForResult(intent, 0);
		}
	}

	public void start() {
		this.mBleManager.start();
	}

	public void stop() {
		this.mBleManager.stop();
	}

	/**
	 * Teardown stops the sensors first and then destroys the BLE manager.
	 */
	public void destory() {
		if (this.orientationDetector != null)
			this.orientationDetector.stop();
		if (this.motionDetector != null)
			this.motionDetector.stop();
		this.mBleManager.destroy();
	}

	private Sensor mOrientationSensor;
	/**
	 * Each pair holds two weights: index 0 scales the previous coordinate and index 1 scales the
	 * new one.
	 */
	private float[] proportion = LocationConfig.defaultProportion;
	private float[] staticProportion = LocationConfig.defaultStaticProportion;
	/**
	 * Default 5000. It is passed to BleManager.isExpired together with the old and new position
	 * times.
	 */
	private long checkTime = 5000L;
	private PositionListener listener;
	private BleScanListener scanListener;
	private Position position;
	private BleManager mBleManager;
	private CompassTracker orientationDetector;
	private MotionDetector motionDetector;
	/**
	 * Default size is 40. clearFloorArray zeroes it in place, while setMaxFloor replaces it.
	 */
	private int[] floorArray = new int[40];

	public static void clearFloorArray(LocationUtils utils) {
		for (int i = 0; i < utils.floorArray.length; i++)
			utils.floorArray[i] = 0;
	}

	/*
	 * 是否是第一次定位
	 */
	private boolean isFirsLocation = true;
	/**
	 * Passed into every BleManager.computePosition call. getStationBeaconList returns this same
	 * live list, not a copy.
	 */
	private List<Beacon> stationBeaconList = new ArrayList<Beacon>();

	/**
	 * true selects staticProportion and false selects proportion.
	 */
	private float[] selectProportion(boolean motion) {
		if (motion) {
			return this.staticProportion;
		} else {
			return this.proportion;
		}
	}

	public static float[] getSelectedProportion(LocationUtils utils, boolean motion) {
		return utils.selectProportion(motion);
	}

	public static PositionListener getListener(LocationUtils utils) {
		return utils.listener;
	}

	public static BleScanListener getScanListener(LocationUtils utils) {
		return utils.scanListener;
	}

	public static Position getPosition(LocationUtils utils) {
		return utils.position;
	}

	public static long getCheckTime(LocationUtils utils) {
		return utils.checkTime;
	}

	/**
	 * Returns the same final object on every call, so outside code can synchronize on a single
	 * monitor.
	 */
	public static Object getLock(LocationUtils utils) {
		return utils.lock;
	}

	public static List getStationBeaconList(LocationUtils utils) {
		return utils.stationBeaconList;
	}

	public static MotionDetector getMotionDetector(LocationUtils utils) {
		return utils.motionDetector;
	}

	public static CompassTracker getOrientationDetector(LocationUtils utils) {
		return utils.orientationDetector;
	}

	public static int[] getFloorArray(LocationUtils utils) {
		return utils.floorArray;
	}

	/*
	 * 平滑：超时则直接采用新位置，否则按滤波系数与上一次位置加权
	 */
	public static Position computePosition(LocationUtils utils, List list) {
		// The raw estimate starts from the previous x, y and floor plus the station list and the
		// new readings.
		Position position = BleManager.computePosition(utils.position.x, utils.position.y,
				utils.position.floorId, utils.stationBeaconList, list);
		double x;
		double y;
		// After expiry the raw estimate is used as is. Otherwise, with previous x=10, new x=20 and
		// weights {0.3, 0.7}: 3 + 14 = 17.
		if (BleManager.isExpired(utils.position.time, position.time, utils.checkTime)) {
			x = position.x;
			y = position.y;
		} else {
			// The constructor always sets motionDetector, so this call cannot hit null.
			float[] fs = utils.selectProportion(utils.motionDetector.isMotionDetected());
			x = utils.position.x * fs[0] + position.x * fs[1];
			y = utils.position.y * fs[0] + position.y * fs[1];
		}
		// Only x and y are blended; floorId and time stay from the new estimate. utils.position is
		// not updated here.
		position.x = x;
		position.y = y;
		return position;
	}

	/**
	 * 方位检测·
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setDirectionListener(DirectionListener listener) {
		// With no detector the listener is dropped silently.
		if (this.orientationDetector != null)
			this.orientationDetector.directionListener = listener;
	}

	/**
	 * 设置楼层边界限制
	 * 
	 * @param maxFloor
	 *            楼层的上限
	 */
	public void setMaxFloor(int maxFloor) {
		// Previous floor counts are discarded. A negative size throws NegativeArraySizeException.
		this.floorArray = new int[maxFloor];
	}

	/**
	 * 设置需要扫描的uuid
	 * 
	 * @param uuids
	 *            需要扫描的uuid
	 */
	public static void setScanUuids(String ... uuids) {
		// The HashSet drops duplicates but loses the input order. A null array keeps the current
		// set, which is static and shared by every instance.
		if (uuids != null)
			LocationConfig.scanUuids = new HashSet<String>(Arrays.asList(uuids))
					.toArray(new String[0]);
	}

	public void setScanListener(BleScanListener scanListener) {
		this.scanListener = scanListener;
	}

	public void setCheckTime(long checkTime) {
		this.checkTime = checkTime;
	}

	/**
	 * 设置滤波系数
	 * 
	 * @param staticProportion
	 *            静止情况下的滤波系数
	 * @param proportion
	 *            运动情况下的滤波系数
	 */
	public void setProportion(float[] staticProportion, float[] proportion) {
		// An invalid pair is ignored and both old arrays stay. Valid arrays are kept by reference,
		// so later edits by the caller change the filtering.
		if (staticProportion != null
				&& staticProportion.length == 2
				&& proportion != null
				&& proportion.length == 2) {
			this.staticProportion = staticProportion;
			this.proportion = proportion;
		}
	}

	private final Object lock = new Object();
	public static boolean isFirstLocation(LocationUtils utils) {
		return utils.isFirsLocation;
	}

	/**
	 * Always clears the flag and returns false, whatever value is passed.
	 */
	public static boolean markNotFirstLocation(LocationUtils utils, boolean value) {
		utils.isFirsLocation = false;
		return false;
	}

	

	public static void setExpMode() {
		LocationSdk.expMode = true;
	}

	public void restart() {
		this.mBleManager.restart();
	}
	
	public LocationUtils(Context context, String appId,
			String appkey, PositionListener listener) {
		this.listener = listener;
		// Starts at (0, 0) on floor 1 until the first fix arrives.
		this.position = new Position();
		this.position.x = 0;
		this.position.y = 0;
		this.position.floorId = 1;
		SensorManager manager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		this.orientationDetector = new CompassTracker(manager);
		this.motionDetector = new MotionDetector(manager);
		// The handler receives this instance and reaches its state through the static accessors.
		this.mBleManager = new BleManager(context, new LocationScanHandler(this));
		LocationSdk.init(context, appId, appkey, new BeaconEventHandler(this));
	}
}
