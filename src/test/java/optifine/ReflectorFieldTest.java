/*
 * Checks the reflection wrappers against a nested class with private members. It covers finding a
 * class by name, reading and writing fields by name, by type, or by type and index, collecting all
 * fields of one type, and resolving methods and constructors. When nothing fits, each lookup
 * reports that it does not exist instead of throwing.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ReflectorFieldTest {
    static class Target {
        /**
         * Static, so the field wrapper reads and writes it without an instance.
         */
        private static String label = "first";
        private int count = 1;
        /**
         * A second int field, so a lookup by type alone and one by type and index give different
         * fields.
         */
        private int other = 2;

        private Target(int count) {
            this.count = count;
        }

        private int twice(int n) {
            return 2 * n;
        }

        private int sum(int a, int b) {
            return a + b;
        }

        /**
         * This overload gives sum two candidates, so a lookup by name alone is ambiguous.
         */
        private int sum(int a) {
            return a;
        }
    }

    private static final ReflectorClass TARGET = new ReflectorClass(Target.class.getName());

    @Test
    void classFoundByNameOrMissing() {
        assertTrue(TARGET.exists());
        assertSame(Target.class, TARGET.getTargetClass());
        ReflectorClass missing = new ReflectorClass("optifine.NoSuchClass");
        assertFalse(missing.exists());
        assertNull(missing.getTargetClass());
    }

    @Test
    void fieldsGetAndSet() throws Exception {
        ReflectorField label = new ReflectorField(TARGET, "label");
        assertEquals("first", label.getValue());
        label.setValue("second");
        assertEquals("second", Target.label);
        Target t = new Target(5);
        ReflectorField secondInt = new ReflectorField(TARGET, int.class, 1);
        // Index 1 among the int fields is the second one declared, other.
        secondInt.setValue(t, 7);
        assertEquals(7, t.other);
        // By type alone the first int field, count, is used, which holds 5 from the constructor.
        assertEquals(5, Reflector.getFieldValue(t, new ReflectorField(TARGET, int.class)));
        assertEquals(5, Reflector.getFieldValue(t, new ReflectorField(Target.class.getDeclaredField("count"))));
        ReflectorField missing = new ReflectorField(TARGET, "nothing");
        assertFalse(missing.exists());
        assertNull(missing.getValue());
    }

    @Test
    void fieldsOfOneType() {
        ReflectorFields ints = new ReflectorFields(TARGET, int.class, 2);
        assertEquals(2, ints.getFieldCount());
        assertEquals("other", ints.getReflectorField(1).getTargetField().getName());
        // An index outside 0 to count - 1 gives null.
        assertNull(ints.getReflectorField(2));
        assertNull(ints.getReflectorField(-1));
        assertNull(new ReflectorFields(new ReflectorClass("optifine.NoSuchClass"), int.class, 2).getReflectorField(0));
    }

    @Test
    void methodsAndConstructors() throws Exception {
        ReflectorMethod twice = new ReflectorMethod(TARGET, "twice");
        assertTrue(twice.exists());
        assertEquals(int.class, twice.getReturnType());
        assertEquals(8, twice.getTargetMethod().invoke(new Target(0), 4));
        // overloaded and no types given: none is chosen
        assertFalse(new ReflectorMethod(TARGET, "sum").exists());
        assertTrue(new ReflectorMethod(TARGET, "sum", new Class[] {int.class, int.class}).exists());
        assertFalse(new ReflectorMethod(TARGET, "missing").exists());
        // With true as the last argument and deactivate called, the method is reported missing
        // even though twice exists.
        ReflectorMethod lazy = new ReflectorMethod(TARGET, "twice", new Class[] {int.class}, true);
        lazy.deactivate();
        assertFalse(lazy.exists());
        ReflectorConstructor ctor = new ReflectorConstructor(TARGET, new Class[] {int.class});
        assertTrue(ctor.exists());
        assertEquals(3, ((Target)ctor.getTargetConstructor().newInstance(3)).count);
        // No constructor takes a String, and a missing class yields no constructor either.
        assertFalse(new ReflectorConstructor(TARGET, new Class[] {String.class}).exists());
        ReflectorConstructor gone = new ReflectorConstructor(new ReflectorClass("optifine.NoSuchClass"), new Class[0]);
        assertFalse(gone.exists());
    }
}
