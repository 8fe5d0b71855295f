// Stand-in for the game's Material (host program, see README): only the members this project calls.
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material();
}
