/*
 * Tests a shader program wrapper on a started test game. It checks building from classpath
 * resources, setting float and int uniforms, and drawing a full-screen quad sized from
 * ScaledResolution unless fast render is on. It also checks deleting the program. A second test
 * checks that bad shader pairs are refused or left unlinked.
 */
package ixdaren.initclt.util.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ixdaren.initclt.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL20;

class ShaderUtilTest {

    @Test
    void aShaderProgramIsBuiltFromItsResources() {
        Minecraft mc = TestGame.start();
        // the vertex shader's location is the first of its own texts; there is no such resource here
        ShaderUtil shader = new ShaderUtil("shaders/test.frag");
        // A non-zero ID means a GL program object was created.
        assertNotEquals(0, shader.getProgramID());
        shader.init();
        shader.setUniformf("radius", 2.0F);
        shader.setUniformi("size", 4, 4);
        // With no values given, setUniformi is expected to throw ArrayIndexOutOfBoundsException
        // rather than skip the call.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> shader.setUniformi("size"));
        // the quad is drawn at the scaled size; with fast render on nothing is drawn
        int[] sizeReads = new int[1];
        // The subclass counts calls to getScaledWidth_double, so the test can tell whether
        // drawQuads reached its drawing step.
        ScaledResolution sr = new ScaledResolution(mc) {
            @Override
            public double getScaledWidth_double() {
                sizeReads[0]++;
                return super.getScaledWidth_double();
            }
        };
        // The flag is reset before the assertion, so a failure still leaves the shared game
        // settings as other tests expect.
        mc.gameSettings.ofFastRender = true;
        ShaderUtil.drawQuads(sr);
        mc.gameSettings.ofFastRender = false;
        assertEquals(0, sizeReads[0]);
        ShaderUtil.drawQuads(sr);
        // One draw reads the scaled width exactly once.
        assertEquals(1, sizeReads[0]);
        shader.unload();
        shader.deleteShaderProgram();
        // After deletion, the link status queried for the old ID reads 0.
        assertEquals(0, GL20.glGetProgrami(shader.getProgramID(), GL20.GL_LINK_STATUS));
    }

    @Test
    void aShaderThatDoesNotCompileOrLinkIsRefused() {
        TestGame.start();
        // This pair is refused at construction with IllegalStateException instead of yielding a
        // program ID.
        assertThrows(IllegalStateException.class, () -> new ShaderUtil("shaders/empty.frag", "shaders/test.frag"));
        // with no shader at all, the program does not link
        assertEquals(0, new ShaderUtil("shaders/missing.frag", "shaders/missing.vsh").getProgramID());
    }
}
