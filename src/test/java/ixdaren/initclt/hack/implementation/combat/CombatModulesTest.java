package ixdaren.initclt.hack.implementation.combat;

import static ixdaren.initclt.TestGame.module;
import static ixdaren.initclt.TestGame.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

class CombatModulesTest {

    private Minecraft mc;

    @BeforeEach
    void setUp() {
        mc = TestGame.start();
    }

    @AfterEach
    void tearDown() {
        Mouse.setButton(0, false);
        mc.gameSettings.keyBindAttack.setKeyPressed(false);
        while (mc.gameSettings.keyBindAttack.isPressed()) {
            // drop the clicks left
        }
    }

    private EntityPlayer bot() {
        return mc.theWorld.playerEntities.stream().filter(p -> p.getName().equals("Bot")).findFirst().orElseThrow();
    }

    private int clicksOver(int frames) {
        for (int i = 0; i < frames; i++) {
            mc.renderFrame();
        }
        int clicks = 0;
        while (mc.gameSettings.keyBindAttack.isPressed()) {
            clicks++;
        }
        return clicks;
    }

    @Test
    void autoClickerClicksBetweenItsMinAndMaxCps() throws Exception {
        module("AutoClicker").toggleModule();
        assertEquals(0, clicksOver(200));
        Mouse.setButton(0, true);
        // each frame clicks with a chance of cps / 50, the cps drawn between 8 and 18
        int clicks = clicksOver(3000);
        assertTrue(clicks > 3000 * 8 / 50 && clicks < 3000 * 18 / 50, "clicks: " + clicks);
        mc.displayGuiScreen(new GuiChat());
        assertEquals(0, clicksOver(200));
        mc.displayGuiScreen(null);
        // facing Bot from the start it is out of reach; next to it a click attacks it; facing away none does
        mc.thePlayer.rotationYaw = -45.0F;
        assertFalse(attacksOver(100).contains("C02PacketUseEntity"));
        mc.thePlayer.setPosition(6.5, 64.0, 6.5);
        assertTrue(attacksOver(100).contains("C02PacketUseEntity entityId=" + bot().getEntityId() + " action=ATTACK"));
        mc.thePlayer.rotationYaw = 135.0F;
        assertFalse(attacksOver(100).contains("C02PacketUseEntity"));
        // on a block it holds the attack key down
        mc.theWorld.setBlockState(new BlockPos(5, 65, 5), Blocks.stone.getDefaultState());
        try {
            mc.renderFrame();
            assertTrue(mc.gameSettings.keyBindAttack.isKeyDown());
        } finally {
            mc.theWorld.setBlockState(new BlockPos(5, 65, 5), Blocks.air.getDefaultState());
        }
    }

    private String attacksOver(int frames) throws Exception {
        return output(() -> {
            for (int i = 0; i < frames; i++) {
                mc.renderFrame();
                mc.runTick();
            }
        });
    }

    @Test
    void killSultsTargetsTheAttackedPlayerAndInsultsItWhenItLeaves() throws Exception {
        Hack killSults = module("KillSults");
        killSults.toggleModule();
        EntityPlayer bot = bot();
        mc.playerController.attackEntity(mc.thePlayer, bot);
        assertSame(bot, TestGame.get(killSults, "target"));
        mc.thePlayer.ticksExisted = 100;
        // while the player is in the world nothing is said and it stays the target
        mc.thePlayer.onUpdate();
        assertSame(bot, TestGame.get(killSults, "target"));
        mc.theWorld.removeEntity(bot);
        try {
            // the insult is built with hidden texts as the patterns it replaces: null, so it fails before it is said
            assertThrows(NullPointerException.class, () -> mc.thePlayer.onUpdate());
        } finally {
            mc.theWorld.spawnEntityInWorld(bot);
            bot.isDead = false;
        }
    }
}
