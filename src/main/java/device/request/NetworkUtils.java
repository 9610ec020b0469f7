/*
 * Converts a network type enum and a carrier name string into small integer codes.
 */
package device.request;

import ad.network.NetworkType;

/**
 * 网络工具类
 */

public class NetworkUtils {
    /**
     * Maps NETWORK_WIFI to 1 and 2G, 3G, 4G to 2, 3, 4; any other constant returns 0, and a null
     * type throws NullPointerException from the switch.
     */
    public static int getNetworkType(NetworkType type) {
        int network = 0;
        switch (type) {
            case NETWORK_2G:
                network = 2;
                break;
            case NETWORK_3G:
                network = 3;
                break;
            case NETWORK_4G:
                network = 4;
                break;
            case NETWORK_WIFI:
                network = 1;
                break;
        }
        return network;
    }

    /**
     * Matches three exact strings to 1, 2 and 3; any other string, including an empty one, gives
     * 0, while null throws NullPointerException.
     */
    public static int getCarrierType(String carrier) {
        int carrierType = 0;
        switch (carrier) {
            case "\u4e2d\u56fd\u79fb\u52a8":
                carrierType = 1;
                break;
            case "\u4e2d\u56fd\u8054\u901a":
                carrierType = 2;
                break;
            case "\u4e2d\u56fd\u7535\u4fe1":
                carrierType = 3;
                break;
            default:
                carrierType = 0;
                break;
        }
        return carrierType;
    }
}
