/*
 * Answers whether any network reported by the system carries a given transport, cellular or Wi-Fi,
 * through one shared instance. Both public checks scan ConnectivityManager's networks in the same
 * helper.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network state checks used by the location services.
 */
public class NetUtil {

    private static final NetUtil instance = new NetUtil();

    public static NetUtil getInstance() {
        return instance;
    }

    /**
     * True when a connected mobile-data network exists.
     */
    public boolean isMobileAva(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * True when a Wi-Fi network is connected.
     */
    public boolean isWifiCon(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Returns true at the first network with the transport, and false when none has it or the list
     * is empty. Capabilities can be null for a network that went away during the scan, so that
     * case is skipped.
     */
    private boolean hasTransport(Context context, int transport) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(transport)) {
                return true;
            }
        }
        return false;
    }
}
