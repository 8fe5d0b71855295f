/*
 * Checks value stepping, setting and resetting on a list option and a switch, the parsing of value
 * lists, and profile detection. ShaderUtils.detectProfile returns a profile whose values all match
 * the options, comparing current values, or the defaults when its last argument is true.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShaderOptionTest {
    private static ShaderOption shadowRes() {
        return new ShaderOptionVariable("SHADOW_RES", "Shadow resolution", "1024", new String[] {"512", "1024", "2048"}, "/shaders/a.fsh");
    }

    @Test
    void valuesCycleSetAndReset() {
        ShaderOption opt = shadowRes();
        // Values are 512, 1024 and 2048 with 1024 current: next gives 2048, next wraps to 512, and
        // prev wraps back to 2048.
        opt.nextValue();
        assertEquals("2048", opt.getValue());
        opt.nextValue();
        assertEquals("512", opt.getValue());
        opt.prevValue();
        assertEquals("2048", opt.getValue());
        assertTrue(opt.isChanged());
        // 77 is not in the list, so setValue returns false and the value stays 2048.
        assertFalse(opt.setValue("77"));
        assertEquals("2048", opt.getValue());
        assertFalse(opt.isValidValue("77"));
        assertTrue(opt.setValue("512"));
        opt.resetValue();
        assertEquals("1024", opt.getValue());
        assertFalse(opt.isChanged());

        // a.fsh is already the option's path, so it appears once: two paths, not three.
        opt.addPaths(new String[] {"/shaders/a.fsh", "/shaders/b.fsh"});
        assertArrayEquals(new String[] {"/shaders/a.fsh", "/shaders/b.fsh"}, opt.getPaths());
    }

    @Test
    void switchTogglesAndVariableParsesItsList() {
        ShaderOption sw = new ShaderOptionSwitch("SHADOWS", "Shadows", "true", "/shaders/a.fsh");
        sw.nextValue();
        assertEquals("false", sw.getValue());
        sw.nextValue();
        assertEquals("true", sw.getValue());

        assertArrayEquals(new String[] {"1", "2", "3"}, ShaderOptionVariable.parseValues("2", "[1 2 3]"));
        // A default missing from the list goes in front: 5 with [1 2] gives 5, 1, 2; a null list
        // gives the default alone.
        assertArrayEquals(new String[] {"5", "1", "2"}, ShaderOptionVariable.parseValues("5", "[1 2]"));
        assertArrayEquals(new String[] {"4"}, ShaderOptionVariable.parseValues("4", null));
    }

    @Test
    void parseOptionFindsNothingWithItsHiddenPattern() {
        assertNull(ShaderOptionSwitchConst.parseOption("const bool shadows = true; // Shadows", "/shaders/a.fsh"));
        assertNull(ShaderOptionVariableConst.parseOption("const int res = 1024; // Res [512 1024]", "/shaders/a.fsh"));
    }

    @Test
    void detectProfileMatchesDefaultsOrCurrentValues() {
        ShaderOption opt = shadowRes();
        ShaderProfile low = new ShaderProfile();
        low.addOptionValue("SHADOW_RES", "512");
        // A name that matches no option does not stop low from matching.
        low.addOptionValue("UNKNOWN", "x");
        ShaderProfile high = new ShaderProfile();
        high.addOptionValue("SHADOW_RES", "1024");
        ShaderProfile[] profiles = {low, high};
        ShaderOption[] options = {opt};

        assertSame(high, ShaderUtils.detectProfile(profiles, options, false));
        opt.setValue("512");
        assertSame(low, ShaderUtils.detectProfile(profiles, options, false));
        // With true the defaults are compared, and the default 1024 still matches high.
        assertSame(high, ShaderUtils.detectProfile(profiles, options, true));
        opt.setValue("2048");
        assertNull(ShaderUtils.detectProfile(profiles, options, false));
        assertNull(ShaderUtils.detectProfile(null, options, false));
        assertFalse(ShaderUtils.matchProfile(high, null, false));
    }
}
