/*
 * Request-side network description: integer connection type and carrier, MAC, user agent string
 * and integer SDK version, each stored by a setter.
 */
package device.request;

public class NetworkInfo {
    private int connect_type;
    private int carrier;
    private String mac;
    private String ua;
    private int sdk_version;

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    public void setConnectType(int connectType) {
        connect_type = connectType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setSdkVersion(int sdkVersion) {
        sdk_version = sdkVersion;
    }
}
