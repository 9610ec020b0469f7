package app.browser;

/**
 * One navigation the page asks for, as the web view client hands it to the page rules.
 */
public class NavConfig {
    public String url;
    public boolean isRedirect;
    /**
     * True for navigations inside a frame rather than the main page.
     */
    public boolean isSubframe;
    public boolean isUserGesture;
}
