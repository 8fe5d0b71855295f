// Stand-in for the game's Material (host program, see README): only the materials this project uses.
package net.minecraft.block.material;

/**
 * Materials here carry no properties, unlike the game's.
 */
public class Material {
    public static final Material air = new Material();
    public static final Material water = new Material();
    public static final Material rock = new Material();
}
