package ixdaren.initclt.hack.implementation.movement;

import static ixdaren.initclt.TestGame.module;
import static ixdaren.initclt.TestGame.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.TestGame;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.clickgui.ClickGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.util.player.PacketUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class MovementModulesTest {

    private Minecraft mc;

    @BeforeEach
    void setUp() {
        mc = TestGame.start();
    }

    @AfterEach
    void tearDown() {
        Keyboard.setKey(Keyboard.KEY_W, 'w', false);
        while (Keyboard.next()) {
            // drop the key events
        }
        mc.gameSettings.keyBindForward.setKeyPressed(false);
        mc.thePlayer.motionX = 0.0;
        mc.thePlayer.setItemInUse(null);
    }

    private double motionAfterATick(GuiScreen screen) {
        mc.displayGuiScreen(screen);
        mc.thePlayer.motionX = 1.0;
        mc.thePlayer.onUpdateWalkingPlayer();
        return mc.thePlayer.motionX;
    }

    @Test
    void invMoveFollowsTheKeysInScreensAndSlowsTheMotion() throws Exception {
        Hack invMove = module("InvMove");
        invMove.toggleModule();
        TestGame.setNumber(invMove, "slowdown", 0.5);
        Keyboard.setKey(Keyboard.KEY_W, 'w', true);
        assertEquals(0.5, motionAfterATick(new GuiScreen()));
        assertTrue(mc.gameSettings.keyBindForward.isKeyDown());
        // the module's own settings screen is not slowed
        assertEquals(1.0, motionAfterATick(new ClickGUI()));
        // in the chat the keys type and the motion is left alone
        Keyboard.setKey(Keyboard.KEY_W, 'w', false);
        assertEquals(1.0, motionAfterATick(new GuiChat()));
        assertTrue(mc.gameSettings.keyBindForward.isKeyDown());
        assertEquals(0.5, motionAfterATick(new GuiScreen()));
        assertFalse(mc.gameSettings.keyBindForward.isKeyDown());
        assertEquals(1.0, motionAfterATick(null));
    }

    @Test
    void invMoveWrapsWindowClicksWithItsPacketOption() throws Exception {
        Hack invMove = module("InvMove");
        invMove.toggleModule();
        assertEquals("[sent] C0DPacketCloseWindow windowId=0\n", output(() -> PacketUtil.sendPacket(new C0DPacketCloseWindow(0))));
        ((BooleanSetting) TestGame.get(invMove, "packet")).enabled = true;
        String out = output(() -> PacketUtil.sendPacket(new C0EPacketClickWindow(0, 36, 0, 1, null, (short) 7)));
        assertEquals("[sent] C16PacketClientStatus status=OPEN_INVENTORY_ACHIEVEMENT\n"
                + "[sent] C0EPacketClickWindow windowId=0 slotId=36 usedButton=0 actionNumber=7 clickedItem=null mode=1\n"
                + "[sent] C0DPacketCloseWindow windowId=0\n", out);
        assertEquals("", output(() -> {
            PacketUtil.sendPacket(new C0DPacketCloseWindow(0));
            PacketUtil.sendPacket(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
        }));
        assertEquals("[sent] C16PacketClientStatus status=REQUEST_STATS\n",
                output(() -> PacketUtil.sendPacket(new C16PacketClientStatus(C16PacketClientStatus.EnumState.REQUEST_STATS))));
    }

    @Test
    void noSlowIsRegisteredForTheMotionEventsUpToItsHiddenModeName() {
        Hack noSlow = module("NoSlow");
        noSlow.toggleModule();
        assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().contains(noSlow));
        mc.thePlayer.setItemInUse(new ItemStack(new Item(), 1));
        // each tick's PreMotionEvent reaches it, and it stops at its mode, a hidden name: null
        assertThrows(NullPointerException.class, () -> mc.thePlayer.onUpdateWalkingPlayer());
        // while the player is alive, the PostMotionEvent that follows reaches it too
        assertEquals("onPostMotion", assertThrows(NullPointerException.class, () -> new PostMotionEvent().call()).getStackTrace()[0].getMethodName());
    }
}
