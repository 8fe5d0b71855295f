package ixdaren.initclt.hack.implementation.render;

import static ixdaren.initclt.TestGame.module;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Hack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

import org.junit.jupiter.api.Test;

class RenderModulesTest {

    @Test
    void plainEspPlacesABoxOnlyAtAPlayerInView() {
        Minecraft mc = TestGame.start();
        Hack esp = module("2DEsp");
        esp.toggleModule();
        // headless nothing is drawn; the box is placed with the frame's timer, so without one placing it fails
        Timer timer = mc.timer;
        mc.timer = null;
        try {
            // facing away, the other player is out of view: no box
            mc.thePlayer.rotationYaw = 180.0F;
            esp.onRender3DEvent(new Render3DEvent(0.0F));
            // it stands 45 degrees to the right of the look along +Z, within the field of view
            mc.thePlayer.rotationYaw = 0.0F;
            assertThrows(NullPointerException.class, () -> esp.onRender3DEvent(new Render3DEvent(0.0F)));
        } finally {
            mc.timer = timer;
        }
    }

    @Test
    void chestEspIsRegisteredForTheFramesUpToItsHiddenModeName() {
        Minecraft mc = TestGame.start();
        Hack chestEsp = module("ChestESP");
        chestEsp.toggleModule();
        assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().contains(chestEsp));
        // each frame's Render3DEvent reaches it, and it stops at its mode, a hidden name: null
        assertThrows(NullPointerException.class, mc::renderFrame);
    }

    @Test
    void aParticleMovesFadesAndDraws() {
        TestGame.start();
        Particles particle = new Particles();
        particle.init(10.0, 20.0, 1.0, -2.0, 3.0, Color.RED);
        particle.updatePosition();
        assertEquals(12.0, particle.x);
        assertEquals(16.0, particle.y);
        assertEquals(0.95, particle.deltaX, 1e-9);
        assertEquals(252.0, particle.opacity);
        for (int i = 0; i < 200; i++) {
            particle.updatePosition();
        }
        // it never fades below 1
        assertEquals(1.0, particle.opacity);
        particle.render2D();
    }
}
