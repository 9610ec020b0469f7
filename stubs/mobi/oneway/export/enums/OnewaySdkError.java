/*
 * Stand-in for mobi.oneway.export.enums.OnewaySdkError (the Oneway ad SDK, which can't be had
 * here): the load errors the stand-in reports.
 */
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INVALID_PLACEMENT
}
