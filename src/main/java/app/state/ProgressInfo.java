package app.state;

/**
 * A loading popup the page asks for: shown or hidden, its style and colours.
 */
public class ProgressInfo {
    public boolean visible;
    public int style;
    /**
     * ARGB ints; 0 keeps the theme's colour, as in PopupFactory.createPopup.
     */
    public int foregroundColor;
    public int backgroundColor;
}
