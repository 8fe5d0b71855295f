package ixdaren.initclt.hud;

import static ixdaren.initclt.TestGame.module;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;

import org.junit.jupiter.api.Test;

class IngameGUITest {

    @Test
    void eachFrameFiresRender2DAndListsTheShownModulesWidestFirst() {
        Minecraft mc = TestGame.start();
        Hack health = module("Health");
        Hack noHurtCam = module("NoHurtCam");
        health.toggleModule();
        noHurtCam.toggleModule();
        for (float value : new float[] {20.0F, 10.0F, 3.0F}) {
            mc.thePlayer.setHealth(value);
            RenderUtil.last2DFrame = 0L;
            mc.renderFrame();
            assertNotEquals(0L, RenderUtil.last2DFrame);
        }
        IngameGUI gui = (IngameGUI) mc.ingameGUI;
        List<Hack> shown = Arrays.asList(noHurtCam, health).stream().filter(gui::isValid).collect(Collectors.toList());
        assertEquals(List.of(health), shown);
        List<Hack> sorted = Arrays.asList(health, noHurtCam).stream().sorted(gui.new modComparator()).collect(Collectors.toList());
        assertEquals(List.of(noHurtCam, health), sorted);
        noHurtCam.toggleModule();
        sorted = Arrays.asList(noHurtCam, health).stream().sorted(gui.new modComparator()).collect(Collectors.toList());
        assertEquals(List.of(health, noHurtCam), sorted);
    }

    @Test
    void eventsAreNotDispatchedWithoutAPlayer() {
        Minecraft mc = TestGame.start();
        EntityPlayerSP player = mc.thePlayer;
        mc.thePlayer = null;
        try {
            RenderUtil.last2DFrame = 0L;
            mc.ingameGUI.renderGameOverlay(0.0F);
            assertEquals(0L, RenderUtil.last2DFrame);
        } finally {
            mc.thePlayer = player;
        }
    }

    @Test
    void mainMenuClicksReachTheButtonUnderTheMouse() throws Exception {
        Minecraft mc = TestGame.start();
        FontRenderer font = mc.fontRendererObj;
        // the buttons' labels are hidden (empty or null), so none is wide in the game's font; in this one each is 60 wide
        mc.fontRendererObj = new FontRenderer() {
            @Override
            public int getStringWidth(String text) {
                return 60;
            }
        };
        GuiCMenu menu = new GuiCMenu();
        try {
            mc.displayGuiScreen(menu);
        } finally {
            mc.fontRendererObj = font;
        }
        // the middle of the third of five buttons, side by side at two thirds of the height
        int x = menu.width / 5 * 2 + menu.width / 5 / 2 + 8;
        int y = (int) (menu.height / 1.5F) + 1;
        // just above it and just beside it a click hits nothing
        menu.mouseClicked(x, y - 2, 0);
        menu.mouseClicked(x + 30, y, 0);
        // its label is hidden (null): a click on it reaches it and stops there
        assertThrows(NullPointerException.class, () -> menu.mouseClicked(x, y, 0));
    }

    @Test
    void hudManagerRandomStaysInItsRange() {
        for (int i = 0; i < 100; i++) {
            int value = HudManager.random(5, 10);
            assertTrue(value >= 5 && value < 10);
        }
    }
}
