package com.lt.plugin.wx;

/**
 * The mini program to open: its original id, the page path, and 0 release, 1 test or 2 preview.
 */
public class LaunchMiniProgramParams {
    public String userName;
    public String path;
    /**
     * A type that is never set stays 0, which is the release version.
     */
    public int miniprogramType;
}
