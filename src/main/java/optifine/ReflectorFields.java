/*
 * Builds a fixed-size set of ReflectorField objects for the fields of one type in a
 * ReflectorClass, each located by its own index, and hands them out by position. The array is
 * created only when the class exists and a field type is given.
 */
package optifine;

public class ReflectorFields {
	private ReflectorClass reflectorClass;
	private Class fieldType;
	private int fieldCount;
	private ReflectorField[] reflectorFields;
	private static int[] intConstants;

	public ReflectorFields(final ReflectorClass reflectorClass, final Class fieldType, final int fieldCount) {
		this.reflectorClass = reflectorClass;
		this.fieldType = fieldType;
		this.fieldCount = fieldCount;
		// When either check fails, reflectorFields stays null and getReflectorField returns null
		// for every index, while getFieldCount still reports the requested count. A negative
		// fieldCount makes the array allocation throw NegativeArraySizeException.
		if (isNonZero(reflectorClass.exists() ? 1 : 0) && isNotNull(fieldType)) {
			this.reflectorFields = new ReflectorField[fieldCount];
			for (int i = ReflectorFields.intConstants[0]; !isGreaterOrEqual(i, this.reflectorFields.length); ++i) {
				// Each entry passes its own position i to the type-based locator, and each
				// ReflectorField resolves its field in its own constructor.
				this.reflectorFields[i] = new ReflectorField(reflectorClass, fieldType, i);
			}
		}
	}

	public ReflectorClass getReflectorClass() {
		return this.reflectorClass;
	}

	public Class getFieldType() {
		return this.fieldType;
	}

	public int getFieldCount() {
		return this.fieldCount;
	}

	public ReflectorField getReflectorField(final int index) {
		ReflectorField rf = null;
		// Negative or out-of-range indexes return null instead of throwing; with fieldCount 3,
		// index 3 or -1 returns null.
		if (isNotNull(this.reflectorFields) && isNonNegative(index) && isLessThan(index, this.reflectorFields.length)) {
			rf = this.reflectorFields[index];
		}
		return rf;
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static void initIntConstants() {
		ReflectorFields.intConstants = new int[1];
		ReflectorFields.intConstants[0] = (0xe3 ^ 0x9a ^ (0x29 ^ 0x61)) & (21 + 159 - 124 + 191 ^ 117 + 40 - 150 + 191 ^ -" ".length());
	}

	static {
		initIntConstants();
	}
}
