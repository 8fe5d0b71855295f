package optifine;

import java.lang.reflect.Field;

/**
 * Finds the field of a reflected class by its name.
 */
public class FieldLocatorName implements IFieldLocator {
    private ReflectorClass reflectorClass;
    private String targetFieldName;

    public FieldLocatorName(ReflectorClass reflectorClass, String targetFieldName) {
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    @Override
    public Field getField() {
        Class cls = this.reflectorClass.getTargetClass();
        if (cls == null) {
            return null;
        }
        try {
            return cls.getDeclaredField(this.targetFieldName);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
