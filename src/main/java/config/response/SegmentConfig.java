/*
 * Exposes the list e as segments and the integer t as threshold.
 */
package config.response;

import java.util.List;

public class SegmentConfig {
    private List<Integer> e;
    private int t;

    public List<Integer> getSegments() {
        return e;
    }

    public int getThreshold() {
        return t;
    }
}
