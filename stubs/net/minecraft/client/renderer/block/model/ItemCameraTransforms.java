// Stand-in for the game's ItemCameraTransforms (host program, see README): only the member this project uses.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
