package app.state;

import android.text.TextUtils;

import config.NavDrawerConfig;

import java.util.List;
import java.util.regex.Pattern;

import model.VersionInfo;

/**
 * The app's settings, read at start from assets/lt.json.
 */
public class AppState {
    /**
     * Loading style: 0 none, 1 the progress bar, 2 and up a loading popup.
     */
    public int ls;
    public String ua;
    public String uaExt;
    /**
     * The start page.
     */
    public String url;
    /**
     * Either may be null; every check then gives false.
     */
    public List<Integer> flags;
    public List<Integer> settings;
    /**
     * The WeChat app id that the WeChat calls use; empty when WeChat is not configured.
     */
    public String wxAppId;
    public PageRules page = new PageRules();
    /**
     * The latest version of the app, for the update prompt.
     */
    public VersionInfo ver;
    /**
     * The main screen's navigation drawer; none when absent.
     */
    public NavDrawerConfig m52;

    public boolean hasFlag(int flag) {
        return flags != null && flags.contains(flag);
    }

    public boolean isEnabled(int setting) {
        return settings != null && settings.contains(setting);
    }

    /**
     * Which links open in the browser, in a new window, or in the same page: each a list of
     * regular expressions found in the URL.
     */
    public static class PageRules {
        public List<String> browser;
        public List<String> blank;
        public List<String> self;

        public boolean isBrowserUrl(String url) {
            return matches(browser, url);
        }

        public boolean isNewWindowUrl(String url) {
            return matches(blank, url);
        }

        public boolean isSelfUrl(String url) {
            return matches(self, url);
        }

        private static boolean matches(List<String> patterns, String url) {
            // A null list or an empty URL matches nothing.
            if (patterns == null || TextUtils.isEmpty(url)) {
                return false;
            }
            for (String p : patterns) {
                if (Pattern.compile(p).matcher(url).find()) {
                    return true;
                }
            }
            return false;
        }
    }
}
