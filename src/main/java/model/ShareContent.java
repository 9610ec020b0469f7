package model;

import java.util.List;

/**
 * What to share: content.images are the images' Uris (as strings).
 */
public class ShareContent {
    public Content content;

    public static class Content {
        /**
         * Strings, so each one must be parsed back into a Uri before use.
         */
        public List<String> images;
    }
}
