// Stand-in for the game's NetworkManager (host program, see README): it stands in for the connection to the server. A packet
// that leaves is printed as "[sent] <packet class> <its fields>"; one from the server is handed in through
// channelRead0. Both fire the client's packet events first.
package net.minecraft.network;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import io.netty.channel.ChannelHandlerContext;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

public class NetworkManager {
    private INetHandler packetListener;

    public void setNetHandler(INetHandler handler) {
        packetListener = handler;
    }

    public void channelRead0(ChannelHandlerContext ctx, Packet packet) {
        PacketReceiveEvent event = new PacketReceiveEvent(packet);
        event.call();
        if (!event.isCancelled()) {
            event.getPacket().processPacket(packetListener);
        }
    }

    public void sendPacket(Packet<?> packetIn) {
        PacketSendEvent event = new PacketSendEvent(packetIn);
        event.call();
        if (!event.isCancelled()) {
            dispatchPacket(event.getPacket());
        }
    }

    public void sendPacketWithoutEvent(Packet<?> packetIn) {
        dispatchPacket(packetIn);
    }

    private void dispatchPacket(Packet<?> packet) {
        StringBuilder line = new StringBuilder("[sent] ").append(packet.getClass().getSimpleName());
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = packet.getClass(); c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        try {
            for (Class<?> c : classes) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        line.append(' ').append(field.getName()).append('=').append(field.get(packet));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        System.out.println(line);
    }
}
