// Stand-in for the game's VertexFormat (host program, see README): only the type this project names.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
