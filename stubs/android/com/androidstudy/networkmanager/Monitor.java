/*
 * Stand-in for Tovuti's Monitor (com.androidstudy:networkmanager), which no registry serves:
 * watches Android's ConnectivityManager for one listener. It reports the current state first,
 * then every change announced by the CONNECTIVITY_ACTION broadcast, always posted to the main
 * thread. A broadcast that leaves the state as it was last reported is not passed on.
 */
package com.androidstudy.networkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

@SuppressWarnings("deprecation")
public class Monitor {

    /** Told the connection state: connectionType is a ConnectivityManager.TYPE_* value (-1 when there is none). */
    public interface ConnectivityListener {
        void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast);
    }

    /** Connection type reported while there is no active network. */
    private static final int TYPE_NONE = -1;

    private final Context context;
    private final ConnectivityListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post(false);
        }
    };
    private boolean started;
    private boolean stopped;
    private boolean reported;
    private int lastType;
    private boolean lastConnected;
    private boolean lastFast;

    Monitor(Context context, ConnectivityListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    void start() {
        if (started) return;
        started = true;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        post(true);
    }

    void stop() {
        if (!started || stopped) return;
        stopped = true;
        context.unregisterReceiver(receiver);
    }

    /** Reads the state on the main thread and reports it (always for the first report, else only if changed). */
    private void post(final boolean always) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stopped) return;
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                int type = connected ? info.getType() : TYPE_NONE;
                boolean fast = connected && isFast(type, info.getSubtype());
                if (!always && reported && type == lastType && connected == lastConnected && fast == lastFast) {
                    return;
                }
                reported = true;
                lastType = type;
                lastConnected = connected;
                lastFast = fast;
                listener.onConnectivityChanged(type, connected, fast);
            }
        });
    }

    /** Wi-Fi, Ethernet and WiMAX are fast; mobile data is fast unless it is a 2G technology. */
    private static boolean isFast(int type, int subtype) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIMAX:
                return true;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
                switch (subtype) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return false;
                    default:
                        return true;
                }
            default:
                return false;
        }
    }
}
