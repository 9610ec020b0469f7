/*
 * Immutable pair of a connection kind and an integer strength. Two shared constants cover the
 * no-network and Wi-Fi cases, both with strength 0, so callers can reuse them instead of building
 * new instances.
 */
package com.lt.plugin.dns;

public final class NetworkInfo {

    public enum NetSatus {
        NO_NETWORK,
        WIFI,
        MOBILE
    }

    public static final NetworkInfo NO_NETWORK_INFO = new NetworkInfo(NetSatus.NO_NETWORK, 0);
    public static final NetworkInfo WIFI_INFO = new NetworkInfo(NetSatus.WIFI, 0);
    public final NetSatus status;
    public final int strength;

    public NetworkInfo(NetSatus status, int strength) {
        this.status = status;
        this.strength = strength;
    }
}
