// Stand-in for the game's RenderManager (host program, see README): the camera's position and look of the frame.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    public float playerViewX;
    public float playerViewY;
}
