package config;

/**
 * A drawer menu item: icon URL i, name n, URL u, and where u opens: t 0 in the page, 1 in a new
 * page, 2 in a new task.
 */
public class MenuItemConfig {
    public String i;
    public String n;
    public String u;
    /**
     * An int, so a missing t reads as 0, which opens u in the page.
     */
    public int t;
}
