/*
 * Request-side device description: identifiers, boot and update marks, OS name and version, device
 * type, manufacturer, model, screen size and orientation. Fields are filled through setters; only
 * the Android id, IMEI and OAID can be read back.
 */
package device.request;

public class DeviceInfo {
    private String android_id;
    private String oaid;
    private String imei;
    private String android_ad_id;
    /**
     * Both marks are plain strings stored unchanged by setUpdateMark and setBootMark.
     */
    private String update_mark;
    private String boot_mark;
    private String os;
    private String os_version;
    /**
     * device_type, the screen sizes and orientation are ints that stay 0 until set.
     */
    private int device_type;
    private String manufacturer;
    private String model;
    private int screen_width;
    private int screen_height;
    private int orientation;

    public void setDeviceType(int deviceType) {
        device_type = deviceType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setScreenHeight(int screenHeight) {
        screen_height = screenHeight;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        os_version = osVersion;
    }

    public void setUpdateMark(String updateMark) {
        update_mark = updateMark;
    }

    /**
     * Returns null until setAndroidId is called.
     */
    public String getAndroidId() {
        return android_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Returns null until setImei is called; the same holds for getOaid and setOaid.
     */
    public String getImei() {
        return imei;
    }

    public void setScreenWidth(int screenWidth) {
        screen_width = screenWidth;
    }

    public void setAndroidId(String androidId) {
        android_id = androidId;
    }

    public String getOaid() {
        return oaid;
    }

    public void setBootMark(String bootMark) {
        boot_mark = bootMark;
    }

}
