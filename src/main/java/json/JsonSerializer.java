package json;

import com.google.gson.Gson;

/**
 * Writes the ad request's parts as JSON.
 */
public class JsonSerializer {
    /**
     * One Gson shared by every instance and thread; Gson keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }
}
