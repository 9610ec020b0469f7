/*
 * Describes floating items: an integer interval and a list of FloatOption entries. Each entry has
 * an image, an action and a target, a width and height, a closable flag, a weight, and frame and
 * fps counts. All of these values are read through getters only.
 */
package config.response;

import java.util.List;

public class FloatConfig {
    private int interval;
    /**
     * Null unless filled; getOptions returns this same list instance.
     */
    private List<FloatOption> options;

    public int getInterval() {
        return interval;
    }

    public List<FloatOption> getOptions() {
        return options;
    }

    public static class FloatOption {
        private String image;
        private String action;
        private String target;
        private int width;
        private int height;
        private boolean closable;
        private int weight;
        private int frames;
        private int fps;

        public String getAction() {
            return action;
        }

        public int getFps() {
            return fps;
        }

        public int getFrames() {
            return frames;
        }

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public String getTarget() {
            return target;
        }

        public int getWeight() {
            return weight;
        }

        public int getWidth() {
            return width;
        }

        public boolean isClosable() {
            return closable;
        }
    }
}
