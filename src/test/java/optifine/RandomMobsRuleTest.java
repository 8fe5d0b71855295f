/*
 * Checks the rules that pick a mob's texture variant. A rule matches by spawn biome, then by spawn
 * height, and maps the mob's random id to one of its numbered textures, either by weights or by
 * modulo. Also checks rule validation and how the properties holder derives its name, base path
 * and rules.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;
import org.junit.jupiter.api.Test;

class RandomMobsRuleTest {
    private static final ResourceLocation CREEPER = new ResourceLocation("textures/entity/creeper.png");
    private static final ResourceLocation CREEPER2 = new ResourceLocation("mcpatcher/mob/creeper2.png");
    private static final ResourceLocation CREEPER3 = new ResourceLocation("mcpatcher/mob/creeper3.png");

    /**
     * Builds a mob with no world, setting its random id, spawn biome and spawn height directly.
     */
    private static EntityLiving mob(int id, BiomeGenBase biome, int y) {
        EntityLiving e = new EntityLiving(null);
        e.randomMobsId = id;
        e.spawnBiome = biome;
        e.spawnPosition = new BlockPos(0, y, 0);
        return e;
    }

    @Test
    void matchesBiomeThenHeight() {
        // The heights are 10 to 20 and the single value 40, so 15 and 40 match and 30 does not.
        RangeListInt heights = new ConnectedParser("test").parseRangeListInt("10-20 40");
        RandomMobsRule rule = new RandomMobsRule(CREEPER, new int[] {1}, null, new BiomeGenBase[] {BiomeGenBase.plains}, heights);
        assertTrue(rule.matches(mob(0, BiomeGenBase.plains, 15)));
        assertTrue(rule.matches(mob(0, BiomeGenBase.plains, 40)));
        assertFalse(rule.matches(mob(0, BiomeGenBase.plains, 30)));
        // A wrong biome fails even at a matching height.
        assertFalse(rule.matches(mob(0, BiomeGenBase.desert, 15)));
        // no biomes and no heights: every mob
        assertTrue(new RandomMobsRule(CREEPER, new int[] {1}, null, null, null).matches(mob(0, BiomeGenBase.desert, 99)));
    }

    @Test
    void picksByWeightOrByModulo() {
        RandomMobsRule weighted = new RandomMobsRule(CREEPER, new int[] {1, 2, 3}, new int[] {1, 2, 1}, null, null);
        assertTrue(weighted.isValid("creeper.properties"));
        assertEquals(4, weighted.sumAllWeights);
        assertEquals(CREEPER, weighted.getTextureLocation(CREEPER, 0));
        // The weights 1, 2, 1 cover slots 0, 1 to 2, and 3 of their sum 4. Ids 1 and 2 give
        // texture 2, and 7, which is 3 modulo 4, gives texture 3. Texture 1 is the plain file.
        assertEquals(CREEPER2, weighted.getTextureLocation(CREEPER, 1));
        assertEquals(CREEPER2, weighted.getTextureLocation(CREEPER, 2));
        assertEquals(CREEPER3, weighted.getTextureLocation(CREEPER, 7));
        RandomMobsRule plain = new RandomMobsRule(CREEPER, new int[] {2, 3}, null, null, null);
        assertTrue(plain.isValid("creeper.properties"));
        // Without weights the id is taken modulo the list: 5 mod 2 is 1, the second entry, texture
        // 3.
        assertEquals(CREEPER3, plain.getTextureLocation(CREEPER, 5));
    }

    @Test
    void validation() {
        // a texture without extension has no numbered variant: refused (its warning text is empty)
        ResourceLocation noExt = new ResourceLocation("textures/entity/creeper");
        assertFalse(new RandomMobsRule(noExt, new int[] {2}, null, null, null).isValid("p"));
        // the other refusals warn with hidden (null) texts and stop there
        assertThrows(NullPointerException.class, () -> new RandomMobsRule(CREEPER, new int[] {4}, null, null, null).isValid("p"));
        assertThrows(NullPointerException.class, () -> new RandomMobsRule(CREEPER, new int[] {2}, new int[] {1, 1}, null, null).isValid("p"));
    }

    @Test
    void propertiesFormsAndRandomMobsLocations() {
        RandomMobsProperties variants = new RandomMobsProperties("mcpatcher/mob/creeper.png", new ResourceLocation[] {CREEPER2, CREEPER3});
        // The name is the file name without its extension, and the base path is its folder.
        assertEquals("creeper", variants.name);
        assertEquals("mcpatcher/mob", variants.basePath);
        assertTrue(variants.isValid("creeper.png"));
        assertEquals(CREEPER3, variants.getTextureLocation(CREEPER, mob(5, null, 0)));
        RandomMobsProperties none = new RandomMobsProperties(new Properties(), "mcpatcher/mob/creeper.properties", CREEPER);
        // Empty properties give no rules, so the texture passed in comes back unchanged.
        assertEquals(0, none.rules.length);
        assertEquals(CREEPER, none.getTextureLocation(CREEPER, mob(5, null, 0)));
        // the rule keys ("<prefix>N") begin with a hidden (null) prefix
        Properties props = new Properties();
        props.setProperty("any", "1");
        assertThrows(NullPointerException.class, () -> new RandomMobsProperties(props, "creeper.properties", CREEPER));
        // A block texture has no mcpatcher counterpart, so null comes back.
        assertNull(RandomMobs.getMcpatcherLocation(new ResourceLocation("textures/blocks/stone.png")));
    }
}
