// Stand-in for the game's PlayerControllerMP (host program, see README): the player's actions that go to the
// server. An attack fires the client's AttackEvent first.
package net.minecraft.client.multiplayer;

import ixdaren.initclt.event.implementation.other.AttackEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C0EPacketClickWindow;

public class PlayerControllerMP {
    private final NetHandlerPlayClient netClientHandler;
    private short actionNumber;

    public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler) {
        netClientHandler = netHandler;
    }

    public float getBlockReachDistance() {
        // Always 4.5 here; the game gives 5.0 in creative mode.
        return 4.5F;
    }

    // The stand-in's held slot never changes behind the server's back: there is nothing to send.
    public void syncCurrentPlayItem() {
    }

    public void attackEntity(EntityPlayer playerIn, Entity targetEntity) {
        AttackEvent event = new AttackEvent(targetEntity);
        event.call();
        if (!event.isCancelled()) {
            // Only sends the packet; the game also syncs the held item first and makes the player
            // attack locally.
            netClientHandler.addToSendQueue(new C02PacketUseEntity(targetEntity, C02PacketUseEntity.Action.ATTACK));
        }
    }

    public ItemStack windowClick(int windowId, int slotId, int mouseButtonClicked, int mode, EntityPlayer playerIn) {
        ItemStack stack = playerIn.openContainer.slotClick(slotId, mouseButtonClicked, mode);
        netClientHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slotId, mouseButtonClicked, mode, stack, actionNumber++));
        return stack;
    }
}
