package config;

import java.util.List;

/**
 * The main screen's navigation drawer, the m52 section of the app settings: its colours
 * ("#RRGGBB"), header and menu items. Flags: 0 a header, 1 the header image hi instead of the
 * colour hc, 6 to 10 the built-in items share, refresh, clear cache, scan and exit.
 */
public class NavDrawerConfig {
    /**
     * Background, item text and item icon colours.
     */
    public String cb;
    public String ct;
    public String ci;
    /**
     * Header colour, header image and header text colour.
     */
    public String hc;
    public String hi;
    public String ht;
    public List<MenuItemConfig> ms;
    public List<Integer> flags;

    /**
     * A missing flags list means no flag is set: no header and none of the built-in items.
     */
    public boolean hasFlag(int flag) {
        return flags != null && flags.contains(flag);
    }
}
