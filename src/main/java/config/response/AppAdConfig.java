/*
 * Holds ad configuration: per-vendor app credentials, vendor groups for units and bidding, page,
 * ad-list and float settings keyed by string, a report flag, a timeout and two string lists.
 * Nested VendorGroup holds a list of VendorInfo entries, each describing one vendor's unit with
 * weights, quotas and a floor, and AppCredentials holds per-vendor keys. Values are read through
 * getters; VendorGroup.setId is the only setter, so a group's id can be assigned after the object
 * is built.
 */
package config.response;

import ad.info.AdDetail;
import ad.info.AdPageInfo;

import java.util.List;
import java.util.Map;

public class AppAdConfig {
    /**
     * Each map and list field stays null unless filled, and its getter returns that same instance,
     * so edits by a caller change this config.
     */
    private Map<String, AppCredentials> vendors;
    private Map<String, VendorGroup> units;
    private Map<String, VendorGroup> bidding;
    private Map<String, AdPageInfo> webs;
    private Map<String, List<AdDetail>> ads;
    private Map<String, FloatConfig> floats;
    private boolean report;
    /**
     * Defaults to 10 * 1000 = 10000 when no value replaces it.
     */
    private long loadRvTimeout = 10 * 1000;
    private List<String> wa;
    private List<String> ma;

    public Map<String, List<AdDetail>> getAds() {
        return ads;
    }

    public Map<String, VendorGroup> getBidding() {
        return bidding;
    }

    public Map<String, FloatConfig> getFloats() {
        return floats;
    }

    public long getLoadRvTimeout() {
        return loadRvTimeout;
    }

    public List<String> getMa() {
        return ma;
    }

    public Map<String, VendorGroup> getUnits() {
        return units;
    }

    public Map<String, AppCredentials> getVendors() {
        return vendors;
    }

    public List<String> getWa() {
        return wa;
    }

    public Map<String, AdPageInfo> getWebs() {
        return webs;
    }

    public boolean isReport() {
        return report;
    }

    public static class AppCredentials {
        private String appId;
        private String appKey;
        private String secret;
        private String appName;
        private String packageName;
        private String appWebKey;

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppWebKey() {
            return appWebKey;
        }

        public String getSecret() {
            return secret;
        }
    }

    public static class VendorInfo {
        private String vendor;
        private String unitId;
        private String dv;
        private double weight;
        /**
         * Boxed so that an absent value stays null and getWeight falls back to weight.
         */
        private Double floatWeight;
        private int benchQuota;
        private int quota;
        private int floor;
        private int version;
        private String promoteId;
        private String placementId;

        private boolean landscape;
        private int interval;
        private boolean hasLive;

        public int getBenchQuota() {
            return benchQuota;
        }

        public String getDv() {
            return dv;
        }

        public int getFloor() {
            return floor;
        }

        public int getInterval() {
            return interval;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String getPromoteId() {
            return promoteId;
        }

        public int getQuota() {
            return quota;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getVendor() {
            return vendor;
        }

        public double getWeight() {
            // Example: weight 3.0 with floatWeight null returns 3.0; with floatWeight 0.5 it
            // returns 0.5, unboxed to double.
            return floatWeight == null ? weight : floatWeight;
        }

        public boolean isHasLive() {
            return hasLive;
        }

        public boolean isLandscape() {
            return landscape;
        }
    }

    /**
     * Groups vendor entries under an id and a type, with an integer weight of its own.
     */
    public static class VendorGroup {
        private String id;
        private String type;
        private List<VendorInfo> vendors;
        /**
         * Defaults to 1 when no value replaces it.
         */
        private int weight = 1;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public List<VendorInfo> getVendors() {
            return vendors;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Only mutator in the class, letting a caller set the group id after construction.
         */
        public void setId(String id) {
            this.id = id;
        }
    }
}
