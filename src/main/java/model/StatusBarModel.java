package model;

/**
 * The status bar of a present screen: hidden (full screen) or translucent (page under it).
 */
public class StatusBarModel {
    /**
     * Both are false by default, which is the normal bar.
     */
    public boolean hidden;
    public boolean translucent;
}
