package ixdaren.initclt.hack.implementation.world;

import static ixdaren.initclt.TestGame.count;
import static ixdaren.initclt.TestGame.module;
import static ixdaren.initclt.TestGame.output;
import static ixdaren.initclt.TestGame.setNumber;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.TestGame;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.util.ChatComponentText;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldModulesTest {

    private Minecraft mc;

    @BeforeEach
    void setUp() {
        mc = TestGame.start();
    }

    @Test
    void chestStealerTakesTheItemsOneByOneAndCloses() throws Exception {
        ChestStealer stealer = (ChestStealer) module("ChestStealer");
        stealer.toggleModule();
        stealer.close.enabled = true;
        InventoryBasic chest = new InventoryBasic(27);
        chest.setInventorySlotContents(4, new ItemStack(new Item(), 16));
        chest.setInventorySlotContents(9, new ItemStack(new Item(), 1));
        mc.thePlayer.displayGUIChest(chest);
        // within the delay nothing is taken
        setNumber(stealer, "speed", 100000.0);
        assertEquals(0, count(output(mc.thePlayer::onUpdateWalkingPlayer), "C0E"));
        setNumber(stealer, "speed", 0.0);
        String out = output(() -> {
            for (int i = 0; i < 3; i++) {
                mc.thePlayer.onUpdateWalkingPlayer();
            }
        });
        assertEquals(1, count(out, "[sent] C0EPacketClickWindow windowId=1 slotId=4 usedButton=0"), out);
        assertEquals(1, count(out, "[sent] C0EPacketClickWindow windowId=1 slotId=9 usedButton=0"), out);
        assertEquals(1, count(out, "[sent] C0DPacketCloseWindow windowId=1"), out);
        assertNull(chest.getStackInSlot(4));
        assertEquals(16, mc.thePlayer.inventory.getStackInSlot(9).stackSize);
        assertEquals(1, mc.thePlayer.inventory.getStackInSlot(10).stackSize);
        assertNull(mc.currentScreen);
    }

    @Test
    void hitColorTintsFromItsSettingsAndRestoresTheDefault() throws Exception {
        Hack hitColor = module("HitColor");
        hitColor.toggleModule();
        setNumber(hitColor, "green", 255.0);
        setNumber(hitColor, "alpha", 51.0);
        mc.thePlayer.onUpdateWalkingPlayer();
        assertEquals(1.0F, RendererLivingEntity.dmgRed);
        assertEquals(1.0F, RendererLivingEntity.dmgGreen);
        assertEquals(0.2F, RendererLivingEntity.dmgAlpha);
        hitColor.toggleModule();
        assertEquals(0.0F, RendererLivingEntity.dmgGreen);
        assertEquals(0.29803922F, RendererLivingEntity.dmgAlpha);
    }

    @Test
    void timeChangerSetsTheTimeAndDropsTheServersUpdates() throws Exception {
        Hack timeChanger = module("TimeChanger");
        timeChanger.toggleModule();
        setNumber(timeChanger, "time", 6000.0);
        mc.renderFrame();
        assertEquals(6000L, mc.theWorld.getWorldTime());
        mc.getNetHandler().getNetworkManager().channelRead0(null, new S03PacketTimeUpdate(2000L, 2000L));
        assertEquals(6000L, mc.theWorld.getWorldTime());
    }

    @Test
    void timerRunsAsFarAsItsHiddenModeNames() throws Exception {
        Hack timer = module("Timer");
        timer.toggleModule();
        setNumber(timer, "timerSpeed", 0.5);
        mc.thePlayer.onUpdateWalkingPlayer();
        assertEquals(0.5F, mc.timer.timerSpeed);
        // above 1 it warns once, in a hidden text, and keeps the normal speed
        setNumber(timer, "timerSpeed", 2.0);
        assertEquals(1, count(output(() -> {
            mc.thePlayer.onUpdateWalkingPlayer();
            mc.thePlayer.onUpdateWalkingPlayer();
        }), "[chat] "));
        assertEquals(1.0F, mc.timer.timerSpeed);
        // a disconnect starts it over
        mc.getNetHandler().getNetworkManager().channelRead0(null, new S00PacketDisconnect(new ChatComponentText("")));
        assertEquals(1, count(output(mc.thePlayer::onUpdateWalkingPlayer), "[chat] "));
        // and so does a kick during play
        mc.getNetHandler().getNetworkManager().channelRead0(null, new S40PacketDisconnect(new ChatComponentText("")));
        assertEquals(1, count(output(mc.thePlayer::onUpdateWalkingPlayer), "[chat] "));
        mc.renderFrame();
        mc.timer.timerSpeed = 3.0F;
        timer.toggleModule();
        assertEquals(1.0F, mc.timer.timerSpeed);
        // the time it was off is not counted against it when it is on again
        Thread.sleep(1100);
        timer.toggleModule();
        mc.thePlayer.onUpdateWalkingPlayer();
        assertEquals(1.0F, mc.timer.timerSpeed);
        timer.toggleModule();
    }
}
