package util;

import java.lang.reflect.Field;

/**
 * Reads what ad SDK objects keep in their fields.
 */
public class ReflectUtils {

    /**
     * The value of field name of obj, looked up in its superclasses too when inherited is set;
     * null when obj has no such field.
     */
    public static Object getField(Object obj, String name, boolean inherited) {
        if (obj == null) {
            return null;
        }
        // Without inherited only obj's own class is searched, so a superclass field is then not
        // found.
        for (Class<?> type = obj.getClass(); type != null; type = inherited ? type.getSuperclass() : null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                // An access failure ends the search at once and answers null, the same as a
                // missing field.
                return null;
            }
        }
        return null;
    }

    public static boolean hasClass(String className) {
        try {
            // forName also initializes the class; LinkageError covers classes whose dependencies
            // fail to load.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
