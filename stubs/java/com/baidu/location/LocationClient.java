// Stand-in for the Baidu location SDK (com.baidu.location, not served): no location service here, so a started client hears nothing until deliverLocation(fix) hands it a BDLocation; it then gives the fix to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> started = new ArrayList<>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored in this stub, while Baidu's client needs it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        synchronized (started) {
            if (!started.contains(this)) {
                started.add(this);
            }
        }
    }

    public void stop() {
        synchronized (started) {
            started.remove(this);
        }
    }

    public void restart() {
        start();
    }

    /** Gives a location fix to every started client's listeners, as the location service would. */
    public static void deliverLocation(final BDLocation location) {
        final List<LocationClient> clients;
        synchronized (started) {
            clients = new ArrayList<>(started);
        }
        for (final LocationClient client : clients) {
            client.main.post(() -> {
                for (BDAbstractLocationListener l : new ArrayList<>(client.listeners)) {
                    l.onReceiveLocation(location);
                }
            });
        }
    }
}
