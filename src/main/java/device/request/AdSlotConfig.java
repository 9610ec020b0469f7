/*
 * Request-side slot description with setters for id, height, width and ad count; max_duration,
 * deep_link_version and last_ad_ids have no setter here and keep their defaults.
 */
package device.request;

public class AdSlotConfig {
    private long id;
    private int height;
    private int width;
    private int max_duration;
    private int ad_count;
    private int deep_link_version;
    private String last_ad_ids;

    public void setId(long placementId) {
        id = placementId;
    }

    public void setHeight(int viewHeight) {
        height = viewHeight;
    }

    public void setWidth(int viewWidth) {
        width = viewWidth;
    }

    public void setAdCount(int networkAdCount) {
        ad_count = networkAdCount;
    }


}
