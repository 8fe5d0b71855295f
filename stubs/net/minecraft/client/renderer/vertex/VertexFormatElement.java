// Stand-in for the game's VertexFormatElement (host program, see README): only the members this project calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    /** Data types of a vertex attribute. */
    public enum EnumType {
    }
}
