/*
 * Stand-in for mobi.oneway.export.enums.OnewayAdCloseType (the Oneway ad SDK, which can't be had
 * here): how a video ended.
 */
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED,
    SKIPPED,
    ERROR
}
