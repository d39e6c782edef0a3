// Stand-in for the zbar camera QR scanner (com.zbar.lib, not served): the scan screen's decode handler. No camera frames are decoded, so it reads nothing by itself; deliverScan(text) hands a scanned text to the open scan screen's handleDecode(String) (ScanCodeActivity or Asset_Management_Page).
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OrderScanActivityHandler extends Handler {

    private static OrderScanActivityHandler current;
    private Object owner;

    public OrderScanActivityHandler(Activity activity) {
        this((Object) activity);
    }

    public OrderScanActivityHandler(Fragment fragment) {
        this((Object) fragment);
    }

    /**
     * Starts no decode thread and no camera preview, unlike the zbar scanner's capture handler,
     * which starts both when created; here it only becomes the handler that deliverScan reaches.
     */
    private OrderScanActivityHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
        current = this;
    }

    /** Gives the text read from a code to the scan screen that is open now, on the main thread; false when none is scanning. */
    public static boolean deliverScan(final String text) {
        final OrderScanActivityHandler h = current;
        if (h == null) {
            return false;
        }
        return h.post(() -> {
            if (h.owner == null) {
                return;
            }
            try {
                Method handleDecode = h.owner.getClass().getMethod("handleDecode", String.class);
                handleDecode.invoke(h.owner, text);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(h.owner.getClass().getName() + " has no handleDecode(String)", e);
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        // restart_preview and the other scanner messages: there is no preview to restart.
    }

    public void quitSynchronously() {
        owner = null;
        removeCallbacksAndMessages(null);
        if (current == this) {
            current = null;
        }
    }
}
