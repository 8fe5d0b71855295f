/*
 * Wraps a reflective Field found through an IFieldLocator, which locates it by type and index, by
 * name, or from a fixed Field. The last constructor runs the lookup at once. getTargetField asks
 * the locator only once, makes the field accessible and caches the result behind checked. exists,
 * getValue and setValue all build on that cached field and pass it to Reflector helpers.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
	private IFieldLocator fieldLocator;
	private boolean checked;
	private Field targetField;
	private static int[] intConstants;

	public ReflectorField(final ReflectorClass reflectorClass, final Class fieldType) {
		// Uses index intConstants[0] for the type-based lookup.
		this(reflectorClass, fieldType, ReflectorField.intConstants[0]);
	}

	public ReflectorField(final ReflectorClass reflectorClass, final Class fieldType, final int index) {
		this(new FieldLocatorType(reflectorClass, fieldType, index));
	}

	public ReflectorField(final ReflectorClass reflectorClass, final String targetFieldName) {
		this(new FieldLocatorName(reflectorClass, targetFieldName));
	}

	public ReflectorField(final Field field) {
		this(new FieldLocatorFixed(field));
	}

	public ReflectorField(final IFieldLocator fieldLocator) {
		this.fieldLocator = null;
		this.checked = (ReflectorField.intConstants[0] != 0);
		this.targetField = null;
		this.fieldLocator = fieldLocator;
		this.getTargetField();
	}

	public Field getTargetField() {
		if (isNonZero(this.checked ? 1 : 0)) {
			return this.targetField;
		}
		// Set before the locator is called, so a locator that returns null is not asked again and
		// the field stays absent.
		this.checked = (ReflectorField.intConstants[1] != 0);
		this.targetField = this.fieldLocator.getField();
		if (isNotNull(this.targetField)) {
			// Lets Reflector read and write private fields.
			this.targetField.setAccessible(ReflectorField.intConstants[1] != 0);
		}
		return this.targetField;
	}

	public boolean exists() {
		boolean exists;
		if (isNotNull(this.getTargetField())) {
			exists = (ReflectorField.intConstants[1] != 0);
		} else {
			exists = (ReflectorField.intConstants[0] != 0);
		}
		return exists;
	}

	public Object getValue() {
		// Passes null as the instance, which reflection uses for static fields.
		return Reflector.getFieldValue(null, this);
	}

	public void setValue(final Object value) {
		Reflector.setFieldValue(null, this, value);
	}

	/**
	 * Instance form: target is the object whose field is written.
	 */
	public void setValue(final Object target, final Object value) {
		Reflector.setFieldValue(target, this, value);
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static void initIntConstants() {
		ReflectorField.intConstants = new int[2];
		ReflectorField.intConstants[0] = (0xc4 ^ 0x94 ^ (0xa ^ 0x60)) & (157 + 25 - 138 + 136 ^ 58 + 126 - 97 + 55 ^ -" ".length());
		ReflectorField.intConstants[1] = " ".length();
	}

	static {
		initIntConstants();
	}
}
