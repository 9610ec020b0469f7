package util;

/**
 * The texts the ad SDK and its adapters use (error texts for onError, and names the code keeps to
 * itself). Callers pass the text as written in the code; it is handed on as it is.
 */
public class ErrorMessages {

    /**
     * Returns text unchanged, null included; the other three methods make the same call.
     */
    public static String get(String text) {
        return text;
    }

    public static String getMessage(String text) {
        return get(text);
    }

    public static String messageFor(String text) {
        return get(text);
    }

    public static String decode(String text) {
        return get(text);
    }
}
