/*
 * Wraps tracking items in a list. The three-argument constructor builds one DataItem from two ids
 * and an extra payload, stamps it with the current time, and stores it as the only element.
 */
package config.response;

import java.util.ArrayList;
import java.util.List;

public class DataWrapper<T> {
    private List<DataItem<T>> datas;

    /**
     * Leaves datas null.
     */
    public DataWrapper() {

    }

    public DataWrapper(String trackingData, String trackingCode, T ext) {
        DataItem<T> item = new DataItem<>();
        item.setCId(trackingData);
        item.setUId(trackingCode);
        // Time is taken when the wrapper is built, in milliseconds since the epoch.
        item.setTimestamp(System.currentTimeMillis());
        item.setCt(ext);
        datas = new ArrayList<>(1);
        datas.add(item);
    }

    public static class DataItem<T> {
        private String cId;
        private String uId;
        private long t;
        private T ct;

        public void setCId(String cId) {
            this.cId = cId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public void setTimestamp(long timestamp) {
            this.t = timestamp;
        }

        public void setCt(T ct) {
            this.ct = ct;
        }
    }
}
