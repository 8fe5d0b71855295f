// Stand-in for the game's C02PacketUseEntity (host program, see README): the player attacks an entity.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet<INetHandler> {
    private final int entityId;
    private final Action action;

    public C02PacketUseEntity(Entity entity, Action action) {
        entityId = entity.getEntityId();
        this.action = action;
    }

    public enum Action {
        ATTACK
    }
}
