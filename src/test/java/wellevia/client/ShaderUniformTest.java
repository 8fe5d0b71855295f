/*
 * Checks that uniforms cache their last value per program. A value set before setProgram leaves
 * the uniform undefined, and setting the same program again keeps the cached value. Switching
 * program reads a new location and clears the cache, to -1 for an int and to four zeros for a
 * float4.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShaderUniformTest {
    @Test
    void intTakesValuesOnceItHasAProgramAndRereadsOnProgramChange() {
        ShaderUniformInt uniform = new ShaderUniformInt("texture");
        uniform.setValue(3);
        assertFalse(uniform.isDefined());
        uniform.setProgram(5);
        int loc = uniform.getLocation();
        assertTrue(uniform.isDefined());
        uniform.setValue(3);
        assertEquals(3, uniform.getValue());
        uniform.setValue(4);

        uniform.setProgram(5);
        assertEquals(4, uniform.getValue());
        uniform.setProgram(6);
        assertNotEquals(loc, uniform.getLocation());
        // Because the cache now holds -1, the next setValue(4) counts as a change and is stored.
        assertEquals(-1, uniform.getValue());
        uniform.setValue(4);
        assertEquals(4, uniform.getValue());
    }

    @Test
    void float4ResetsOnProgramChange() {
        ShaderUniformFloat4 uniform = new ShaderUniformFloat4("color");
        uniform.setProgram(7);
        uniform.setValue(1, 2, 3, 4);
        uniform.setValue(1, 2, 3, 5);
        assertArrayEquals(new float[] {1, 2, 3, 5}, uniform.getValues());

        uniform.setProgram(8);
        assertArrayEquals(new float[4], uniform.getValues());
        uniform.setValue(1, 2, 3, 5);
        assertArrayEquals(new float[] {1, 2, 3, 5}, uniform.getValues());
    }
}
