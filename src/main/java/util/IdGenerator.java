package util;

import java.util.UUID;

/**
 * A new unique id for each loaded ad.
 */
public class IdGenerator {

    public static String generate() {
        // A random version 4 UUID of 36 characters; the other three methods return the same.
        return UUID.randomUUID().toString();
    }

    public static String generateId() {
        return generate();
    }

    public static String newId() {
        return generate();
    }

    public static String nextId() {
        return generate();
    }
}
