// Stand-in for the zbar camera QR scanner (com.zbar.lib, not served): no camera is opened here; opening succeeds with a fixed preview size, so the scan screens run and can be handed a scanned text (OrderScanActivityHandler.deliverScan).
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager cameraManager;
    private final Point cameraResolution = new Point(1920, 1080);

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * Opens no camera and never throws, unlike the zbar scanner, which opens the device camera
     * here.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
    }

    public void closeDriver() {
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void openLight() {
    }

    public void offLight() {
    }
}
