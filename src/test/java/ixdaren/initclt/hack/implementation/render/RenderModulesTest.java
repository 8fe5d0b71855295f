package ixdaren.initclt.hack.implementation.render;

import static ixdaren.initclt.TestGame.module;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.Test;

class RenderModulesTest {

    @Test
    void plainEspDrawsTheOtherPlayersInView() {
        Minecraft mc = TestGame.start();
        EntityPlayer bot = mc.theWorld.playerEntities.get(1);
        module("2DEsp").toggleModule();
        // the other player stands 45 degrees to the right of the look along +Z, within the field of view
        mc.thePlayer.rotationYaw = 0.0F;
        assertTrue(RenderUtil.isInViewFrustrum(bot));
        bot.hurtTime = 5;
        mc.renderFrame();
        bot.hurtTime = 0;
        mc.thePlayer.rotationYaw = 180.0F;
        assertFalse(RenderUtil.isInViewFrustrum(bot));
        mc.renderFrame();
        mc.thePlayer.rotationYaw = 0.0F;
        mc.thePlayer.rotationPitch = 80.0F;
        assertFalse(RenderUtil.isInViewFrustrum(bot));
        mc.thePlayer.rotationPitch = 0.0F;
    }

    @Test
    void chestEspStopsAtItsHiddenModeName() {
        Minecraft mc = TestGame.start();
        module("ChestESP").toggleModule();
        assertThrows(NullPointerException.class, () -> module("ChestESP").onRender3DEvent(new Render3DEvent(0.0F)));
        assertEquals(1, mc.theWorld.loadedTileEntityList.size());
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
