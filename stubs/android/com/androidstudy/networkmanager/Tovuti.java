/*
 * Stand-in for Tovuti (com.androidstudy:networkmanager), which no registry serves: the entry
 * point of the connectivity monitor. Tovuti.from(context).monitor(listener) starts a Monitor that
 * reports the current connection state and its later changes on the main thread, until stop() is
 * called on the Tovuti that started it.
 */
package com.androidstudy.networkmanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tovuti {
    private final Context context;
    private final List<Monitor> monitors = new ArrayList<>();

    private Tovuti(Context context) {
        this.context = context;
    }

    public static Tovuti from(Context context) {
        return new Tovuti(context);
    }

    /** Starts telling the listener about the connection: first its current state, then each change. */
    public Tovuti monitor(Monitor.ConnectivityListener listener) {
        Monitor monitor = new Monitor(context, listener);
        monitors.add(monitor);
        monitor.start();
        return this;
    }

    /** Stops the monitors that this Tovuti started: their listeners are told nothing more. */
    public void stop() {
        for (Monitor monitor : monitors) {
            monitor.stop();
        }
        monitors.clear();
    }
}
