/*
 * Holds a location as integer lat and lng plus a double accuracy, each stored unchanged by its
 * setter.
 */
package device.request;

public class LocationInfo {
    private int lat;
    private int lng;
    private double location_accuracy;

    public void setLat(int lat) {
        this.lat = lat;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public void setLocationAccuracy(double accuracy) {
        location_accuracy = accuracy;
    }
}
