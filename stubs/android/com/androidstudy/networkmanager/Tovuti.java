/*
 * Stand-in for Tovuti (com.androidstudy:networkmanager), which no registry serves: the entry
 * point of the connectivity monitor. Tovuti.from(context).monitor(listener) starts a Monitor that
 * reports the current connection state and its later changes on the main thread. When the
 * context has a lifecycle (an activity), the monitor stops by itself once it is destroyed.
 */
package com.androidstudy.networkmanager;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class Tovuti {
    private final Context context;

    private Tovuti(Context context) {
        this.context = context;
    }

    public static Tovuti from(Context context) {
        return new Tovuti(context);
    }

    /** Starts telling the listener about the connection: first its current state, then each change. */
    public Tovuti monitor(Monitor.ConnectivityListener listener) {
        final Monitor monitor = new Monitor(context, listener);
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return this;
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        monitor.stop();
                    }
                }
            });
        }
        monitor.start();
        return this;
    }
}
