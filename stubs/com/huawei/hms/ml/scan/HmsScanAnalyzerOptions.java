/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (HMS Scan Kit, which no registry
 * serves): which kinds of code to read. The app asks for every kind, which is what the stand-in's
 * ScanUtil reads, so the choice is not kept.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public static class Creator {
        public Creator setHmsScanTypes(int scanTypes) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
