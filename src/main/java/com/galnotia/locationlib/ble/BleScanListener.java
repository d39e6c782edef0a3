/*
 * A single callback; the readings arrive as ScanData, a whole period in one list.
 */
package com.galnotia.locationlib.ble;

import com.galnotia.locationlib.bean.ScanData;

import java.util.List;

/**
 * Receives each scan period's raw readings.
 */
public interface BleScanListener {
    void getScanBuffer(List<ScanData> list);
}
