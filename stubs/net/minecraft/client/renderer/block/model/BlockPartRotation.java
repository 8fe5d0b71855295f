// Stand-in for the game's BlockPartRotation (host program, see README): only the type this project names.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
