package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.ARBShaderObjects;

class ShaderUniformTest {
    @Test
    void intUploadsOnlyChangesAndRereadsOnProgramChange() {
        ShaderUniformInt uniform = new ShaderUniformInt("texture");
        uniform.setValue(3);
        assertFalse(uniform.isDefined());
        uniform.setProgram(5);
        int loc = uniform.getLocation();
        assertTrue(uniform.isDefined());
        uniform.setValue(3);
        assertEquals(3, ARBShaderObjects.uniformValues.get(loc));
        ARBShaderObjects.uniformValues.put(loc, 9);
        uniform.setValue(3);
        assertEquals(9, ARBShaderObjects.uniformValues.get(loc));
        uniform.setValue(4);
        assertEquals(4, ARBShaderObjects.uniformValues.get(loc));

        uniform.setProgram(5);
        assertEquals(4, uniform.getValue());
        uniform.setProgram(6);
        assertNotEquals(loc, uniform.getLocation());
        assertEquals(-1, uniform.getValue());
        uniform.setValue(4);
        assertEquals(4, ARBShaderObjects.uniformValues.get(uniform.getLocation()));
    }

    @Test
    void float4UploadsOnlyChangesAndResetsOnProgramChange() {
        ShaderUniformFloat4 uniform = new ShaderUniformFloat4("color");
        uniform.setProgram(7);
        int loc = uniform.getLocation();
        uniform.setValue(1, 2, 3, 4);
        assertArrayEquals(new float[] {1, 2, 3, 4}, (float[]) ARBShaderObjects.uniformValues.get(loc));
        ARBShaderObjects.uniformValues.remove(loc);
        uniform.setValue(1, 2, 3, 4);
        assertNull(ARBShaderObjects.uniformValues.get(loc));
        uniform.setValue(1, 2, 3, 5);
        assertArrayEquals(new float[] {1, 2, 3, 5}, (float[]) ARBShaderObjects.uniformValues.get(loc));

        uniform.setProgram(8);
        assertArrayEquals(new float[4], uniform.getValues());
        uniform.setValue(1, 2, 3, 5);
        assertArrayEquals(new float[] {1, 2, 3, 5}, (float[]) ARBShaderObjects.uniformValues.get(uniform.getLocation()));
    }
}
