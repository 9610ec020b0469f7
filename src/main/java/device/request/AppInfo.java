/*
 * Holds an app id and a bundle id, each stored by its own setter.
 */
package device.request;

public class AppInfo {
    private String app_id;
    private String app_bundle_id;

    public void setAppBundleId(String appBundleId) {
        app_bundle_id = appBundleId;
    }

    public void setAppId(String appId) {
        app_id = appId;
    }

}
