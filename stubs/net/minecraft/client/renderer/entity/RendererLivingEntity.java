// Stand-in for the game's RendererLivingEntity (host program, see README): the tint of a hurt living entity, which the
// client's modified game keeps in static fields.
package net.minecraft.client.renderer.entity;

public class RendererLivingEntity {
    public static float dmgRed = 1.0F;
    public static float dmgGreen = 0.0F;
    public static float dmgBlue = 0.0F;
    public static float dmgAlpha = 0.29803922F;
}
