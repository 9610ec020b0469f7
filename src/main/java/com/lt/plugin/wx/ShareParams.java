package com.lt.plugin.wx;

import android.graphics.Bitmap;

/**
 * A share to WeChat: to the timeline or a chat, with title, description, thumbnail and one of the
 * content classes below.
 */
public class ShareParams {
    /**
     * false shares to a chat.
     */
    public boolean timeline;
    public String title;
    public String description;
    public Bitmap thumb;
    /**
     * Typed as Object so any one content class fits here. A reader has to check its class before
     * using it.
     */
    public Object content;

    public static class TextContent {
        public String text;
    }

    public static class WebpageContent {
        public String url;
    }

    /**
     * A local image file, or the image's bytes when there is no path.
     */
    public static class ImageContent {
        public String path;
        /**
         * Read only when path is null.
         */
        public byte[] data;
    }

    public static class MusicContent {
        public String url;
        public String dataUrl;
        public String albumUrl;
        public String lyric;
    }

    public static class VideoContent {
        public String url;
    }

    public static class MiniProgramContent {
        public String webpageUrl;
        public String userName;
        public String path;
        public int type;
        public boolean withShareTicket;
    }
}
