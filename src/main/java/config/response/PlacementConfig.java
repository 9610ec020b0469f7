/*
 * Maps string keys to segment config lists and to AdInfo entries, read through getCd and getM.
 */
package config.response;

import ad.info.AdInfo;

import java.util.List;
import java.util.Map;

public class PlacementConfig {
    private Map<String, List<SegmentConfig>> cd;
    private Map<String, AdInfo> m;
    private Map<String, List<String>> host;

    public Map<String, List<SegmentConfig>> getCd() {
        return cd;
    }

    public Map<String, AdInfo> getM() {
        return m;
    }
}
