package ad.network;

/**
 * The kind of the network in use, as NetworkUtils codes it.
 */
public enum NetworkType {
    /**
     * Only these four kinds exist; no value stands for no network or an unknown one.
     */
    NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_WIFI
}
