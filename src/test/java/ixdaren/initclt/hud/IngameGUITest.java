package ixdaren.initclt.hud;

import static ixdaren.initclt.TestGame.module;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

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
    void mainMenuDrawsAndClicksRunAsFarAsItsHiddenLabels() throws Exception {
        Minecraft mc = TestGame.start();
        GuiCMenu menu = new GuiCMenu();
        mc.displayGuiScreen(menu);
        mc.renderFrame();
        // the buttons' labels are hidden, so none has a width that a click could hit
        for (int x = 0; x < menu.width; x += 2) {
            for (int y = 0; y < menu.height; y += 2) {
                menu.mouseClicked(x, y, 0);
            }
        }
        assertSame(menu, mc.currentScreen);
    }

    @Test
    void hudManagerRandomStaysInItsRange() {
        for (int i = 0; i < 100; i++) {
            int value = HudManager.random(5, 10);
            assertTrue(value >= 5 && value < 10);
        }
    }
}
