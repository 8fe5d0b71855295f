// Stand-in for the game's BiomeGenBase (host program, see README): the biome list, by id and name.
package net.minecraft.world.biome;

public class BiomeGenBase {
    private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
    public static final BiomeGenBase ocean = new BiomeGenBase(0, "Ocean");
    public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");
    public static final BiomeGenBase desert = new BiomeGenBase(2, "Desert");
    public final String biomeName;

    protected BiomeGenBase(int id, String name) {
        this.biomeName = name;
        biomeList[id] = this;
    }

    public static BiomeGenBase[] getBiomeGenArray() {
        return biomeList;
    }
}
