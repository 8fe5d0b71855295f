package optifine;

import java.lang.reflect.Field;

/**
 * Shared helpers of the reflector classes.
 */
public class Reflector {
    /** Whether the types found are exactly the types asked for, in order. */
    public static boolean matchesTypes(Class[] pTypes, Class[] cTypes) {
        if (pTypes.length != cTypes.length) {
            return false;
        }
        for (int i = 0; i < cTypes.length; i++) {
            if (pTypes[i] != cTypes[i]) {
                return false;
            }
        }
        return true;
    }

    /** The field's value in obj (null for a static field); null when the field is missing or cannot be read. */
    public static Object getFieldValue(Object obj, ReflectorField refField) {
        try {
            Field field = refField.getTargetField();
            return field == null ? null : field.get(obj);
        } catch (IllegalAccessException e) {
            Config.warn("Error getting field " + refField.getTargetField() + ": " + e);
            return null;
        }
    }

    /** Sets the field's value in obj (null for a static field); false when the field is missing or cannot be written. */
    public static boolean setFieldValue(Object obj, ReflectorField refField, Object value) {
        try {
            Field field = refField.getTargetField();
            if (field == null) {
                return false;
            }
            field.set(obj, value);
            return true;
        } catch (IllegalAccessException e) {
            Config.warn("Error setting field " + refField.getTargetField() + ": " + e);
            return false;
        }
    }
}
