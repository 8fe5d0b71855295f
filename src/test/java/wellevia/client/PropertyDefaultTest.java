/*
 * Checks how the two three-state properties read a stored setting value. For true/false, 0 is
 * default, 1 on and 2 off, each shown with the matching Lang text. For fast/fancy/off, 0 is
 * default, 2 fancy and 3 off. setPropertyValue accepts the empty text, which turns fancy into
 * fast, and returns false for text it does not know.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import optifine.Lang;

class PropertyDefaultTest {
    @Test
    void trueFalseShowsDefaultOnOff() {
        PropertyDefaultTrueFalse def = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 0);
        assertTrue(def.isDefault());
        assertEquals(Lang.getDefault(), def.getUserValue());
        PropertyDefaultTrueFalse on = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 1);
        assertTrue(on.isTrue());
        assertEquals(Lang.getOn(), on.getUserValue());
        PropertyDefaultTrueFalse off = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 2);
        assertTrue(off.isFalse());
        assertEquals(Lang.getOff(), off.getUserValue());
    }

    @Test
    void fastFancyOffMapsItsSettingValues() {
        PropertyDefaultFastFancyOff prop = new PropertyDefaultFastFancyOff("clouds", "Clouds", 2);
        assertTrue(prop.isFancy());
        // The empty value is mapped onto another stored value before the lookup (both from the hidden tables).
        assertTrue(prop.setPropertyValue(""));
        assertTrue(prop.isFast());
        assertFalse(prop.setPropertyValue("unknown"));
        assertTrue(prop.isFancy());
        assertTrue(new PropertyDefaultFastFancyOff("clouds", "Clouds", 3).isOff());
        assertTrue(new PropertyDefaultFastFancyOff("clouds", "Clouds", 0).isDefault());
    }
}
