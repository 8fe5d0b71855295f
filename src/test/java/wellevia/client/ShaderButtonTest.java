/*
 * Checks that GuiButtonEnumShaderOption takes its id from the option's ordinal and labels itself
 * with the translated option name followed by the current Shaders setting. The label is built at
 * construction and changes only when updateButtonText is called, so clearing configNormalMap
 * leaves it showing on until then. Antialiasing level 2 shows as 2x, render multiplier 0.5 as
 * 0.5x, and old lighting shows Lang's default text.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.resources.I18n;
import optifine.Lang;

class ShaderButtonTest {
    @AfterEach
    void restore() {
        Shaders.configNormalMap = true;
        Shaders.configAntialiasingLevel = 0;
        Shaders.configRenderResMul = 1.0F;
    }

    @Test
    void enumButtonShowsTheSettingAndRefreshes() {
        GuiButtonEnumShaderOption button = new GuiButtonEnumShaderOption(EnumShaderOption.NORMAL_MAP, 0, 0, 100, 20);
        assertSame(EnumShaderOption.NORMAL_MAP, button.getEnumShaderOption());
        assertEquals(EnumShaderOption.NORMAL_MAP.ordinal(), button.id);
        assertTrue(button.displayString.startsWith(I18n.format(EnumShaderOption.NORMAL_MAP.getResourceKey())));
        assertTrue(button.displayString.endsWith(Lang.getOn()));
        Shaders.configNormalMap = false;
        assertTrue(button.displayString.endsWith(Lang.getOn()));
        button.updateButtonText();
        assertTrue(button.displayString.endsWith(Lang.getOff()));

        Shaders.configAntialiasingLevel = 2;
        assertTrue(new GuiButtonEnumShaderOption(EnumShaderOption.ANTIALIASING, 0, 0, 100, 20).displayString.endsWith("2x"));
        Shaders.configRenderResMul = 0.5F;
        assertTrue(new GuiButtonEnumShaderOption(EnumShaderOption.RENDER_RES_MUL, 0, 0, 100, 20).displayString.endsWith("0.5x"));
        assertTrue(new GuiButtonEnumShaderOption(EnumShaderOption.OLD_LIGHTING, 0, 0, 100, 20).displayString.endsWith(Lang.getDefault()));
    }
}
