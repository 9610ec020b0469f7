package config;

/**
 * The ad server's base URL. It is a setting: AdSdk.init takes it from the string resource
 * ad_server_url unless it was set before.
 */
public class DomainSwitcher {
    /**
     * One shared instance, so a URL set anywhere applies to every caller.
     */
    private static final DomainSwitcher INSTANCE = new DomainSwitcher();

    /**
     * Null until it is set.
     */
    private String baseUrl;

    public static DomainSwitcher getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
