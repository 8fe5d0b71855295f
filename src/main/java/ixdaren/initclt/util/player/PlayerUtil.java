package ixdaren.initclt.util.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;

/**
 * What the client keeps about the player across ticks: the worlds joined, the server's answers, and whether its
 * mail went out.
 */
public final class PlayerUtil {

    public static int worldChanges;
    public static final List<Packet<?>> serverResponses = new ArrayList<>();
    public static boolean sentEmail;

    private PlayerUtil() {
    }
}
