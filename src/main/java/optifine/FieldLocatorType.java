package optifine;

import java.lang.reflect.Field;

/**
 * Finds the field of a reflected class by its type: the index-th declared field of that type.
 */
public class FieldLocatorType implements IFieldLocator {
    private ReflectorClass reflectorClass;
    private Class targetFieldType;
    private int targetFieldIndex;

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex) {
        this.reflectorClass = reflectorClass;
        this.targetFieldType = targetFieldType;
        this.targetFieldIndex = targetFieldIndex;
    }

    @Override
    public Field getField() {
        Class cls = this.reflectorClass.getTargetClass();
        if (cls == null) {
            return null;
        }
        int index = 0;
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType() == this.targetFieldType) {
                if (index == this.targetFieldIndex) {
                    return field;
                }
                ++index;
            }
        }
        return null;
    }
}
