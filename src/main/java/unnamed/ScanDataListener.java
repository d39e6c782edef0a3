/*
 * Single-method callback; BleManager calls it on the main thread once per scan period, with an
 * empty list when nothing was heard.
 */
package unnamed;

import com.galnotia.locationlib.bean.ScanData;

import java.util.List;

/**
 * Receives the readings BleManager gathered in one scan period.
 */
public interface ScanDataListener {
    void onScanData(List<ScanData> list);
}
